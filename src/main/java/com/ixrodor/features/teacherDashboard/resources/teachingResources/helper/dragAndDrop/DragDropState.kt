/*
 * Tracks one drag-to-reorder gesture over a LazyList. startDrag records the pressed item and its
 * index, and onDrag sums vertical deltas and steps the index past any neighbour the dragged span
 * crosses, reporting each step through onMove. endDrag clears the state and passes the final index
 * to updatedIndex. The summed distance is always measured from where the item sat when the drag
 * began.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragDropState internal constructor(
    val lazyListState: LazyListState,
    private val updatedIndex: ((Int?) -> Unit)?,
    private val onMove: (Int, Int) -> Unit
) {
    private val listState get() = lazyListState

    private val draggedDistanceState = mutableFloatStateOf(0f)

    private var draggedDistance by draggedDistanceState

    /**
     * Layout info of the dragged item as captured at drag start; its offset plus draggedDistance
     * gives the item's current span.
     */
    private val previousItemState = mutableStateOf<LazyListItemInfo?>(null)
    var previousItem by previousItemState

    // How far the dragged item reaches past the viewport edge in the drag direction, or 0 if it does not
    private val autoScrollOffset: Float
        get() {
            val startOffset = previousItem?.run {
                offset + draggedDistance
            } ?: return 0f
            val endOffset = previousItem?.run {
                offset + size + draggedDistance
            } ?: return 0f

            return when {
                // Example: with the viewport ending at 500, an item at 450 of size 50 dragged 30
                // down reaches 530, so 30 is returned.
                draggedDistance > 0 -> (endOffset - listState.layoutInfo.viewportEndOffset).takeIf { diff ->
                    diff > 0
                }

                draggedDistance < 0 -> (startOffset - listState.layoutInfo.viewportStartOffset).takeIf { diff ->
                    diff < 0
                }

                else -> null
            } ?: 0f
        }

    private val currentIndexState = mutableStateOf<Int?>(null)
    var currentIndex by currentIndexState

    /**
     * Translation to draw the dragged item relative to the slot it now occupies: start offset 100,
     * draggedDistance 70 and the slot now at 150 give 20. Null when no drag is active or that slot
     * is off screen.
     */
    val dragDistanceToItem: Float?
        get() {
            return currentIndex?.let {
                listState.getVisibleItemInfo(index = it)
            }?.let { hoveredItemInfo ->
                draggedDistance + (previousItemState.value?.offset
                    ?: 0) - hoveredItemInfo.offset
            }
        }

    fun onDrag(offset: Offset) {
        draggedDistance += offset.y
        previousItem?.let { item ->

            val startOffset = item.offset + draggedDistance
            val endOffset = item.offset + item.size + draggedDistance

            currentIndex?.let {
                listState.getVisibleItemInfo(index = it)
            }?.also { hoveredItem ->
                // First visible item overlapped by the dragged item, in the direction it moved
                listState.layoutInfo.visibleItemsInfo.filterNot { filteredItem ->
                    filteredItem.offsetEnd < startOffset || filteredItem.offset > endOffset || hoveredItem.index == filteredItem.index
                }.firstOrNull { filteredItem ->
                    val delta = startOffset - hoveredItem.offset
                    // Direction comes from the dragged item's start versus the hovered slot.
                    // Example: an item at 100 of size 50 dragged 70 spans 170..220, so delta is 70
                    // and the neighbour at 150..200 qualifies because 220 passes its end.
                    when {
                        delta > 0 -> endOffset > filteredItem.offsetEnd
                        else -> startOffset < filteredItem.offset
                    }
                }?.also { item ->
                    currentIndex?.let { current ->
                        if (item.index in 0..<listState.layoutInfo.totalItemsCount) {
                            onMove.invoke(current, item.index)
                        }
                        currentIndex = item.index
                    }
                }
            }
        }
    }

    fun endDrag() {
        // Read before clearing so the callback receives the last slot, or null if no drag started.
        val endIndex = currentIndex
        draggedDistance = 0f
        currentIndex = null
        previousItem = null
        updatedIndex?.invoke(endIndex)
    }

    fun onDragStart(index: Int) = startDrag(index)

    fun onDragEnd() = endDrag()

    /**
     * autoScrollAmount, checkForOverScroll and remainingScroll all return the same
     * autoScrollOffset.
     */
    fun autoScrollAmount() = autoScrollOffset

    fun checkForOverScroll() = autoScrollOffset

    fun remainingScroll() = autoScrollOffset

    suspend fun autoScroll(amount: Float) = lazyListState.scrollBy(amount)

    val draggingItemIndex get() = currentIndex

    val currentIndexOnDraggingItem get() = currentIndex

    val draggingItemOffset get() = dragDistanceToItem

    val currentDraggingItemOffset get() = dragDistanceToItem

    fun startDrag(index: Int) {
        // The index is converted to a position in the visible list, which must not be empty; an
        // index that is not on screen yields null and no drag starts.
        listState.layoutInfo.visibleItemsInfo.getOrNull(index - listState.layoutInfo.visibleItemsInfo.first().index)
            ?.also {
                currentIndex = it.index
                previousItem = it
            }

    }
}
