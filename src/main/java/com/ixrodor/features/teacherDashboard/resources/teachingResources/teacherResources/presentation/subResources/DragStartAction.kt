/*
 * Starts a drag on the item at the given index and stores that item's order value in draggedOrder.
 * DragReleaseAction later overwrites the same kind of state with the drop target's order.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

internal class DragStartAction(
    private val state: DragDropState,
    private val index: Int,
    private val rearrangeList: SnapshotStateList<ResourcesFolder>,
    private val draggedOrder: MutableState<Int>
) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        state.onDragStart(index)
        // The order is read from rearrangeList at the index the state reports after onDragStart; a
        // null index falls back to 0, and a null order is stored as 0.
        draggedOrder.value =
            rearrangeList[state.currentIndex ?: 0].order ?: 0
    }
}
