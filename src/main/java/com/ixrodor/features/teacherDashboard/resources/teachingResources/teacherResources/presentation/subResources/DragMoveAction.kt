/*
 * Handles each drag movement. It consumes the pointer change, moves the dragged item by the
 * offset, and starts an auto-scroll of the list when the drag state reports scroll still to do.
 * The scroll job is kept in a MutableState, so a new scroll is launched only once the previous one
 * is no longer active.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DragMoveAction(
    private val state: DragDropState,
    private val scrollJob: MutableState<Job?>,
    private val scope: CoroutineScope
) : (PointerInputChange, Offset) -> Unit {
    override operator fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        state.onDrag(offset)
        // A null job and a finished job both count as inactive, because the comparison with true
        // fails for null.
        if (scrollJob.value?.isActive != true) {
            // A zero remainder is mapped to null, so it leads to cancelling instead of launching a
            // zero-length scroll.
            val scroll = state.remainingScroll().takeIf { it != 0f }
            if (scroll != null) {
                scrollJob.value = scope.launch {
                    state.lazyListState.scrollBy(scroll)
                }
            } else scrollJob.value?.cancel()
        }
    }
}
