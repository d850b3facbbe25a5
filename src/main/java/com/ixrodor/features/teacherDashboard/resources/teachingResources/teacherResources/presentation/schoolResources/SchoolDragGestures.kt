/*
 * Runs a drag-to-reorder gesture on a folder list inside a pointer input scope. At drag start it
 * stores the dragged folder's order in orderState, with a missing order read as 0. While dragging,
 * it passes offsets to DragDropState and launches auto-scroll jobs. At drag end, it sends the
 * start and drop orders to the view model.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SchoolDragGestures(
    private val dragEnabled: Boolean,
    private val dragDropState: DragDropState,
    private val dragIndex: Int,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val orderState: MutableIntState,
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val viewModel: SchoolResourcesViewModel,
    private val activity: FragmentActivity,
    private val startIndexState: MutableIntState,
    private val autoScrollJob: MutableState<Job?>,
    private val scope: CoroutineScope,
) {
    /**
     * Call this from a pointer input block; when dragEnabled is false, it returns at once without
     * detecting any gesture.
     */
    suspend fun PointerInputScope.runDragGestures() {
        if (dragEnabled) {
            // At drag end, a currentIndex equal to folders.size is stepped back by one, so size 5
            // with index 5 gives 4, and a null index gives 0. The paging item's order there, or 0,
            // is sent as the end order with orderState as the start order. A cancelled drag only
            // resets DragDropState.
            detectDragGestures(
                onDragStart = { offset ->
                    dragDropState.onDragStart(dragIndex)
                    orderState.intValue = folders[dragDropState.currentIndex ?: 0].order ?: 0
                },
                onDrag = { change, offset ->
                    if (change.position != Offset.Zero) {
                        // Consuming a moved change marks it as handled for other pointer handlers.
                        change.consume()
                    }

                    dragDropState.onDrag(offset)
                    // Start auto-scrolling only when no scroll job is running
                    if (autoScrollJob.value?.isActive != true) {
                        // A result of zero means no scrolling is needed for this drag event.
                        val scrollBy = dragDropState.autoScrollAmount()
                        if (scrollBy != 0f) {
                            // The job is stored so that later drag events see it as active and
                            // skip launching another scroll.
                            autoScrollJob.value = scope.launch {
                                dragDropState.lazyListState.scrollBy(scrollBy.toFloat())
                            }
                        } else {
                            autoScrollJob.value?.cancel()
                        }
                    }

                },
                onDragEnd = {
                    val endIndex =
                        if (dragDropState.currentIndex == folders.size
                        ) dragDropState.currentIndex?.minus(1) ?: 0
                        else (dragDropState.currentIndex ?: 0)
                    startIndexState.intValue = pagingItems[endIndex]?.order ?: 0
                    val start = orderState.intValue
                    val end = startIndexState.intValue
                    viewModel.getDragAndDropFolder(
                        activity, start, end, null
                    )
                    dragDropState.onDragEnd()
                },
                onDragCancel = {
                    dragDropState.onDragEnd()
                }
            )
        }

    }
}
