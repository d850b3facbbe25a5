/*
 * When a drag gesture begins on the item at a fixed index, starts a drag for that index on the
 * shared state and records the dragged folder's order in `orderState`; the gesture offset is not
 * used.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import kotlin.jvm.internal.Lambda

internal class DragStartAction(
    private val dragDropState: DragDropState,
    private val index: Int,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val orderState: MutableIntState
) : Lambda<Unit>(1), Function1<Offset, Unit> {
    override fun invoke(p1: Offset) {
        val droppedState = dragDropState
        droppedState.startDrag(index)
        // The index is read back from the drag state instead of using `index` directly, and a null
        // index falls back to 0, so `folders` needs at least one element here.
        val currentlyDraggingIndex = droppedState.currentlyDraggingIndex ?: 0
        val order = folders[currentlyDraggingIndex].order
        // A folder with no order is recorded as 0.
        orderState.intValue = order ?: 0
    }
}
