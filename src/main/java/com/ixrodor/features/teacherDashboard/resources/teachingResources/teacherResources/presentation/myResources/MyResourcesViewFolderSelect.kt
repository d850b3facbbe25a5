/*
 * Passes a chosen folder to the callback together with the search query as it stands at the moment
 * of the call.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class MyResourcesViewFolderSelect(
    private val onFolderSelected: (ResourcesFolder?, String) -> Unit,
    private val queryState: MutableState<String>
) {
    /**
     * The folder is non-null here, although the callback also accepts null.
     */
    operator fun invoke(folder: ResourcesFolder) {
        onFolderSelected(folder, queryState.value)
    }
}
