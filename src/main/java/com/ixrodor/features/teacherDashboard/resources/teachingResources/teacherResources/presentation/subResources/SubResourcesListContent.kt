/*
 * Builds the lazy list from paged data: one row for each paged item, then exactly one footer row
 * chosen from the paging append state. SubResourcesItemContent renders each item row. It receives
 * all the drag, selection, dialog, job and coroutine state held here, so those states are shared
 * across every row. Keys and content types come from the paging items.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SubResourcesListContent(
    private val folderId: Int,
    private val changed: Int,
    private val jobState: MutableState<Job?>,
    private val selectedState: MutableState<List<ResourcesListData>>,
    private val dialogState: MutableState<Int?>,
    private val list: SnapshotStateList<ResourcesListData>,
    private val activity: FragmentActivity,
    private val items: LazyPagingItems<ResourcesListData>,
    private val dragDropState: DragDropState,
    private val viewModel: SubFolderResourcesViewModel,
    private val title: String,
    private val onItemClick: (ResourcesListData) -> Unit,
    private val onMove: (ResourcesListData?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val isEnabled: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        // The row count comes from items.itemCount and the keys come from items.itemKey(). Rows
        // are therefore addressed through the paging snapshot, not through the local reorderable
        // list.
        scope.items(
            count = items.itemCount,
            key = items.itemKey(),
            contentType = ContentTypeLambda(items),
            itemContent = SubResourcesItemContent(folderId = folderId, changed = changed, jobState  =jobState, selectedState= selectedState, dialogState = dialogState, list = list , activity = activity, items = items, dragDropState = dragDropState, viewModel = viewModel, title = title,
                onItemClick =  onItemClick, onMove = onMove, coroutineScope =  coroutineScope, isEnabled = isEnabled)
        )

        // Footer item reflecting the append load state
        when (items.loadState.append) {
            is LoadState.Loading -> {
                // LoadState has exactly three subclasses and the when handles each one, so every
                // invocation adds one footer row; while the next page loads, that row is the
                // progress indicator.
                scope.item(contentType = null, key = null, content = progressIndicatorLambda)
            }
            is LoadState.NotLoading -> {
                // NotLoading includes the end of pagination, so this title-based row is the footer
                // whenever no append is in progress or failed.
                scope.item(
                    key = null,
                    contentType = null,
                    NotLoadingItem(title)
                )
            }
            is LoadState.Error -> {
                // When an append fails, the footer row gets the activity and the paging items
                // rather than only the title.
                scope.item(
                    key = null,
                    contentType = null,
                    ErrorItem(activity, items)
                )
            }
        }
    }
}
