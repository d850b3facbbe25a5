/*
 * Scrolls the drag-and-drop list by the fixed pixel delta given at construction, as a suspending
 * action run in a coroutine scope; the scope argument itself is not used.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.gestures.scrollBy
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import kotlinx.coroutines.CoroutineScope

internal class AutoScrollSuspendAction(
    private val dragDropState: DragDropState,
    private val scrollDelta: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dragDropState.lazyListState.scrollBy(scrollDelta)
    }
}
