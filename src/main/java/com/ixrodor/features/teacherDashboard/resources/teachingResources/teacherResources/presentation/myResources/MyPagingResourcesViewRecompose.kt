/*
 * Holds every argument for MyPagingResourcesView so that the paging list can be drawn later with
 * one call. The caller does not have to pass the paging items, edit flag, activity, view model or
 * callbacks again.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class MyPagingResourcesViewRecompose(
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val isEditable: Boolean,
    private val activity: FragmentActivity,
    private val viewModel: MyResourcesViewModel,
    private val onMove: (ResourcesFolder) -> Unit,
    private val onSelect: (ResourcesFolder) -> Unit,
) {
    /**
     * This must be called from a composable context, because it emits the paging view directly.
     */
    @Composable
    operator fun invoke() = with(this) {
        MyPagingResourcesView(
            pagingItems = pagingItems,
            isEditable = isEditable,
            activity = activity,
            viewModel = viewModel,
            onMove = onMove,
            onSelect = onSelect
        )
    }
}
