/*
 * Renders one draggable folder row of a lazy list and connects long-press drag gestures to a
 * shared drag-and-drop state. A caller first configures the object through the operator invoke
 * that takes every dependency. That invoke stores them in fields and returns the same instance,
 * which is then used as the item content lambda. Its composable invoke reads the folder at the
 * given index. During a drag, the start, end and cancel listeners share the folder list, scroll
 * state and list index state. The auto-scroll coroutine is kept in the dragging state so that a
 * new scroll job starts only when no earlier one is active.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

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
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements the composable function type LazyItemScope.(Int) -> Unit, so an instance can be
 * passed wherever an indexed lazy item content lambda is expected.
 */
internal class FolderItemContent : @Composable

    LazyItemScope.(index: Int) -> Unit {
    // Only the configuring invoke sets the lateinit fields, so calling the composable invoke first
    // throws UninitializedPropertyAccessException on the first field it reads.
    private lateinit var folderList: SnapshotStateList<ResourcesFolder>
    private var isEnabled = false
    private lateinit var dragDropState: DragDropState
    private lateinit var scrollState: MutableIntState
    private lateinit var pagingItems: LazyPagingItems<Files>
    private lateinit var viewModel: MyResourcesViewModel
    private lateinit var activity: FragmentActivity
    private lateinit var listIndexState: MutableIntState
    private lateinit var draggingState: MutableState<Job?>
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var onFolderClick: (item: ResourcesFolder) -> Unit
    private lateinit var onFolderMenuClick: (item: ResourcesFolder) -> Unit


    // Stores each argument in its matching field and returns this, so configuration can be chained
    // straight into use. Calling it again replaces all values on the same instance.
    operator fun invoke(
        folderList: SnapshotStateList<ResourcesFolder>,
        isEnabled: Boolean,
        dragDropState: DragDropState,
        scrollState: MutableIntState,
        pagingItems: LazyPagingItems<Files>,
        viewModel: MyResourcesViewModel,
        activity: FragmentActivity,
        listIndexState: MutableIntState,
        draggingState: MutableState<Job?>,
        coroutineScope: CoroutineScope,
        onFolderClick: (item: ResourcesFolder) -> Unit,
        onFolderMenuClick: (item: ResourcesFolder) -> Unit,
    ): FolderItemContent {
        // Each when compares its subject with itself, so under ordinary equality the branch is
        // taken and the argument is stored.
        when (folderList) {
            folderList -> this.folderList = folderList
        }
        when (isEnabled) {
            isEnabled -> this.isEnabled = isEnabled
        }
        when (dragDropState) {
            dragDropState -> this.dragDropState = dragDropState
        }
        when (scrollState) {
            scrollState -> this.scrollState = scrollState
        }
        when (pagingItems) {
            pagingItems -> this.pagingItems = pagingItems
        }
        when (viewModel) {
            viewModel -> this.viewModel = viewModel
        }
        when (activity) {
            activity -> this.activity = activity
        }
        when (listIndexState) {
            listIndexState -> this.listIndexState = listIndexState
        }
        when (draggingState) {
            draggingState -> this.draggingState = draggingState
        }
        when (coroutineScope) {
            coroutineScope -> this.coroutineScope = coroutineScope
        }
        when (onFolderClick) {
            onFolderClick -> this.onFolderClick = onFolderClick
        }
        when (onFolderMenuClick) {
            onFolderMenuClick -> this.onFolderMenuClick = onFolderMenuClick
        }
        return this
    }


    // The folder list is read by index on every recomposition, so edits made to the snapshot list
    // during a drag show up in the rows.
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int
    ) {
        with(p1) {
            // An index past the end of the list yields null and the slot draws nothing; for
            // example, index 5 in a list of 5 folders draws nothing.
            folderList.getOrNull(index)?.let { folderItem ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(isEnabled) {
                            // The pointerInput block restarts whenever isEnabled changes. While it
                            // is false, no gesture detector is installed and the row cannot be
                            // dragged.
                            if (isEnabled)
                                // The listeners are built once each time the block starts, using
                                // the index from that composition. A drag begins only after a long
                                // press.
                                detectDragGesturesAfterLongPress(
                                    onDragStart = dragStartListener(
                                        dragDropState = dragDropState,
                                        index = index,
                                        list = folderList,
                                        scrollState = scrollState
                                    ),
                                    onDragEnd = dragEndListener(
                                        pagingItems = pagingItems,
                                        dragDropState = dragDropState,
                                        viewModel = viewModel,
                                        activity = activity,
                                        list = folderList,
                                        listIndex = listIndexState,
                                        scrollState = scrollState
                                    ),
                                    onDragCancel = dragCancelListener(
                                        dragDropState = dragDropState
                                    ),
                                    onDrag = { change, offset ->
                                        change.consume()
                                        dragDropState.onDrag(offset)
                                        if (draggingState.value?.isActive != true) {
                                            // Auto-scroll while the dragged item is near an edge, otherwise stop the running scroll
                                            val scrollJob = dragDropState.getAutoScrollOffset().let { if (it != 0f) coroutineScope.launch { dragDropState.autoScrollBy(it) } else null }
                                            // A nonzero offset such as 12f launches
                                            // autoScrollBy(12f), and that job is recorded so later
                                            // drag events skip scrolling while it is active. An
                                            // offset of 0f launches nothing and reaches the cancel
                                            // branch.
                                            if (scrollJob != null) {
                                                draggingState.value = scrollJob
                                            } else {
                                                draggingState.value?.cancel()
                                            }
                                        }
                                    }
                                )
                        }
                ) {
                    // Only the row whose index equals draggingItemIndex is moved; every other row
                    // keeps its translation and shadow elevation at 0f.
                    val isDragging = dragDropState.draggingItemIndex == index
                    // The dragged row uses draggingItemOffset both as its vertical shift and as
                    // its shadow elevation. For example, an offset of 40f moves it 40 pixels down
                    // and gives it an elevation of 40.
                    Column(
                        modifier = Modifier
                            .zIndex(1f)
                            .graphicsLayer(
                                translationY = dragDropState.draggingItemOffset.takeIf { isDragging } ?: 0f,
                                shadowElevation = dragDropState.draggingItemOffset.takeIf { isDragging } ?: 0f
                            )
                    ) {
                        // The background resource switches while this row is dragged, and both
                        // callbacks pass the folder captured for this index.
                        ResourceItem(
                            title = folderItem.displayName,
                            createdAt = folderItem.createdAt,
                            fileSize = folderItem.fileSize,
                            isShared = folderItem.isShared,
                            isEnabled = isEnabled,
                            backgroundColor = if (isDragging) 2131100639 else 2131100726,
                            icon = resourceIconPainter(folderItem.uploadType, folderItem.fileExtension),
                            onClick = { onFolderClick(folderItem) },
                            onMenuClick = { onFolderMenuClick(folderItem) }
                        )
                        // The padding comes from a dimension resource and sets the gap below each
                        // row.
                        Spacer(
                            modifier = Modifier.padding(bottom = dimensionResource(id = 2131166111))
                        )
                    }
                }
            }
        }
    }
}
