/*
 * Fills a lazy list with one row per paging item, then adds one footer row chosen by the append
 * load state. Each row is keyed by the paging item key and drawn by MyPagingResourcesViewBlock.
 * Every block gets the same drag index, drop index, job state, observable list and scope, so rows
 * share one reordering state. The footer is a progress bar while the next page loads, a spacer
 * once appending is idle, and an error view built from the activity and paging items when the
 * append fails.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MyPagingResourcesViewContent(
    private val index: Int,
    private val dragIndexState: MutableIntState,
    private val dropIndexState: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val resourcesList: SnapshotStateList<ResourcesFolder>,
    private val activity: FragmentActivity,
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val dragDropState: DragDropState,
    private val viewModel: MyResourcesViewModel,
    private val onSelect: (ResourcesFolder) -> Unit,
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val scope: CoroutineScope,
    private val isEditable: Boolean,
) {
    /**
     * Called with the scope of the enclosing lazy list. Rows are added before the footer, so the
     * footer is always the last item.
     */
    operator fun invoke(listScope: LazyListScope) = with(listScope) {
        // The count follows pagingItems.itemCount, so rows are added or removed whenever the
        // pager's item count changes.
        items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey(),
            contentType = MyPagingResourcesViewItems(pagingItems),
            itemContent = MyPagingResourcesViewBlock(
                index = index,
                pagingItems = pagingItems,
                resourcesList = resourcesList,
                isEditable = isEditable,
                dragDropState = dragDropState,
                dragIndexState = dragIndexState,
                activity = activity,
                dropIndexState = dropIndexState,
                viewModel = viewModel,
                onSelect = onSelect,
                onItemClick = onItemClick,
                jobState = jobState,
                scope = scope
            )
        )

        //load when fetch next page items
        when (pagingItems.loadState.append) {
            is LoadState.Loading -> {
                item(content = ComposableSingletons.progressBarItemLambda())
            }
            is LoadState.NotLoading -> {
                item(content = ComposableSingletons.spacerItemLambda())
            }
            is LoadState.Error -> {
                item {
                    MyPagingLoadErrorContent(
                        activity = activity,
                        pagingItems = pagingItems
                    )
                }
            }
        }
    }
}
