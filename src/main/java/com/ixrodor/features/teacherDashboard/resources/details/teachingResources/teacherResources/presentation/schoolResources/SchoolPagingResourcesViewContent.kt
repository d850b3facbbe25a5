/*
 * Wraps a call to schoolPagingResourcesView in a class whose composable invoke passes along the
 * paging items, drag flag, activity, view model and both item callbacks unchanged. This lets the
 * call be held as a value and invoked later.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

@Suppress("FunctionName")
internal class SchoolPagingResourcesViewContent(
    private val items: LazyPagingItems<ResourcesFolder>,
    private val isDragEnabled: Boolean,
    private val activity: FragmentActivity,
    private val viewModel: SchoolResourcesViewModel,
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val onItemAction: (ResourcesFolder) -> Unit
) {
    @Composable
    fun invoke() {
        schoolPagingResourcesView(
            items,
            isDragEnabled,
            activity,
            viewModel,
            onItemClick,
            onItemAction
        )
    }
}
