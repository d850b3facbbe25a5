/*
 * Fills a lazy list with one row per paging item, then a single footer row chosen by the refresh
 * load state. Every row uses the one MyPagingResourcesViewItem built here. That item receives the
 * drag state, the drag and target index holders, the job holder, the coroutine scope, the view
 * model and the callbacks, so row-level drag and selection work through state owned by the caller.
 * Row keys come from the paging items' itemKey helper. Content types come from a
 * MyPagingResourcesViewKey built on the same items.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MyPagingResourcesViewLazyListContent(
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val list: SnapshotStateList<ResourcesFolder>,
    private val enabled: Boolean,
    private val dragDropState: DragDropState,
    private val dragIndex: MutableIntState,
    private val viewModel: MyResourcesViewModel,
    private val activity: FragmentActivity,
    private val targetIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val flags: Int,
    private val onSelect: (ResourcesFolder) -> Unit,
    private val onAction: (ResourcesFolder) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The parameter named scope is the LazyListScope, while this.scope below refers to the
        // CoroutineScope field, so renaming either one changes which scope the item receives.
        scope.items(
            pagingItems.itemCount,
            key = pagingItems.itemKey(),
            contentType = MyPagingResourcesViewKey(pagingItems),
            itemContent = MyPagingResourcesViewItem(
                dragIndex = dragIndex,
                pagingItems = pagingItems,
                onSelect = onSelect,
                enabled = enabled,
                onAction = onAction,
                jobState = jobState,
                activity = activity,
                viewModel = viewModel,
                scope = this.scope,
                dragDropState = dragDropState,
                targetIndex = targetIndex,
                list = list,
                flags = flags
            )
        )

        // Footer item that reflects the current load state
        when {
            // LoadState has exactly the Loading, NotLoading and Error subtypes, so each invocation
            // adds exactly one footer. For Error it is an error row built from the activity and
            // the paging items.
            pagingItems.loadState.refresh is LoadState.Loading -> {
                scope.item {
                    loadingItem()
                }
            }
            pagingItems.loadState.refresh is LoadState.NotLoading -> {
                scope.item {
                    notLoadingItem()
                }
            }
            pagingItems.loadState.refresh is LoadState.Error -> {
                scope.item {
                    MyPagingResourcesViewErrorItem(
                        context = activity,
                        pagingItems = pagingItems
                    )()
                }
            }
        }
    }
}
