/*
 * Shows a searchable, pull-to-refresh list of school teaching resources backed by paging data,
 * with a bottom bar for going back and uploading, and hosts the download and delete-confirmation
 * flows. SchoolResourcesView takes its state and paging stream from SchoolResourcesViewModel
 * unless items are passed in, sends search and delete events to the model, and hands the paging
 * items to SchoolPagingResourcesView to draw the rows. Row clicks choose by upload type between
 * navigation, ResourcesUtils.openUrl and the download callback, while long clicks and the upload
 * button report the current tab to the caller. The showDownload and showDelete flags come from the
 * caller, and onClickDownloadResource and onClickDeleteResource are called with false when each
 * flow finishes.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstButton
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesEvent
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.DeleteConfirmationDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil

/**
 * Draws the paging items as a reorderable list of rows that show only text. Plain clicks always
 * reach onClickAction, and long clicks reach onClickShowButtonSheet only when hideActions is
 * false.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SchoolPagingResourcesView(
    resourcesFlow: LazyPagingItems<out Any>,
    hideActions: Boolean,
    context: FragmentActivity,
    model: SchoolResourcesViewModel = viewModel(),
    onClickAction: (Any) -> Unit,
    onClickShowButtonSheet: (Any) -> Unit
) {
    // This list is cleared and refilled from the loaded paging items whenever they change, so it
    // always mirrors what the pager has loaded so far.
    val resources = remember { mutableStateListOf<Any>() }
    // These are the loaded items without placeholders, so rows appear only for data that has
    // actually arrived.
    val loadedItems = resourcesFlow.itemSnapshotList.items
    // Compose compares effect keys with equals, so a reload that yields an equal list does not
    // rebuild the rows.
    LaunchedEffect(loadedItems) {
        // Replacing the whole list also drops any order the user set by dragging, so every paging
        // update restores the pager's order.
        resources.clear()
        resources.addAll(loadedItems)
    }
    // Drag state lives in remember so it survives recomposition. The lambdas below read and write
    // these holders directly.
    val draggedIndex = remember { mutableIntStateOf(0) }
    val targetIndex = remember { mutableIntStateOf(0) }
    val draggedItem = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    // The move lambda removes the item at from and reinserts it at to. For example, with
    // [A,B,C,D], from 0 and to 2 gives A out, leaving [B,C,D], then [B,C,A,D].
    val dragDropState = remember {
        DragDropState(
            LazyListState(),
            { item: Any? -> draggedItem.value = item },
            { from: Int, to: Int -> resources.add(to, resources.removeAt(from)) }
        )
    }

    // The list scrolls with the drag state's own LazyListState, so dragging and scrolling act on
    // the same position.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.white)),
        state = dragDropState.lazyListState,
        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.padding105))
    ) {
        itemsIndexed(resources) { index, resource ->
            // reading through the paging items keeps the next page loading; until the effect
            // above refills the list, a shorter new load may not reach this index
            if (index < resourcesFlow.itemCount) resourcesFlow[index]
            // Items that are not ResourcesFolder, or have no display name, render as an empty row
            // that can still be clicked.
            Text(
                text = (resource as? ResourcesFolder)?.displayName.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = { onClickAction(resource) },
                        onLongClick = {
                            if (!hideActions) {
                                onClickShowButtonSheet(resource)
                            }
                        }
                    )
            )
        }
    }
}

/**
 * Builds the whole school-resources screen and keeps the search text, tab name and delete language
 * in local state. Everything else, including loading, errors and the paging data, is read from the
 * model or the caller on each recomposition.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun SchoolResourcesView(
    resourceId: Int,
    displayName: String,
    uriOrLink: String,
    uploadTypeName: String,
    hideActions: Boolean,
    showDelete: Boolean? = false,
    showDownload: Boolean? = false,
    items: LazyPagingItems<Any>? = null,
    navController: NavController,
    model: SchoolResourcesViewModel = viewModel(),
    onClickDownloadResource: (String, String, Boolean) -> Unit,
    onClickDeleteResource: (Boolean) -> Unit,
    onHideDragIcon: (Boolean) -> Unit,
    onClickUploadShowButtonSheet: (String) -> Unit,
    onClickAction: (String, Any) -> Unit
) {
    // This cast throws if the composition is not hosted in a FragmentActivity, so the screen must
    // be shown inside one.
    val context = LocalContext.current as FragmentActivity
    // Every assignment in this function sets it to "SchoolResource". It feeds the folder route,
    // the action-sheet and upload callbacks, and the bottom bar check.
    var activeTab by remember {
        mutableStateOf("SchoolResource")
    }
    var editedText by remember {
        mutableStateOf("")
    }
    // No code in this function assigns it again, so every delete event carries "en".
    var language by remember {
        mutableStateOf("en")
    }
    // Holds the text of the last search sent. Both values start equal, so the first run of the
    // search effect sends nothing.
    val lastSearchedText = remember { mutableStateOf("") }
    val state = model.state.value
    // Items passed by the caller take priority, and the model's stream is collected only when none
    // are given.
    val resourcesFlow = items ?: model.pagingData.collectAsLazyPagingItems()

    // Because the effect is keyed by the message, the same message arriving twice in a row is
    // shown once. Null or blank messages are skipped.
    LaunchedEffect(key1 = state.message, block = {
        if (state.message != null && state.message.isNotBlank()) {
            context.show(context.getString(R.string.error), state.message.capitalizeFirstLetter())
        }
    })

    // Errors follow the same rule as messages: each new non-blank value is shown once under the
    // error title.
    LaunchedEffect(key1 = state.error, block = {
        if (state.error != null && state.error.isNotBlank()) {
            context.show(context.getString(R.string.error), state.error.capitalizeFirstLetter())
        }
    })

    // This also runs for the first, empty value. The drag icon is shown only while the query is
    // blank. A search event goes out whenever the text differs from the last search, so clearing
    // the field searches again.
    LaunchedEffect(key1 = editedText, block = {
        onHideDragIcon(editedText.isBlank())
        if (editedText != lastSearchedText.value) {
            lastSearchedText.value = editedText
            model.onEvent(
                TeachingResourcesEvent.SchoolResourceSearchText(editedText)
            )
        }
    })

    // These sizes are reused below. padding2 sizes the folder icon, padding205 pads the column and
    // bar, padding05 gives bottom and gap spacing, padding3 sets the top gap and corner radius,
    // and padding5 sets the button heights.
    val spacePadding1 = dimensionResource(id = R.dimen.padding2)
    val spacePadding2 = dimensionResource(id = R.dimen.padding205)
    val spacePadding3 = dimensionResource(id = R.dimen.padding05)
    val spacePadding4 = dimensionResource(id = R.dimen.padding3)
    val spacePadding5 = dimensionResource(id = R.dimen.padding5)

    // Pulling to refresh resends the current query, even when it matches lastSearchedText. The
    // spinner follows model.isLoading, which is a separate flag from state.isLoading used below.
    val pullRefreshState = rememberPullRefreshState(refreshing = model.isLoading.value, onRefresh = {
        model.onEvent(
            TeachingResourcesEvent.SchoolResourceSearchText(editedText)
        )
    })

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white))
                .padding(horizontal = spacePadding2)
                .padding(bottom = spacePadding3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress bar appears above the list, and the list stays in place while loading.
            if (state.isLoading) {
                CircularProgressBar()
            }

            // The field stays visible while a query is typed, even if it returns no items, so the
            // user can still clear it. With no items and a blank query it is hidden.
            if ((resourcesFlow.itemCount != 0 || editedText.isNotBlank()) && !hideActions) {
                Spacer(
                    modifier = Modifier
                        .padding(top = spacePadding4)
                )
                InputTextField(
                    value = editedText,
                    fieldPlaceHolder = context.getString(R.string.searchResources),
                    onValueChange = {
                        editedText = it
                    },
                )
            }

            // The empty-search message waits for endOfPaginationReached. While the first page is
            // still loading with zero items, the branch below draws the empty paging list instead.
            if (editedText.isNotBlank() && resourcesFlow.itemCount == 0 && resourcesFlow.loadState.append.endOfPaginationReached) {
                EmptyMessageView(
                    painter = painterResource(id = R.drawable.ic_bonus),
                    text = stringResource(
                        id = R.string.noResourcesMatchYourSearchPleaseTrySomeOtherKeywords
                    )
                )
            } else {
                // With a blank query, zero items and paging finished, the screen reads as having
                // no uploads.
                if (resourcesFlow.itemCount == 0 && resourcesFlow.loadState.append.endOfPaginationReached) {
                    EmptyMessageView(
                        painter = painterResource(id = R.drawable.ic_bonus),
                        text = stringResource(
                            id = R.string.youHavenUploadedAnyResourcesYet
                        )
                    )
                } else {
                    // A row click sets the tab to "SchoolResource". A folder opens on its own screen
                    // (as on My resources), a link opens its own address, and a file passes its
                    // address with true as the third argument.
                    SchoolPagingResourcesView(
                        resourcesFlow = resourcesFlow,
                        hideActions = hideActions,
                        context = context,
                        model = model,
                        onClickAction = { resource ->
                            activeTab = "SchoolResource"
                            val row = resource as? ResourcesFolder
                            when (row?.uploadType) {
                                // The tab is set just above, so a folder with id 42 navigates to
                                // "folder/42/SchoolResource".
                                0 -> navController.navigate("folder/${row.id}/$activeTab")
                                // Type 2 opens the row's url as a link. Every other type, and any
                                // item that is not a ResourcesFolder, goes to the download
                                // callback with true.
                                2 -> ResourcesUtils.openUrl(context, row.url.orEmpty())
                                else -> onClickDownloadResource(row?.url.orEmpty(), "", true)
                            }
                        },
                        onClickShowButtonSheet = { resource ->
                            onClickAction(activeTab, resource)
                        }
                    )
                }
            }
        }
        // The bottom bar is hidden while actions are hidden, while the state reports loading, or
        // when the tab is "GlobalResource".
        if (!hideActions && !state.isLoading && activeTab != "GlobalResource") {
            // The bar shares the outer Box with the list and is drawn over its bottom-left corner.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacePadding2)
                        .padding(vertical = spacePadding2),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Resets the tab, then leaves this screen through the back stack.
                    IconButton(
                        onClick = {
                            activeTab = "SchoolResource"
                            navController.popBackStack()
                        },
                        modifier = Modifier
                            .background(
                                color = colorResource(R.color.primary),
                                shape = RoundedCornerShape(spacePadding4)
                            )
                            .size(spacePadding5)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_folder),
                            tint = colorResource(id = R.color.white),
                            contentDescription = null,
                            modifier = Modifier.size(spacePadding1)
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = spacePadding3)
                    )
                    // The caller receives the tab name, so the upload sheet knows which collection
                    // it is for.
                    MstButton(
                        modifier = Modifier
                            .height(spacePadding5),
                        text = stringResource(id = R.string.upload),
                        onClick = {
                            onClickUploadShowButtonSheet(activeTab)
                        },
                        iconStyle = IconDrawableStyle(
                            R.drawable.ic_upload,
                            size = 20,
                            tint = R.color.white,
                            padding = 10
                        )
                    )
                }
            }
        }
        // The indicator is the last child of the Box before the dialogs, so it draws above the
        // list and the bottom bar.
        PullRefreshIndicator(
            refreshing = model.isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.primary)
        )

        //resources download
        if (showDownload == true) {
            // This download starts once each time showDownload turns true for a file.
            // Recompositions that still see showDownload as true do not start it again.
            LaunchedEffect(uriOrLink) {
                // The address is the fixed prefix joined with uriOrLink, and the file name is
                // displayName.
                DownloadUtil.downloadFile(
                    context,
                    "https://files.example$uriOrLink",
                    displayName,
                    true
                )
                // A row click calls this callback with true and the file address. Here it is
                // called with false and blank values once downloadFile has returned.
                onClickDownloadResource("", "", false)
            }
        }

        //resources delete
        if (showDelete == true) {
            // Both dialog actions call onClickDeleteResource(false) to close the dialog. Only
            // action two sends the delete, for resourceId in language.
            DeleteConfirmationDialog(
                title = stringResource(id = R.string.deleteSharedResource),
                message = stringResource(
                    id = R.string.youAreAboutToDeleteAResourceFromYourResourceCollection
                ),
                onCancel = {
                    onClickDeleteResource(false)
                },
                onConfirm = {
                    model.onEvent(
                        TeachingResourcesEvent.DeleteSchoolResources(
                            activeEducatorTab = uploadTypeName,
                            resourceId = resourceId,
                            language = language
                        )
                    )
                    onClickDeleteResource(false)
                }
            )
        }
    }
}
