/*
 * Handles a drop in the folder list. It picks the folder at the drop position and stores that
 * folder's order in `orderState`. It then asks the view model to move from the order held in
 * `indexState` to that target, and finally ends the drag.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import kotlin.jvm.internal.Lambda

internal class DragEndAction(
    private val items: LazyPagingItems<ResourcesFolder>,
    private val dragDropState: DragDropState,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val viewModel: MyResourcesViewModel,
    private val activity: FragmentActivity,
    private val orderState: MutableIntState,
    private val indexState: MutableIntState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val draggedIndex = dragDropState.currentlyDraggingIndex
        // The bound is checked against the snapshot list, while the folder itself is read from the
        // paging items.
        val size = folders.size
        // A drop past the last folder targets the last folder
        val targetIndex = if (draggedIndex == null || draggedIndex != size) {
            dragDropState.currentlyDraggingIndex ?: 0
        } else {
            // Example: with 5 folders, a dragging index of 5 becomes 4, an index of 3 stays 3, and
            // a null index becomes 0.
            dragDropState.currentlyDraggingIndex?.minus(1) ?: 0
        }
        val folder = items.b(targetIndex)
        // When no folder is found at that position, the target order falls back to 0.
        orderState.intValue = folder?.order ?: 0
        val fromOrder = indexState.value
        val toOrder = orderState.value
        viewModel.getDragAndDroFolder(folders, fromOrder, toOrder, activity)
        // The drag is ended only after the move request has been made.
        dragDropState.endDrag()
    }
}
