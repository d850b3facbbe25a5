/*
 * Handles long-press drag gestures on school folders. It records the dragged folder's order at
 * start and the target folder's order at release, then passes both to the view model before
 * clearing the drag state. During the drag, the shared job state lets only one auto-scroll job run
 * at a time.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun PointerInputScope.detectSchoolFolderDrag(
    isDragEnabled: Boolean,
    dragDropState: DragDropState,
    initialIndex: Int,
    folders: SnapshotStateList<ResourcesFolder>,
    draggedIndexState: MutableIntState,
    pagingItems: LazyPagingItems<ResourcesFolder>,
    viewModel: SchoolResourcesViewModel,
    activity: FragmentActivity,
    targetIndexState: MutableIntState,
    dragOffsetState: MutableState<Job?>,
    coroutineScope: CoroutineScope,
) {
    // When dragging is off, the function returns without installing a gesture detector.
    if (!isDragEnabled) return

    // Both cancel and end call endDrag, so the drag state is cleared however the gesture finishes.
    detectDragGesturesAfterLongPress(
        onDragStart = {
            dragDropState.startDrag(initialIndex)
            draggedIndexState.intValue =
                folders[dragDropState.draggedIndex ?: 0].order ?: 0
        },
        onDragEnd = {
            // An index equal to the list size points past the end, so step back one
            val targetIndex = if (dragDropState.draggedIndex == folders.size) {
                // For example, with 5 folders and a dragged index of 5, the target becomes index
                // 4.
                dragDropState.draggedIndex?.minus(1) ?: 0
            } else {
                // A null dragged index falls back to index 0.
                dragDropState.draggedIndex ?: 0
            }
            targetIndexState.intValue = pagingItems[targetIndex]?.order ?: 0
            viewModel.getDragAndDroFolder(
                draggedIndexState.intValue,
                targetIndexState.intValue,
                null,
                activity,
                folders,
            )
            dragDropState.endDrag()
        },
        onDragCancel = {
            dragDropState.endDrag()
        },
        onDrag = { change, offset ->
            if (change.position != Offset.Zero) change.consume()

            dragDropState.onDrag(offset)

            if (dragOffsetState.value?.isActive != true) {
                // This is reached only when no earlier scroll job is active, so scrolls do not
                // overlap. A zero offset becomes null, which means no scroll is needed.
                val scrollOffset = dragDropState.autoScrollOffset.takeIf { it != 0f }
                if (scrollOffset != null) {
                    // The launched job is stored so that later drag events can check whether it is
                    // still running.
                    dragOffsetState.value =
                        coroutineScope.launch {
                            dragDropState.listState.scrollBy(scrollOffset)
                        }
                } else {
                    // When no scroll is needed, the stored job, if there is one, is cancelled.
                    dragOffsetState.value?.cancel()
                }
            }
        },
    )
}
