/*
 * Starts a drag of the item at index on the shared DragDropState and stores that folder's order in
 * orderState for the drop step.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class DragStartLambda(
    private val dragDropState: DragDropState,
    private val index: Int,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val orderState: MutableIntState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        dragDropState.onDragStart(index)
        // Reads currentIndex after onDragStart has set it. A null index falls back to folder 0 and
        // a null order to 0, so currentIndex 2 with order 7 stores 7.
        orderState.intValue = folders[dragDropState.currentIndex ?: 0].order ?: 0
    }
}
