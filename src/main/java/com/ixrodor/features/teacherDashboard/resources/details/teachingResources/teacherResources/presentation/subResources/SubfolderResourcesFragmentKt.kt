/*
 * Shows a drag-to-reorder list of paged resource folders, a rearrange icon, and a bottom sheet
 * that opens other screens. The list keeps a local copy of the loaded paged items, named
 * rearrangeList. Dragging reorders that copy, and on release the view model gets the start and end
 * order values plus the reordered list. The copy is refilled from paging only while no drag is
 * active. The bottom sheet builds a Bundle for each action and navigates with the given
 * NavController, then may call back to close the sheet.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.moveItem
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.ResourcesButtonSheetView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.resourcePainter
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
public fun SubResourcesPaginationView(
    resourceType: String,
    resourcesFlow: LazyPagingItems<ResourcesFolder>,
    enabled: Boolean,
    orderIndex: Int,
    context: FragmentActivity,
    viewModel: SubFolderResourcesViewModel,
    onClickAction: (ResourcesFolder) -> Unit,
    onClickShowButtonSheet: (ResourcesFolder) -> Unit
) {
    // Local copy of the loaded items that is reordered while dragging
    val rearrangeList = remember { SnapshotStateList<ResourcesFolder>() }
    // The local order is replaced with the paged order only when the paged items change and no
    // drag is in progress.
    val syncedItems = remember { mutableStateOf<List<ResourcesFolder>?>(null) }

    // Hold the order values read at drag start and drag end, which go to the view model together;
    // a missing order counts as 0.
    val fromOrder = remember { mutableIntStateOf(0) }
    val toOrder = remember { mutableIntStateOf(0) }
    // Holds the running auto-scroll coroutine, so onDrag can skip launching a new scroll while one
    // is active and the DragDropState callback can cancel it.
    val scrollJob = remember { mutableStateOf<Job?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // Created once per composition, with its own LazyListState, a callback that cancels the scroll
    // job, and a move callback that reorders rearrangeList through moveItem.
    val dragDropState = remember {
        DragDropState(
            LazyListState(),
            { scrollJob.value?.cancel() },
            { from: Int, to: Int -> moveItem(from, to, rearrangeList) }
        )
    }
    // Paging's item snapshot holds only the items loaded so far, without placeholders, so this
    // list can be shorter than itemCount.
    val pagedItems = resourcesFlow.itemSnapshotList.items
    // A drag must not be overwritten by fresh paging data, so the resync waits until no item is
    // dragged. Lists are compared by equality, so an unchanged page causes no refill.
    if (syncedItems.value != pagedItems && dragDropState.currentIndexOfDraggedItem == null) {
        syncedItems.value = pagedItems
        rearrangeList.clear()
        rearrangeList.addAll(pagedItems)
    }

    // Uses the DragDropState's list state, so drag offsets and auto-scroll work on the same list
    // that is shown.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131100726), RectangleShape),
        state = dragDropState.lazyListState,
        contentPadding = PaddingValues(dimensionResource(2131166117)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row count comes from paging, but each row's content comes from rearrangeList, so the
        // drawn order is the local, reordered one.
        items(
            count = resourcesFlow.itemCount,
            key = resourcesFlow.itemKey(),
            // Uses the previous item (or the first one) as the content type
            contentType = { index -> resourcesFlow[if (index != 0) index - 1 else index] }
        ) { index ->
            val folder = rearrangeList.getOrNull(index)
            // rearrangeList can be shorter than itemCount until the next resync, and rows past its
            // end draw nothing.
            if (folder != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(enabled) {
                            // pointerInput is keyed on enabled, so turning rearrange mode on or
                            // off restarts the gesture handler; while disabled, no drag is
                            // detected.
                            if (enabled) {
                                // A drag only starts after a long press, so plain taps still reach
                                // the item's click actions.
                                detectDragGesturesAfterLongPress(
                                    onDragStart = {
                                        dragDropState.onDragStart(index)
                                        val draggedIndex = dragDropState.currentIndexOfDraggedItem ?: 0
                                        fromOrder.intValue = rearrangeList[draggedIndex].order ?: 0
                                    },
                                    onDragEnd = {
                                        val draggedIndex = dragDropState.currentIndexOfDraggedItem ?: 0
                                        if (draggedIndex >= 0 && draggedIndex < resourcesFlow.itemCount) {
                                            // The end order is read from the paged list, not the
                                            // reordered copy, so it is the original order of the
                                            // item that sat at the drop index. For example,
                                            // dragging order 5 from index 0 onto index 2, whose
                                            // paged item has order 7, sends 5 and 7.
                                            toOrder.intValue = resourcesFlow[draggedIndex]?.order ?: 0
                                            // Gets the reordered list as well as both order values
                                            // and orderIndex.
                                            viewModel.getDragAndDroFolder(
                                                fromOrder.intValue,
                                                toOrder.intValue,
                                                orderIndex,
                                                context,
                                                rearrangeList
                                            )
                                            // The resync at the top of this function only runs
                                            // while currentIndexOfDraggedItem is null.
                                            dragDropState.onDragInterrupted()
                                        }
                                    },
                                    onDragCancel = { dragDropState.onDragInterrupted() },
                                    onDrag = { change, offset ->
                                        change.consume()
                                        dragDropState.onDrag(offset)
                                        if (scrollJob.value?.isActive != true) {
                                            // Scroll the list while the dragged item is past its edge
                                            val overScroll = dragDropState.checkForOverScroll().takeIf { it != 0f }
                                            // A non-zero overscroll scrolls the list once by that
                                            // amount; the isActive check above starts the next
                                            // step only after this one ends.
                                            if (overScroll != null) {
                                                scrollJob.value = coroutineScope.launch {
                                                    dragDropState.lazyListState.scrollBy(overScroll)
                                                }
                                            } else {
                                                // Once the dragged item is back inside the list
                                                // edges, any scroll still pending is stopped.
                                                scrollJob.value?.cancel()
                                            }
                                        }
                                    }
                                )
                            }
                        }
                ) {
                    // moveItem keeps the dragged folder at currentIndexOfDraggedItem, so the row
                    // at that index is the one that follows the finger.
                    val isDragging = index == dragDropState.currentIndexOfDraggedItem
                    // Only the dragged row is shifted, by elementDisplacement, and the same value
                    // sets its shadow; every other row gets 0 for both.
                    Column(
                        modifier = Modifier
                            .zIndex(1f)
                            .graphicsLayer(
                                translationY = dragDropState.elementDisplacement.takeIf { isDragging } ?: 0f,
                                shadowElevation = dragDropState.elementDisplacement.takeIf { isDragging } ?: 0f
                            )
                    ) {
                        // modifiedBy is shown only for "SchoolResource"; for every other type it
                        // is null. The background colour changes while the row is dragged.
                        ResourcesLazyItemView(
                            displayName = folder.displayName,
                            createdAt = folder.createdAt,
                            fileSize = folder.fileSize,
                            isShared = folder.isShared,
                            isRearrange = enabled,
                            backgroundColor = if (isDragging) 2131100639 else 2131100726,
                            modifiedBy = if (resourceType == "SchoolResource") folder.modifiedBy else null,
                            painter = resourcePainter(folder.uploadType, folder.fileExtension),
                            onClickShowButtonSheet = { onClickShowButtonSheet(folder) },
                            onClickAction = { onClickAction(folder) }
                        )
                        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131166103)))
                    }
                }
            }
        }

        // The footer depends on the append state: a spinner while the next page loads, spacing
        // when idle, or a snackbar on error.
        when (resourcesFlow.loadState.append) {
            is LoadState.Loading -> item {
                CircularProgressIndicator()
            }

            is LoadState.NotLoading -> item {
                // The bottom spacing differs for "GlobalResource".
                Spacer(
                    modifier = Modifier.padding(
                        bottom = dimensionResource(
                            if (resourceType != "GlobalResource") 2131166126 else 2131166103
                        )
                    )
                )
            }

            is LoadState.Error -> item {
                // Needs context to be a TeacherDashboardActivity to get the snackbar's coordinator
                // layout; with any other activity the cast fails.
                val layout = (context as TeacherDashboardActivity).getCoordinatorLayout()
                val error = resourcesFlow.loadState.append as LoadState.Error
                // Keyed on the error object, so each new error shows one snackbar instead of one
                // per recomposition.
                LaunchedEffect(error) {
                    SnackBarUtil.showErrorSnackBar(layout, error.error.message.toString())
                }
            }
        }
    }
}

/**
 * Draws the icon only when isSelected is true; with null or false it draws nothing. visible only
 * picks the tint.
 */
