/*
 * Tracks one drag gesture over a vertical lazy list so an item can be reordered by dragging.
 * onDragStart records the visible item at the given index, each onDrag adds the pointer's vertical
 * delta and, once the dragged span passes a neighbour, reports the swap through onMove and moves
 * the tracked slot, and endDrag resets everything and calls onDragEnd. offsetToTarget gives the
 * translation to draw for the item in its current slot, and autoScrollOffset tells the caller how
 * far to scroll when the item reaches past the viewport. The fields are Compose snapshot state, so
 * readers of these values recompose as the drag goes on, and onDrag does nothing until onDragStart
 * has found an item.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragDropState
internal constructor(
    val state: LazyListState,
    val onDragEnd: (() -> Unit)?,
    private val onMove: (Int, Int) -> Unit,
) {
    // Total vertical drag since the gesture began, summed from every onDrag delta; only endDrag
    // sets it back to 0.
    private var draggedDistance by mutableFloatStateOf(0f)

    // Layout info captured at drag start, so its offset stays at the starting position; adding
    // draggedDistance gives the item's current on-screen position even after it has moved slots.
    private var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)

    // Slot the dragged item occupies now, updated after each reported move; null when no drag is
    // active.
    private var draggedIndex by mutableStateOf<Int?>(null)

    // Null when idle or when the current slot is off screen; for example, start offset 100, drag
    // 130 and current slot at offset 200 give 230 - 200 = 30.
    val offsetToTarget: Float?
        get() =
            draggedIndex?.let { index ->
                state.findVisibleItem(index)?.let { targetItem ->
                    val draggingItemOffset =
                        (initiallyDraggedElement?.offset ?: 0) +
                            draggedDistance
                    draggingItemOffset - targetItem.offset
                }
            }

    // How far the dragged item reaches past the viewport edge in the drag direction, or 0
    val autoScrollOffset: Float
        get() {
            // With no active drag there is nothing to scroll for.
            val draggedItem = initiallyDraggedElement ?: return 0f
            val draggingItemOffset = draggedItem.offset + draggedDistance
            val draggingItemEnd =
                draggedItem.offset + draggedItem.size + draggedDistance

            val autoScrollOffset =
                when {
                    // Dragging down: an item at offset 400 with size 100 dragged by 50 ends at
                    // 550, so with the viewport ending at 520 the result is 30.
                    draggedDistance > 0 -> {
                        val autoScrollOffset =
                            draggingItemEnd -
                                state.layoutInfo.viewportEndOffset
                        if (autoScrollOffset > 0) autoScrollOffset else null
                    }
                    // Dragging up gives a negative value; offset 20 dragged by -40 with the
                    // viewport starting at 0 gives -20.
                    draggedDistance < 0 -> {
                        val autoScrollOffset =
                            draggingItemOffset -
                                state.layoutInfo.viewportStartOffset
                        if (autoScrollOffset < 0) autoScrollOffset else null
                    }
                    else -> null
                }
            return autoScrollOffset ?: 0f
        }

    fun onDrag(offset: Offset) {
        // Only the y component counts because the list is vertical.
        draggedDistance += offset.y

        initiallyDraggedElement?.let { item ->
            val startOffset = item.offset + draggedDistance
            val endOffset = item.offset + item.size + draggedDistance

            draggedIndex?.let { index ->
                state.findVisibleItem(index)?.let { targetElement ->
                    state.layoutInfo.visibleItemsInfo
                        .filterNot {
                            // Keeps the visible items that overlap the dragged span, leaving out
                            // the slot the item sits in now.
                            it.offsetEnd < startOffset ||
                                it.offset > endOffset ||
                                targetElement.index == it.index
                        }
                        .firstOrNull { targetItem ->
                            if (startOffset - targetElement.offset > 0) {
                                // When moving below its current slot, swap with the first item
                                // whose end the dragged end has passed.
                                endOffset > targetItem.offsetEnd
                            } else {
                                // When moving above its current slot, swap with the first item
                                // whose start lies below the dragged start.
                                startOffset < targetItem.offset
                            }
                        }
                        ?.let { targetItem ->
                            val draggedIndex = draggedIndex

                            if (draggedIndex != null) {
                                val totalItems =
                                    state.layoutInfo.totalItemsCount

                                val targetItemIndex = targetItem.index

                                if (targetItemIndex in 0..<totalItems) {
                                    // Passes the old and new slot; the caller reorders its data,
                                    // for example with moveItem, so the content follows the
                                    // pointer.
                                    onMove(
                                        draggedIndex,
                                        targetItem.index,
                                    )
                                    this.draggedIndex = targetItem.index
                                }

                                this.draggedIndex = targetItem.index
                            }
                        }
                }
            }
        }
    }

    // Takes an absolute list index; when that item is not visible, no drag starts and later onDrag
    // calls do nothing.
    fun onDragStart(index: Int) {
        state.findVisibleItem(index)
            ?.also {
                draggedIndex = it.index
                initiallyDraggedElement = it
            }
    }

    // State is cleared before onDragEnd runs, so the callback already sees offsetToTarget as null.
    fun endDrag() {
        draggedDistance = 0f
        draggedIndex = null
        initiallyDraggedElement = null
        onDragEnd?.invoke()
    }
}
