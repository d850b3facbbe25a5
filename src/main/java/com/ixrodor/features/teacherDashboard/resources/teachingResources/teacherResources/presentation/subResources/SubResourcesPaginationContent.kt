/*
 * Turns the pagination view into a no-argument callback. It holds the title, paging items, enabled
 * flag, folder id, activity, view model, and click and move handlers, and forwards them unchanged
 * to SubResourcesPaginationView each time it is invoked.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

class SubResourcesPaginationContent(
    private val title: String,
    private val items: LazyPagingItems<ResourcesListData>,
    private val isEnabled: Boolean,
    private val folderId: Int,
    private val activity: FragmentActivity,
    private val viewModel: SubFolderResourcesViewModel,
    private val onItemClick: (ResourcesListData) -> Unit,
    private val onMove: (ResourcesListData?) -> Unit
) : () -> Unit {

    override fun invoke() {
        SubResourcesPaginationView(
            title,
            items,
            isEnabled,
            folderId,
            activity,
            viewModel,
            onItemClick,
            onMove = onMove
        )
    }
}
