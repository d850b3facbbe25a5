/*
 * Wires long-press drag detection for one row of the paged folder list. Its invoke runs inside a
 * pointerInput block and builds the four gesture handlers. The start, drag and end handlers share
 * the same DragDropState, and the cancel handler gets it too. The start and end handlers also
 * share the folders list and dragIndex, and the drag callback gets jobState. DragStartHandler gets
 * this row's index, and DragEndHandler also gets the paging items, view model, activity and
 * selectedIndex.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class PagingDragGestureHandler(
    private val isDragEnabled: Boolean,
    private val dragDropState: DragDropState,
    private val index: Int,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val dragIndex: MutableIntState,
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val viewModel : MyResourcesViewModel,
    private val activity: FragmentActivity,
    private val selectedIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope
) {
    /**
     * Declared as a member extension. Callers must put the handler in scope with with(handler) and
     * then call invoke on the PointerInputScope receiver, as PagingResourcesItem does.
     */
    suspend operator fun PointerInputScope.invoke() {
        // With drag disabled the function returns at once and the row gets no drag detection.
        // Otherwise detectDragGesturesAfterLongPress suspends while it watches for gestures.
        if (isDragEnabled) {
            detectDragGesturesAfterLongPress(
                onDragStart = DragStartHandler(dragDropState, index, folders, dragIndex),
                onDragEnd = DragEndHandler(
                    pagingItems,
                    dragDropState,
                    folders,
                    viewModel,
                    activity,
                    selectedIndex,
                    dragIndex
                ),
                onDragCancel = DragCancelHandler(dragDropState),
                onDrag = DragGestureCallback(dragDropState, jobState, scope)
            )
        }
    }
}
