/*
 * Passes an invocation on to onDragEnd of the held DragDropState, so it can be used wherever a
 * no-argument callback is expected.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState

internal class DragEndAction(
    private val state: DragDropState
) : () -> Unit {
    override fun invoke() {
        state.onDragEnd()
    }
}
