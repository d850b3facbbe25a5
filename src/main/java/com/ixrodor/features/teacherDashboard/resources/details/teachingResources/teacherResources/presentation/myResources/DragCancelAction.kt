/*
 * Ends the current drag on the shared drag-and-drop state without asking for any reorder, unlike
 * DragEndAction, which also requests the move.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import kotlin.jvm.internal.Lambda

internal class DragCancelAction(
    private val dragDropState: DragDropState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        dragDropState.endDrag()
    }
}
