/*
 * Composable wrapper that passes its six arguments unchanged to MyPagingResourcesView and adds no
 * state, effects or logic of its own. The caller's paging list, enabled flag, activity, view model
 * and select and action callbacks reach the view as given.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

@Composable
fun MyPagingResourcesViewUpdate(
    pagingItems: LazyPagingItems<ResourcesFolder>,
    enabled: Boolean,
    activity: FragmentActivity,
    viewModel: MyResourcesViewModel,
    onSelect: (ResourcesFolder) -> Unit,
    onAction: (ResourcesFolder) -> Unit,
) {

    MyPagingResourcesView(
        pagingItems = pagingItems,
        onSelect = onSelect,
        enabled = enabled,
        onAction = onAction,
        activity = activity,
        viewModel = viewModel
    )
}
