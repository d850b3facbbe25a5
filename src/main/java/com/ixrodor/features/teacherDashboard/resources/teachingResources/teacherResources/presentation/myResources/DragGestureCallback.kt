/*
 * Handles each move of a long-press drag: it forwards the offset to DragDropState, and it keeps an
 * auto-scroll coroutine in the shared jobState. A new coroutine is started only when no stored job
 * is active and checkForOverScroll reports a non-zero amount.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DragGestureCallback(
    private val dragDropState: DragDropState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consumes the pointer change so that other gesture handlers can see this move was already
        // used.
        change.consume()
        dragDropState.onDrag(offset = offset)
        
        // An auto-scroll that is still running is left alone
        if (jobState.value?.isActive == true) return
        
        // A 0f result becomes null and goes to the else branch. A result of 12f, for example,
        // launches autoScroll(12f).
        val scrollAmount = dragDropState.checkForOverScroll().takeIf { it != 0f }
        
        if (scrollAmount != null) {
            jobState.value = scope.launch {
                dragDropState.autoScroll(scrollAmount)
            }
        } else {
            jobState.value?.cancel()
        }
    }
}
