/*
 * Adapts the shared DragDropState's onDragEnd to a plain () -> Unit callback.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState

class DragEndLambda(private val dragDropState: DragDropState) : () -> Unit {
    override fun invoke() {
        dragDropState.onDragEnd()
    }
}
