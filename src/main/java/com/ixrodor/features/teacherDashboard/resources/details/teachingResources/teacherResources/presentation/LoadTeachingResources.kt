/*
 * Asks the three resource view models to fetch their lists one after another. Each call gets its
 * own source key, the same page and page size, and an empty string as the last argument.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableIntState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesViewModel

internal suspend fun loadTeachingResources(
    myResourcesViewModel: MyResourcesViewModel,
    schoolResourcesViewModel: SchoolResourcesViewModel,
    globalResourcesViewModel: GlobalResourcesViewModel,
    page: MutableIntState,
    pageSize: MutableIntState
) {
    // Both ints are read at each call. The fragment passes its count and total states here, so
    // with both at 0 the first load asks for page 0 with page size 0.
    myResourcesViewModel.loadResources(
        "MyResource",
        page.intValue,
        pageSize.intValue, ""
    )
    // The school model goes through refreshResources, while the other two use loadResources.
    schoolResourcesViewModel.refreshResources(
        "SchoolResource", page.intValue, pageSize.intValue, ""
    )
    globalResourcesViewModel.loadResources(
        "GlobalResource",
        page.intValue,
        pageSize.intValue, ""
    )
}
