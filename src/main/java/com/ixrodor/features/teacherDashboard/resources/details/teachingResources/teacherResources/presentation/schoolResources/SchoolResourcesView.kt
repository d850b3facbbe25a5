/*
 * Shows a paged, searchable school-resource list with pull-to-refresh, long-press drag reordering,
 * a back button, an add button, a download trigger and a delete confirmation dialog.
 * SchoolResourcesView owns the search query, an upload-type state and the error dialogs. It takes
 * the passed-in paged items or collects the view model's flow, then shows one of two empty
 * messages or SchoolPagingResourcesView. That view copies the loaded pages into a local list, and
 * drag moves change only that copy. Downloads and deletions follow caller-owned flags, and the
 * view hands them back through callbacks after acting.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ixrodor.R
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstButton
import com.ixrodor.extensions.alertDialogue
import com.ixrodor.extensions.string
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.limitCharTextFieldView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDialogBox
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.isEmpty

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Draws the loaded items as numbered rows. A tap on a row calls onClickAction, the trailing icon
 * calls onClickShowButtonSheet, and a long press followed by movement drags the row.
 */
@Composable
fun SchoolPagingResourcesView(
    resourcesFlow: LazyPagingItems<MedicalResourcesListData>,
    isRefreshing: Boolean,
    context: FragmentActivity,
    model: SchoolResourcesViewModel = viewModel(),
    onClickAction: (MedicalResourcesListData) -> Unit,
    onClickShowButtonSheet: (MedicalResourcesListData) -> Unit,
) {
    // The LazyColumn reads this copy and drag moves change it; remember keeps it across
    // recompositions until the effect below refills it.
    val mediaMusicList: SnapshotStateList<MedicalResourcesListData> =
        remember { mutableStateListOf() }
    // This runs whenever the loaded pages change, so the list mirrors the pages loaded so far, and
    // an order changed by dragging lasts until the paged items change. Only loaded items are
    // copied; null placeholders are dropped.
    LaunchedEffect(resourcesFlow.itemSnapshotList.items) {
        // Clearing before addAll makes a new snapshot replace the rows instead of appending to
        // them, which would otherwise show every earlier page twice.
        mediaMusicList.clear()
        mediaMusicList.addAll(resourcesFlow.itemSnapshotList.items)
    }

    // draggedIndex and overscrollIndex go back to 0 on drag end or cancel, and 0 is also a real
    // row index, so 0 alone does not mean no drag is running.
    val draggedIndex = remember { mutableIntStateOf(0) }
    val overscrollIndex = remember { mutableIntStateOf(0) }
    // The Job stays in state so end, cancel and DragDropState's callback can all cancel the same
    // one; the safe call skips cancelling while it is null.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    // Built once, with the LazyListState the LazyColumn uses, so drag positions and scroll
    // positions refer to the same list. The move lambda removes and then reinserts: for [A,B,C,D]
    // with from=0 and to=2, removeAt(0) leaves [B,C,D] and add(2, A) gives [B,C,A,D].
    val dragDropState = remember {
        DragDropState(
            LazyListState(),
            { overscrollJob.value?.cancel() },
            { from, to ->
                mediaMusicList.add(to, mediaMusicList.removeAt(from))
            }
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white), RectangleShape),
        state = dragDropState.lazyListState,
        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.listPadding))
    ) {
        // Rows are bound by index, not by key, so after a move each slot shows whatever item now
        // sits at its index.
        items(mediaMusicList.size) {
            val item = mediaMusicList[it]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickAction(item) }
                    .pointerInput(Unit) {
                        // The drag starts only after a long press, so taps still reach clickable
                        // and plain swipes still scroll the list.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { offset ->
                                draggedIndex.intValue = mediaMusicList.indexOf(item)
                                overscrollIndex.intValue = draggedIndex.intValue
                                scope.launch {
                                    // The DragDropState calls run in the composition's coroutine
                                    // scope, which is cancelled when this view leaves the
                                    // composition.
                                    dragDropState.onDragStart(offset)
                                }
                            },
                            onDrag = { change, offset ->
                                change.consume()
                                scope.launch {
                                    dragDropState.onDrag(offset = offset)
                                }
                            },
                            onDragEnd = {
                                scope.launch {
                                    // End and cancel run the same cleanup, so an interrupted drag
                                    // leaves the same state as a finished one.
                                    dragDropState.onDragInterrupted()
                                    draggedIndex.intValue = 0
                                    overscrollIndex.intValue = 0
                                    overscrollJob.value?.cancel()
                                }
                            },
                            onDragCancel = {
                                scope.launch {
                                    dragDropState.onDragInterrupted()
                                    draggedIndex.intValue = 0
                                    overscrollIndex.intValue = 0
                                    overscrollJob.value?.cancel()
                                }
                            }
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drag handle is hidden while the list is in its refreshing mode
                if (!isRefreshing) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_drag),
                        tint = colorResource(id = R.color.alphaDark23),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The number is the display index plus one and follows the reordered copy, so a
                // row moved from index 0 to index 2 is labelled 3.
                Text(
                    text = "${it + 1} ${item.displayName}",
                    modifier = Modifier.weight(1F)
                )
                // This icon has its own clickable, so a tap on it opens the sheet rather than
                // running the row's onClickAction.
                Icon(
                    painter = painterResource(id = R.drawable.ic_more_vertical),
                    tint = colorResource(id = R.color.primaryText),
                    contentDescription = null,
                    modifier = Modifier.clickable { onClickShowButtonSheet(item) }
                )
            }
        }
    }
}


