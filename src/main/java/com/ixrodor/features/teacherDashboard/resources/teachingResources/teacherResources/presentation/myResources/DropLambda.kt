/*
 * Completes a folder drag-and-drop reorder. It works out the target index from the shared
 * DragDropState and saves the order of the folder there into toOrderState. It then sends the
 * source and target orders to the view model, and only after that ends the drag.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class DropLambda(
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val dragDropState: DragDropState,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val viewModel: MyResourcesViewModel,
    private val activity: FragmentActivity,
    private val toOrderState: MutableIntState,
    private val fromOrderState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // A drop past the end of the list lands on the last item
        val index = if (dragDropState.currentIndex != folders.size) {
            dragDropState.currentIndex ?: 0
        } else {
            dragDropState.currentIndex?.minus(1) ?: 0
        }
        // The target order is read from pagingItems, not from folders. With folders.size 5,
        // currentIndex 5 gives index 4, and a null currentIndex gives index 0. A missing item or
        // order gives 0.
        toOrderState.intValue = pagingItems[index]?.order ?: 0
        viewModel.getDragAndDropFolder(fromOrderState.value, toOrderState.value, context = activity)
        dragDropState.onDragEnd()
    }
}
