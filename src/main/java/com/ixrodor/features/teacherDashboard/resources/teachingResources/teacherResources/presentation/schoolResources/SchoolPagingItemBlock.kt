/*
 * Draws one row of the school resources list, taking its data from the snapshot folder list by
 * position and attaching a drag gesture built from the shared drag state. The row reads
 * dragDropState's dragging index and offset, so when a drag changes those values only the dragged
 * row shifts and gains a shadow and highlight colour. Clicks and menu taps are passed on with the
 * row's folder bound in.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * One instance is built per list content build and shared by every row, so all rows see the same
 * drag state, index holders, job state and scope.
 */
internal class SchoolPagingItemBlock(
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val onItemMenuClick: (ResourcesFolder) -> Unit,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val selectable: Boolean,
    private val dragDropState: DragDropState,
    private val dragIndex: MutableIntState,
    private val pagingItems: LazyPagingItems<*>,
    private val viewModel: SchoolResourcesViewModel,
    private val activity: FragmentActivity,
    private val hoverIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The paging count and folders can differ in size; a row past the end of folders composes
        // nothing.
        val folder = folders.getOrNull(index) ?: return
        // pointerInput is keyed only on selectable, so its handler restarts when selection mode
        // toggles; a handler already running keeps the lambda, and the index it captured, from
        // when it started.
        val modifier =
            Modifier
                .fillMaxWidth()
                .pointerInput(
                    selectable,
                    SchoolPagingDragItemLambda(
                        selectable,
                        dragDropState,
                        index,
                        folders,
                        dragIndex,
                        pagingItems,
                        viewModel,
                        activity,
                        hoverIndex,
                        jobState,
                        scope,
                    ),
                )
        // True for at most one row, the one whose position equals dragDropState's dragging index.
        // The same offset drives translation and shadow, e.g. 24f down gives 24f translation and
        // 24f elevation.
        val isDragging = dragDropState.draggingItemIndex == index
        // Only the dragged row follows the drag offset; the others get 0f
        val draggingModifier =
            Modifier
                .zIndex(1f)
                .graphicsLayer(
                    translationY = dragDropState.draggingItemOffset.takeIf { isDragging } ?: 0f,
                    shadowElevation = dragDropState.draggingItemOffset.takeIf { isDragging } ?: 0f,
                )
        // Gestures sit on the outer Box, so they stay attached while only the inner Column is
        // moved by the drag offset.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = draggingModifier,
                verticalArrangement = Arrangement.Top,
            ) {
                // Background switches to the ripple colour while this row is dragged and is white
                // otherwise; callbacks are built per row so each reports its own folder.
                ResourcesLazyItemView(
                    name = folder.displayName,
                    creationDate = folder.createdAt,
                    fileSize = folder.fileSize,
                    isChildFormSelected = folder.isShared,
                    fromSelectableState = selectable,
                    defaultColor = if (isDragging) R.color.rippleOutlineButton else R.color.white,
                    lastModifiedBy = folder.modifiedBy,
                    fileIconPainter =
                        fileTypeIconPainter(
                            uploadType = folder.uploadType,
                            fileExtension = folder.fileExtension,
                        ),
                    onItemSelect = FolderCallbackOne(onItemClick, folder),
                    onItemMenuClick = FolderCallbackTwo(onItemMenuClick, folder),
                )
                // Bottom padding on an empty Spacer adds the gap below each row.
                Spacer(
                    modifier =
                        Modifier.padding(
                            bottom = dimensionResource(id = R.dimen.padding105),
                        ),
                )
            }
        }
    }
}
