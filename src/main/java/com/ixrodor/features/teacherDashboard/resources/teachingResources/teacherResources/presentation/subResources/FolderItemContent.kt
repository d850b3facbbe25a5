/*
 * Adds one lazy-list row per entry of the folders snapshot list, and each row can be long-pressed
 * and dragged to reorder it while items are selectable. The drag callbacks built by
 * FolderDragStart, FolderDrag, FolderDragEnd and FolderDragCancel all receive the same
 * DragDropState. Alongside it they get the folders list, paging items, view model and the
 * selection, loading and menu states, so every callback reads and writes one shared drag state. At
 * draw time each row checks that shared state to decide whether it is the dragged one, and if so
 * it shifts by the drag offset and changes its outline.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.nepal.R

import kotlinx.coroutines.CoroutineScope

/**
 * isSelectable both gates dragging and is passed to the row view as its isFolder flag; columnIndex
 * is used only by the drag-end handler.
 */
fun LazyListScope.FolderItemContent(
    columnIndex: Int,
    folders: SnapshotStateList<ResourcesFolder>,
    selectionState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    menuState: MutableState<Boolean>,
    activity: FragmentActivity,
    pagingItems: LazyPagingItems<ResourcesFolder>,
    dragDropState: DragDropState,
    viewModel: SubFolderResourcesViewModel,
    resourceType: String,
    onFolderClick: (folder: ResourcesFolder) -> Unit,
    onFolderLongClick: (folder: ResourcesFolder) -> Unit,
    coroutineScope: CoroutineScope,
    isSelectable: Boolean
) {
    // The count is read from folders.size when this runs, and each row looks up its folder with
    // getOrNull, so an index that no longer exists after the list shrinks renders nothing instead
    // of throwing.
    items(
        count = folders.size
    ) { index ->
        folders.getOrNull(index)?.let { folder ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(isSelectable) {
                        // Dragging to reorder is only enabled while items are selectable
                        if (isSelectable.not()) return@pointerInput
                        // The callbacks are built when pointer input starts for the current key,
                        // so they capture this row's index and the state objects at that time;
                        // only a change in isSelectable restarts detection.
                        detectDragGesturesAfterLongPress(
                            onDragStart = FolderDragStart(dragDropState, index, folders, selectionState),
                            onDragEnd = FolderDragEnd(
                                dragDropState,
                                pagingItems,
                                viewModel,
                                columnIndex,
                                activity,
                                folders,
                                loadingState,
                                selectionState
                            ),
                            onDragCancel = FolderDragCancel(dragDropState),
                            onDrag = FolderDrag(dragDropState, menuState, coroutineScope)
                        )
                    }
            ) {
                // Only the row whose index equals the drag state's dragging index is treated as
                // dragged; for example with currentIndexOnDraggingItem 3, row 3 takes the offset
                // below and all other rows take 0f.
                val isCurrentlyDragging = index == dragDropState.currentIndexOnDraggingItem
                // The same offset drives both translationY and shadowElevation, so an offset of
                // 40f moves the dragged row down 40 pixels and gives it an elevation of 40.
                Column(
                    modifier = Modifier
                        .zIndex(1f)
                        .graphicsLayer(
                            translationY = dragDropState.currentDraggingItemOffset.takeIf {
                                isCurrentlyDragging
                            } ?: 0f,
                            shadowElevation = dragDropState.currentDraggingItemOffset.takeIf {
                                isCurrentlyDragging
                            } ?: 0f
                        )
                ) {
                    // sharedBy is filled from modifiedBy only for the "SchoolResource" type, and
                    // the menu button calls onFolderLongClick rather than a separate menu handler.
                    ResourcesLazyItemView(
                        title = folder.displayName,
                        createdAt = folder.createdAt,
                        fileSize = folder.fileSize,
                        isShared = folder.isShared,
                        isFolder = isSelectable,
                        outlineColor = if (isCurrentlyDragging) R.color.rippleOutlineButton else R.color.white,
                        sharedBy = if (resourceType == "SchoolResource") folder.modifiedBy else null,
                        fileTypeIcon = fileTypeIconPainter(folder.uploadType, folder.fileExtension),
                        onViewClick = { onFolderClick(folder) },
                        onMenuClick = { onFolderLongClick(folder) }
                    )
                    // Bottom padding after each row spaces the folders apart.
                    Spacer(
                        modifier = Modifier.padding(
                            bottom = dimensionResource(id = R.dimen.padding)
                        )
                    )
                }
            }
        }
    }
}
