/*
 * Renders one row of the paged folder list with long-press drag and drop. Each call reads the
 * folder at the given index from the folders snapshot list. It builds a PagingDragGestureHandler
 * from the state objects held by this instance: the drag state, dragIndex, hoverIndex and the
 * auto-scroll job holder. The row is drawn through ResourcesLazyItemView. The row reads
 * DragDropState while it composes, so it shifts and changes its background while it is the row
 * being dragged.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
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
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class PagingResourcesItem(
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val isDragEnabled: Boolean,
    private val dragDropState: DragDropState,
    private val dragIndex: MutableIntState,
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val viewModel: MyResourcesViewModel,
    private val activity: FragmentActivity,
    private val hoverIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val onFolderClick: (ResourcesFolder) -> Unit,
    private val onFolderLongClick: (ResourcesFolder) -> Unit
)  {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Rows come from the folders snapshot list and not from pagingItems. An index outside that
        // list renders nothing and does not throw; for example, index 5 in a list of 5 returns
        // here.
        val folder = folders.getOrNull(index) ?: return

        // A new handler is built on every composition. hoverIndex is passed by position into the
        // handler's selectedIndex parameter.
        val dragGestureHandler = PagingDragGestureHandler(
            isDragEnabled,
            dragDropState,
            index,
            folders,
            dragIndex,
            pagingItems,
            viewModel = viewModel,
            activity = activity,
            hoverIndex,
            jobState,
            scope
        )
        // pointerInput is keyed only on isDragEnabled. Toggling drag restarts gesture detection
        // with the new setting, but a change to any other captured value does not restart it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(isDragEnabled) {
                    // with(dragGestureHandler) brings the member extension into scope, and
                    // this@pointerInput makes the PointerInputScope the receiver of invoke.
                    with(dragGestureHandler) {
                        this@pointerInput.invoke()
                    }
                }
        ) {
            // Only the row being dragged is shifted vertically, by draggingItemOffset. Every
            // other row keeps a translation of 0.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .graphicsLayer(
                        translationX = 0f,
                        translationY = dragDropState.draggingItemOffset
                            .takeIf { dragDropState.draggingItemIndex == index } ?: 0f
                    )
            ) {
                // The dragged row gets the rippleOutlineButton background and every other row gets
                // white; the choice compares draggingItemIndex with this index. The click actions
                // wrap the callbacks together with this row's folder.
                ResourcesLazyItemView(
                    icon = fileTypeIconPainter(
                        folder.uploadType,
                        folder.fileExtension
                    ),
                    displayName = folder.displayName,
                    createdAt = folder.createdAt,
                    fileSize = folder.fileSize,
                    isShared = folder.isShared,
                    isDragEnabled = isDragEnabled,
                    backgroundColor = if (dragDropState.draggingItemIndex == index) R.color.rippleOutlineButton else R.color.white,
                    onFolderClick = FolderClickAction(onFolderClick, folder),
                    onFolderLongClick = FolderLongClickAction(onFolderLongClick, folder)
                )
                // Adds a padding105 gap below each row. The gap sits inside the translated Column,
                // so it moves with a dragged row.
                Spacer(
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(id = R.dimen.padding105)
                        )
                )
            }
        }
    }
}
