/*
 * Holds the arguments for the school resources paging list so it can be composed later by calling
 * the object with no arguments.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class SchoolPagingResourcesViewContent(
    private val pagingItems: LazyPagingItems<*>,
    private val selectable: Boolean,
    private val activity: FragmentActivity,
    private val viewModel: SchoolResourcesViewModel,
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val onItemMenuClick: (ResourcesFolder) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each stored value is forwarded unchanged, so every call composes with what was captured
        // at construction; changing them needs a new instance.
        SchoolPagingResourcesView(
            pagingItems = pagingItems,
            selectable = selectable,
            activity = activity,
            viewModel = viewModel,
            onItemClick = onItemClick,
            onItemMenuClick = onItemMenuClick,
        )
    }
}