@Composable
public fun RearrangeIconView(visible: Boolean, isSelected: Boolean? = null, onClickAction: () -> Unit) {
    if (isSelected == true) {
        MstIcon(
            painter = painterResource(2131231362),
            tint = if (visible) colorResource(2131100643) else colorResource(2131099888),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = colorResource(2131100601)),
                    onClick = { onClickAction() }
                )
                .size(dimensionResource(2131166117)),
            contentDescription = "Rearrange icon"
        )
    }
}

/**
 * Draws a handle bar and spacer above ResourcesButtonSheetView, and passes it one lambda per
 * action that fills a Bundle and navigates.
 */
@Composable
public fun SubResourcesButtonSheetActionView(
    context: FragmentActivity,
    isFolder: Boolean,
    resourceType: String,
    displayName: String,
    orderId: Int,
    parentFolderId: Int,
    uploadType: Int,
    name: String,
    fileSize: String,
    fileId: Int,
    url: String,
    uploadTypeName: String,
    navController: NavController,
    onClickDownloadResource: (Boolean) -> Unit,
    onClickDeleteResource: () -> Unit,
    onClickModalBottomSheet: () -> Unit
) {
    // One Bundle is created per composition and shared by every action lambda below, so each
    // action writes its keys into that same object.
    val bundle = Bundle()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(2131166117))
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Handle bar at the top of the sheet
        Card(
            modifier = Modifier
                .height(dimensionResource(2131166106))
                .width(dimensionResource(2131166127)),
            shape = ShapeDefaults.Large,
            colors = CardDefaults.cardColors(containerColor = colorResource(2131100731))
        ) {}
    }
    Spacer(modifier = Modifier.height(dimensionResource(2131166115)))
    // Arguments are passed by position, so the lambdas must stay in the order of
    // ResourcesButtonSheetView's parameters.
    ResourcesButtonSheetView(
        isFolder,
        {
            // The file and link actions differ only in UPLOAD_TYPE; both go to destination
            // 2131362032 with fileId as ORDER_ID and then call onClickModalBottomSheet.
            bundle.putString("UPLOAD_TYPE", "File")
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putInt("ORDER_ID", fileId)
            bundle.putInt("PARENT_FOLDER_ID", uploadType)
            navController.navigate(2131362032, bundle, null, null)
            onClickModalBottomSheet()
        },
        {
            bundle.putString("UPLOAD_TYPE", "Link")
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putInt("ORDER_ID", fileId)
            bundle.putInt("PARENT_FOLDER_ID", uploadType)
            navController.navigate(2131362032, bundle, null, null)
            onClickModalBottomSheet()
        },
        parentFolderId,
        {
            // orderId is passed here as PARENT_FOLDER_ID, and the sheet is closed after
            // navigating.
            bundle.putInt("PARENT_FOLDER_ID", orderId)
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putString("DISPLAY_NAME", displayName)
            navController.navigate(2131362028, bundle, null, null)
            onClickModalBottomSheet()
        },
        { isDownload: Boolean -> onClickDownloadResource(isDownload) },
        { ResourcesUtils.openLink(context, url) },
        resourceType,
        {
            // This action and the next navigate without calling onClickModalBottomSheet.
            bundle.putInt("FOLDER_ID", orderId)
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putString("DISPLAY_NAME", displayName)
            navController.navigate(2131362030, bundle, null, null)
        },
        {
            // ORDER_ID is always 0 here, and the upload type is stored as an Int under
            // UPLOAD_TYPE, while other actions store a String under that key.
            bundle.putInt("FOLDER_ID", orderId)
            bundle.putString("FOLDER_NAME", name)
            bundle.putInt("ORDER_ID", 0)
            bundle.putInt("PARENT_FOLDER_ID", uploadType)
            bundle.putInt("UPLOAD_TYPE", parentFolderId)
            navController.navigate(2131362029, bundle, null, null)
        },
        {
            // A parentFolderId of 0 leads to destination 2131362031 with a short set of arguments.
            // Any other value leads to 2131362032 with the full file details: name, size and URL.
            if (parentFolderId == 0) {
                bundle.putString("UPLOAD_TYPE", uploadTypeName)
                bundle.putInt("FOLDER_ID", orderId)
                bundle.putString("DISPLAY_NAME", displayName)
                bundle.putInt("ORDER_ID", fileId)
                navController.navigate(2131362031, bundle, null, null)
            } else {
                bundle.putString("DISPLAY_NAME", displayName)
                bundle.putInt("FOLDER_ID", orderId)
                bundle.putInt("ORDER_ID", fileId)
                bundle.putInt("PARENT_FOLDER_ID", uploadType)
                bundle.putString("UPLOAD_TYPE", uploadTypeName)
                bundle.putString("FILE_NAME", name)
                bundle.putString("FILE_SIZE", fileSize)
                bundle.putString("URL", url)
                navController.navigate(2131362032, bundle, null, null)
            }
        },
        { onClickDeleteResource() }
    )
}