/**
 * resourceId, displayName, uriOrLink and uploadTypeName describe the resource currently chosen for
 * download or deletion. The caller controls showDownload and showDialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SchoolResourcesView(
    resourceId: Int,
    displayName: String,
    uriOrLink: String,
    uploadTypeName: String,
    isRefreshing: Boolean,
    showDialog: Boolean? = false,
    showDownload: Boolean? = false,
    items: LazyPagingItems<MedicalResourcesListData>? = null,
    navController: NavController,
    model: SchoolResourcesViewModel = viewModel(),
    onClickDownloadResource: (String, String, Boolean) -> Unit,
    onClickDeleteResource: (Boolean) -> Unit,
    onHideDragIcon: (Boolean) -> Unit,
    onClickUploadShowButtonSheet: (MutableState<String>) -> Unit,
    onClickAction: (MedicalResourcesListData, MutableState<String>) -> Unit
) {
    val context = LocalContext.current as FragmentActivity
    // Starts as "SchoolResource" and is handed as a MutableState to the upload and action
    // callbacks, which may change it. Its value decides what a row tap does and whether the bottom
    // buttons are shown.
    val uploadType = remember { mutableStateOf("SchoolResource") }
    val query = remember { mutableStateOf("") }
    // Never changed here and used only when a deletion is confirmed.
    val locale = remember { mutableStateOf("en") }

    val uiState: TeachingResourcesState = model.uiState
    // The local items shadows the parameter: a LazyPagingItems passed in takes priority, and
    // otherwise the model's paging flow is collected.
    val items = items ?: model.pagingDataFlow.collectAsLazyPagingItems()

    // Keyed on the flag, so the dialog appears once each time hasError becomes true, not on every
    // recomposition. Its retry reloads without passing the current query.
    LaunchedEffect(key1 = uiState.hasError) {
        if (uiState.hasError) {
            context.alertDialogue(
                message = uiState.errorMessage,
                positiveButtonText = context.string(R.string.retry),
                title = context.string(R.string.btnTxtError),
                onClickAction = {
                    model.loadData()
                }
            )
        }
    }
    // Works like the error dialog above but is keyed on hasRetryError, and its button calls retry
    // instead of loadData.
    LaunchedEffect(key1 = uiState.hasRetryError) {
        if (uiState.hasRetryError) {
            context.alertDialogue(
                message = uiState.retryErrorMessage,
                positiveButtonText = context.string(R.string.retrySentence),
                title = context.string(R.string.btnTxtError),
                onClickAction = {
                    model.retry()
                }
            )
        }
    }

    // Runs on first composition and on every query change, so it also does the initial load, and
    // each keystroke starts a new load. An empty query passes true to onHideDragIcon; any other
    // query passes false.
    LaunchedEffect(key1 = query.value) {
        if (query.value == "") {
            onHideDragIcon(true)
        } else {
            onHideDragIcon(false)
        }
        model.loadData(query.value)
    }

    val backIconSize = dimensionResource(id = R.dimen.backIconSize)
    val screenPadding = dimensionResource(id = R.dimen.screenPadding)
    val spacing = dimensionResource(id = R.dimen.spacing)
    val cornerRadius = dimensionResource(id = R.dimen.cornerRadius)
    val addButtonSize = dimensionResource(id = R.dimen.addButtonSize)

    // The indicator follows model.isLoading. Setting it to true before the reload shows the
    // spinner at once, and the reload keeps the current query.
    val pullRefreshState =
        rememberPullRefreshState(refreshing = model.isLoading.value, onRefresh = {
            model.isLoading.value = true
            model.loadData(query.value)
        })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white), RectangleShape)
                .padding(horizontal = screenPadding)
                .padding(bottom = spacing),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // uiState.isLoading is a separate flag from model.isLoading, which drives the pull
            // indicator.
            if (uiState.isLoading)
                CircularProgressBar()

            // While refreshing, the search field is hidden. Otherwise it shows when there are
            // items or when the query is empty.
            if ((items.itemCount != 0 || isEmpty(query.value)) && !isRefreshing) {
                Spacer(modifier = Modifier.padding(top = cornerRadius))
                limitCharTextFieldView(
                    value = query.value,
                    onValueChange = { query.value = it },
                    label = context.string(com.ixrodor.components.R.string.searchResource)
                )
            }
            when {
                // An empty message appears only once append has reached the end of pagination.
                // While the first page is still loading with zero items, the else branch runs and
                // draws an empty list instead.
                isEmpty(query.value) && (items.itemCount == 0) && items.loadState.append.endOfPaginationReached -> {
                    EmptyMessageView(
                        painter = painterResource(id = R.drawable.ico_no_resource),
                        text = stringResource(R.string.youHaveNoSchoolResources)
                    )
                }

                // Same check as above, but for a non-empty query, so it shows the no-match text
                // instead of the no-resources text.
                isNotEmpty(query.value) && (items.itemCount == 0) && items.loadState.append.endOfPaginationReached -> {
                    EmptyMessageView(
                        painter = painterResource(id = R.drawable.ico_no_resource),
                        text = stringResource(R.string.noMatchingResult)
                    )
                }

                else -> {
                    SchoolPagingResourcesView(
                        items,
                        isRefreshing,
                        context,
                        model,
                        onClickAction = { resource ->
                            if (uploadType.value == "SchoolResource") {
                                onClickDownloadResource(resource.displayName, resource.uriOrLink, true)
                            } else {
                                navController.navigateUp()
                            }
                        },
                        onClickShowButtonSheet = { resource ->
                            onClickAction(resource, uploadType)
                        }
                    )
                }

            }
        }
        // Hidden while refreshing, while uiState reports loading, or when uploadType is
        // "GlobalResource".
        if (!isRefreshing && !uiState.isLoading && uploadType.value != "GlobalResource")
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = screenPadding)
                        .padding(vertical = screenPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {

                    // Resets uploadType to "SchoolResource" before leaving. If the NavController
                    // has no entry to pop, the activity's back dispatcher handles the back press.
                    IconButton(
                        onClick = {
                            uploadType.value = "SchoolResource"
                            if (!navController.popBackStack()) {
                                context.onBackPressedDispatcher.onBackPressed()
                            }
                        },
                        modifier = Modifier
                            .background(
                                colorResource(id = R.color.primary),
                                RoundedCornerShape(cornerRadius)
                            )
                            .size(addButtonSize)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ico_back_chevron),
                            contentDescription = null,
                            modifier = Modifier.size(backIconSize),
                            tint = colorResource(
                                id = R.color.white
                            )
                        )
                    }
                    // Padding on both sides of the spacer gives a gap of twice spacing between the
                    // back button and the add button.
                    Spacer(modifier = Modifier.padding(horizontal = spacing))


                    MstButton(
                        modifier = Modifier
                            .height(addButtonSize),
                        text = stringResource(R.string.addResources),
                        style = IconDrawableStyle(
                            drawable = R.drawable.ico_add,
                            startMargin = 20,
                            tintColorId = R.color.white,
                            padding = 10
                        ),
                        onClick = {
                            onClickUploadShowButtonSheet(uploadType)
                        },
                    )
                }
            }
        // Placed after the Column in the Box, so it is drawn over the content at the top.
        PullRefreshIndicator(
            refreshing = model.isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = colorResource(id = R.color.primary)
        )
        // This runs during composition, so the callback right after it is needed: it tells the
        // caller to clear the flag. If the flag stayed true, each recomposition would start
        // another download. The URL is a fixed base followed by uriOrLink.
        if (showDownload == true) {
            DownloadUtil.download(
                context,
                "https://files.example" + uriOrLink,
                displayName,
                true
            )
            onClickDownloadResource("", "", false)
        }


        // Dismiss and confirm both clear the flag through onClickDeleteResource(false). Confirm
        // first asks the model to delete the resource using uploadTypeName, resourceId and the
        // locale.
        if (showDialog == true) {
            MstDialogBox(
                title = stringResource(R.string.delete),
                message = stringResource(R.string.areYouSureYouWishtoDeleteThisResource),
                onDismiss = {
                    onClickDeleteResource(false)
                },
                onConfirm = {
                    model.deleteResource(context, uploadTypeName, resourceId, locale.value)
                    onClickDeleteResource(false)
                }
            )

        }
    }
}
