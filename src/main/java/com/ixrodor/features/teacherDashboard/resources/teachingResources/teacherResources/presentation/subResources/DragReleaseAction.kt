/*
 * Finishes a drag-and-drop reorder. When the drop index lies inside the paged list, it records the
 * order value of the item there and puts the locally rearranged list into the view model's paging
 * data. It then asks the view model to apply the move from the original order to the dropped
 * order, and ends the drag. A drop outside the list changes nothing, and the drag state is left as
 * it was.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import kotlinx.coroutines.launch

internal class DragReleaseAction(
    private val state: DragDropState,
    private val items: LazyPagingItems<ResourcesFolder>,
    private val model: SubFolderResourcesViewModel,
    private val folderId: Int,
    private val context: FragmentActivity,
    private val rearrangeList: SnapshotStateList<ResourcesFolder>,
    private val draggedOrder: MutableState<Int>,
    private val originalOrder: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // A null currentIndex is treated as 0, so with at least one item it passes this range
        // check and the first item is used.
        if ((state.currentIndex ?: 0) >= 0 && (state.currentIndex
                ?: 0) < items.itemCount
        ) {
            // The item at the drop index supplies the target order; a missing item or a null order
            // becomes 0.
            draggedOrder.value =
                (items[state.currentIndex ?: 0] as ResourcesFolder?)?.order
                    ?: 0

            model.updateState(state = TeachingResourcesState(isLoading = false))
            // A fixed snapshot of rearrangeList shows the new order at once, without waiting for
            // getDragAndDropFolder.
            model.pagingData.value = PagingData.from(rearrangeList.toList())
            // launch returns immediately, so onDragEnd runs before getDragAndDropFolder finishes;
            // the order values are read when the coroutine starts.
            model.viewModelScope.launch {
                model.getDragAndDropFolder(
                    originalOrder.value,
                    draggedOrder.value,
                    folderId,
                    context
                )
            }
            state.onDragEnd()
        }
    }
}
