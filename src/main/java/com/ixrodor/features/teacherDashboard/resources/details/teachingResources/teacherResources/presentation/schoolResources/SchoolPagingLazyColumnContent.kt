/*
 * Builds the lazy-list content for the school resources screen. The paging items supply the row
 * count, keys and content types, while each row's data is read by position from a separate
 * snapshot list of folders, which is also handed to the drag handler. Each row installs that
 * handler through pointerInput. The row being dragged is shifted vertically by the drag state's
 * offset and drawn with a shadow and a white background. After the rows, one trailing item
 * reflects the refresh load state: a progress bar, a spacer, or an effect that shows the error in
 * a snackbar.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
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
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.resourcePainter
import com.ixrodor.utils.SnackBarUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Implemented as a function with a LazyListScope receiver, so it fits a lazy list's content
 * parameter. All the state it reads and writes is owned by the caller and shared with the drag
 * handler.
 */
@Suppress("FunctionName")
internal class SchoolPagingLazyColumnContent(
    private val items: LazyPagingItems<ResourcesFolder>,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val isDragEnabled: Boolean,
    private val dragDropState: DragDropState,
    private val draggedIndexState: MutableIntState,
    private val viewModel: SchoolResourcesViewModel,
    private val activity: FragmentActivity,
    private val targetIndexState: MutableIntState,
    private val dragJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val onItemAction: (ResourcesFolder) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(
        pagingListState: LazyListScope
    ) {
        // The row count comes from the paging items, not from folders, so positions can outnumber
        // the entries in the folders list.
        val count = items.itemCount

        pagingListState.items(
            count = count,
            key = items.itemKey(),
            contentType = SchoolPagingContentType(items)
        ) { index ->
            val item = folders.getOrNull(index)
            // When index is past the end of folders, getOrNull returns null and the slot renders
            // nothing instead of throwing.
            item?.let {
                // The pointerInput block is keyed on isDragEnabled, so the gesture handling
                // restarts when dragging is switched on or off.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(isDragEnabled) {
                            // The handler receives the folders list under the name createdByList
                            // alongside the paging items, so it sees both sources, plus the shared
                            // dragged and target indices, the drag job holder and the scope.
                            SchoolPagingDragHandler(
                                isDragEnabled = isDragEnabled,
                                dragDropState = dragDropState,
                                index = index,
                                createdByList = folders,
                                draggedIndexState = draggedIndexState,
                                items = items,
                                viewModel = viewModel,
                                activity = activity,
                                targetIndexState = targetIndexState,
                                dragJob = dragJob,
                                coroutineScope = coroutineScope
                            )
                        }
                ) {
                    // Only the row whose index equals the drag state's draggedIndex counts as
                    // dragging; every other row stays unshifted.
                    val isDragging = dragDropState.draggedIndex == index
                    
                    val translationY = if (isDragging) {
                        // A null offset is treated as zero, so the dragged row stays in place
                        // until an offset exists.
                        dragDropState.offsetToTarget ?: 0f
                    } else {
                        0f
                    }

                    // The same value drives both the shift and the shadow elevation, both in
                    // pixels; for example, an offset of 24f moves the row down 24 px and gives it
                    // a 24 px shadow.
                    Column(
                        modifier = Modifier
                            .zIndex(1f)
                            .graphicsLayer(translationY = translationY, shadowElevation = translationY),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The click and options callbacks receive the folder at this position, and
                        // the background is white only for the dragged row, otherwise transparent.
                        ResourcesLazyItemView(
                            folderName = it.displayName,
                            creationDate = it.createdAt,
                            size = it.fileSize,
                            shared = it.isShared,
                            isDraggingEnabled = isDragEnabled,
                            updatedBy = it.modifiedBy,
                            folderPainter = resourcePainter(it.uploadType, it.fileExtension),
                            onClick = { onItemClick(it) },
                            onOptionsButtonClick = { onItemAction(it) },
                            backgroundColor = if (isDragging) R.color.sh_white else R.color.transparent
                        )
                        // Padding on an empty Spacer produces an 8dp gap below each row.
                        Spacer(
                            modifier = Modifier.padding(
                                bottom = dimensionResource(R.dimen.dimen_8dp)
                            )
                        )
                    }
                }
            }
        }

        // Only the refresh state is examined, and it adds exactly one item after the rows.
        when (items.loadState.refresh) {
            is LoadState.Loading -> pagingListState.item { progressBarItem() }
            is LoadState.NotLoading -> pagingListState.item { spacerItem() }
            is LoadState.Error -> {
                pagingListState.item {
                    // The error is re-read and cast here because the when subject is not bound to
                    // a variable, so no smart cast reaches this lambda.
                    val error = (items.loadState.refresh as LoadState.Error).error
                    // Keyed on the error, so the snackbar shows once per distinct error rather
                    // than on every recomposition of this item.
                    LaunchedEffect(error) {
                        // This requires the activity to be a TeacherDashboardActivity, otherwise
                        // the cast throws ClassCastException; a null message is shown as the text
                        // "null".
                        SnackBarUtil.showError(
                            (activity as TeacherDashboardActivity).coordinatorLayout(),
                            error.message.toString()
                        )
                    }
                }
            }
        }
    }
}
