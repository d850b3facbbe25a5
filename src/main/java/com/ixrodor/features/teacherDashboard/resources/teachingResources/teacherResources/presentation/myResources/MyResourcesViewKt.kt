/*
 * Shows a teacher's own resources as a searchable, pull-to-refresh paged list, with empty-state
 * messages and buttons to create a folder or upload. MyResourcesView reads the view model's UI
 * state and paging data and passes the paged items to MyPagingResourcesView. That view copies the
 * loaded rows into a local list that drag moves reorder, and draws each row with
 * ResourcesLazyItemView and an icon from fileTypeIconPainter. Downloads and the delete dialog are
 * driven by the caller's showDownload and showDelete flags, and the caller clears them through
 * callbacks. ResourcesButtonSheetView builds the action sheet for one resource from
 * BottomSheetItemView rows.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstLargeButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstSearchTextFieldView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.deleteConfirmationDialog
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.chatroom.utils.isEmpty2
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * One tappable row of an action sheet: a tinted icon and a label inside a card that fills the
 * width.
 */
@Composable
fun BottomSheetItemView(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    color: Color = colorResource(id = R.color.blue),
    badge: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // The card carries the outer padding, so rows stack with a bottom gap between them and keep a
    // horizontal inset.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding205))
            .padding(bottom = dimensionResource(id = R.dimen.padding105)),
        shape = ShapeDefaults.ExtraSmall,
    ) {
        // The whole row is clickable even when onClick is null; a tap then does nothing. A ripple
        // is drawn only when badge is given, and badge is read as a color resource id for it. With
        // the default null badge there is no press indication.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = badge?.let { ripple(color = colorResource(id = it)) },
                    onClick = { onClick?.invoke() }
                )
                .padding(dimensionResource(id = R.dimen.padding205)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(id = R.dimen.padding3)),
                painter = painter,
                tint = color
            )
            MstText(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.padding105)),
                text = text,
                color = R.color.dark
            )
        }
    }
}

/**
 * Centred placeholder for an empty list: an optional grey icon above optional grey text, filling
 * the space it gets.
 */
@Composable
fun EmptyMessageView(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    text: String? = null,
    ) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is left out entirely when painter is null, so only the text shows.
        painter?.let {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(id = R.dimen.padding10)),
                painter = it,
                tint = colorResource(id = R.color.grayestAlt)
            )
        }
        // A null text is drawn as an empty string, so the text row and its top padding are still
        // laid out.
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding105)),
            text = text ?: "",
            color = R.color.grayestAlt,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Lays out the paged resources in a LazyColumn driven by a local copy of the loaded rows, so drag
 * moves can reorder that copy without touching the paging data. isEditable is passed to each row
 * as its selected flag, which shows the drag handle and hides the menu.
 */
@Composable
fun MyPagingResourcesView(
    resourcesFlow: LazyPagingItems<MyResourcesDataClass>,
    isEditable: Boolean,
    context: FragmentActivity,
    viewModel: MyResourcesViewModel,
    onClickAction: (MyResourcesDataClass) -> Unit,
    onClickShowButtonSheet: (MyResourcesDataClass) -> Unit,
) {
    // The remembered list is refilled from the paging snapshot whenever its rows change (refilled
    // during composition, the write would start the composition again, endlessly). It stays the same
    // instance, so the move lambda in DragDropState always edits the list that LazyColumn shows.
    val resourcesList = remember() { mutableStateListOf<MyResourcesDataClass?>() }
    // itemSnapshotList.items holds only the loaded entries, without placeholders. The effect below
    // is keyed on this list, so it restarts only when the list differs by equality.
    val snapshotItems = resourcesFlow.itemSnapshotList.items
    LaunchedEffect(snapshotItems) { resourcesList.clear(); resourcesList.addAll(snapshotItems) }
    // index and secondIndex are both set to the row that was long-pressed.
    val index = remember { mutableIntStateOf(0) }
    val secondIndex = remember { mutableIntStateOf(0) }
    // Holds the item picked for moving; the first DragDropState callback clears it to null.
    val dropIndexState: MutableState<MyResourcesDataClass?> = remember { mutableStateOf(null) }
    val scope = rememberCoroutineScope()
    // Created once and remembered, so the LazyListState and both lambdas live as long as this
    // composable. The move lambda takes the item out at fromIndex and puts it back at toIndex:
    // with [A, B, C], moving 0 to 2 gives removeAt(0) = A, leaving [B, C], then add(2, A) gives
    // [B, C, A].
    val dragDropState = remember {
        DragDropState(
            LazyListState(),
            { dropIndexState.value = null },
            { fromIndex: Int, toIndex: Int ->
                resourcesList.add(toIndex, resourcesList.removeAt(fromIndex))
            }
        )
    }
    // Uses the drag state's LazyListState, so the scroll started on a long press and the drag
    // helper work on the same list position.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        state = dragDropState.lazyListState,
        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.padding105))
    ) {
        // Rows come from the local list, not straight from the paging items, so drag reorders are
        // what gets drawn.
        itemsIndexed(resourcesList) { itemIndex, item ->
            // reading the paging item lets the next page load near the end of the list; until the
            // effect above refills the list, a shorter new load may not reach this index
            if (itemIndex < resourcesFlow.itemCount) resourcesFlow[itemIndex]
            // The list is typed to allow nulls; a null entry draws nothing at its index.
            if (item != null) {
                // Subtitle is the modifier's name. The date string is reformatted by the row, and
                // the icon comes from the upload type and the file extension.
                ResourcesLazyItemView(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding205))
                        .padding(bottom = dimensionResource(id = R.dimen.padding105)),
                    title = item.displayName,
                    dateText = item.editedAt,
                    fileSize = item.fileSize,
                    isFavorite = item.isUserFavourite,
                    isSelected = isEditable,
                    subtitle = item.modifiedBy,
                    painter = fileTypeIconPainter(uploadType = item.uploadType, fileExtension = item.fileExtension),
                    onClick = {
                        // remembers where the drag started and which item is moved
                        index.intValue = itemIndex
                        secondIndex.intValue = itemIndex
                        dropIndexState.value = item
                        scope.launch { dragDropState.lazyListState.animateScrollToItem(itemIndex) }
                    },
                    onMore = {
                        onClickShowButtonSheet(item)
                    },
                    onOpenFolder = {
                        if (isEditable) {
                            // In editable mode the row's open action marks the item selected
                            // through the view model instead of opening it.
                            viewModel.updateIsSelect(item)
                        } else {
                            // Outside editable mode the caller decides what opening does;
                            // MyResourcesView navigates or downloads.
                            onClickAction(item)
                        }
                    }
                )
            }
        }
    }
}


/**
 * Screen for the user's own resources. It combines the search field, the list or an empty message,
 * the create and upload buttons, a pull-refresh indicator and the download or delete side actions.
 * Callbacks report user actions upward, while showDownload and showDelete come back down as flags
 * that the caller resets through onClickDownloadResource and onClickDeleteResource.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyResourcesView(
    resourceId: Int,
    displayName: String,
    uriOrLink: String,
    uploadTypeName: String,
    isEditable: Boolean,
    showDelete: Boolean? = false,
    showDownload: Boolean? = false,
    items: LazyPagingItems<MyResourcesDataClass>? = null,
    navController: NavController,
    model: MyResourcesViewModel = viewModel(),
    onClickDownloadResource: (String, String, Boolean?) -> Unit,
    onClickDeleteResource: (Boolean) -> Unit,
    onHideDragIcon: (Boolean) -> Unit,
    onClickUploadShowButtonSheet: (String) -> Unit,
    onClickAction: (MyResourcesDataClass, String) -> Unit
) {
    // The cast throws if the composition's context is not a FragmentActivity.
    val context = LocalContext.current as FragmentActivity
    // The path name is sent with navigation routes and sheet callbacks. It also picks whether the
    // create and upload buttons appear.
    val path = remember{
        mutableStateOf("MyResource")
    }
    // Search text is local state; every change reaches the view model through the effect below.
    val searchText = remember { mutableStateOf("") }
    // Passed to deleteResource as the language argument.
    val language = remember{
        mutableStateOf("en")
    }
    // Read on every recomposition, so message, error and isLoading changes show up on the next
    // frame.
    val uiState: TeachingResourcesState = model.getUiState()
    // A caller-supplied LazyPagingItems takes precedence; otherwise the model's paging flow is
    // collected here.
    val myResourceList =
        items ?: model.myResourcesPagingData.collectAsLazyPagingItems()
    // Keyed on the message, so each new message shows one toast. Clearing it sets the key back to
    // null, which lets the same text show again later.
    LaunchedEffect(uiState.message) {
        uiState.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearMessage()
        }
    }
    // Same pattern as the message effect, for errors.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }
    // Also runs on first composition with "", so the drag icon is shown (onHideDragIcon(false))
    // and searchResources("") runs once. Any non-empty search hides the drag icon.
    LaunchedEffect(searchText.value) {
        onHideDragIcon(searchText.value.isNotEmpty())
        model.searchResources(searchText.value)
    }
    val padding2 = dimensionResource(id = R.dimen.padding2)
    val padding205 = dimensionResource(id = R.dimen.padding205)
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding3 = dimensionResource(id = R.dimen.padding3)
    val padding5 = dimensionResource(id = R.dimen.padding5)
    // The refresh indicator follows isLoading, and pulling to refresh reruns the current
    // search text.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = model.isLoading.value,
        onRefresh = { model.refreshResources(searchText.value) }
    )

    // pullRefresh on the outer Box lets a pull anywhere over the list or the empty message start a
    // refresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = padding205)
                .padding(bottom = padding05),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner appears above the content while uiState.isLoading is true, separately
            // from the pull-refresh indicator.
            if (uiState.isLoading) {
                CircularProgressBar()
            }
            // The search field is shown only outside editable mode, and only when there are rows
            // or a search is already typed. This keeps it visible when a search returns nothing,
            // so the user can still change the text.
            if ((myResourceList.itemCount != 0 || searchText.value.isNotEmpty()) && isEditable.not()) {
                Spacer(modifier = Modifier.padding(top = padding3))
                MstSearchTextFieldView(
                    value = searchText.value,
                    placeHolder = getLocalizedString(context, R.string.searchResources),
                    onValueChange = { text ->
                        searchText.value = text
                    }
                )
            }

            // An empty message is shown only once paging reports end of pagination for appends and
            // has zero items. While the first load is still running, the paging view is shown
            // instead.
            if(searchText.value.isNotEmpty() && myResourceList.itemCount == 0 && myResourceList.loadState.append.endOfPaginationReached){
                EmptyMessageView(
                    painter = painterResource(R.drawable.ic_bonus),
                    text = stringResource(R.string.noResourcesMatchYourSearchPleaseTrySomeOtherKeywords))
            } else if(searchText.value.isEmpty2() && myResourceList.itemCount == 0 && myResourceList.loadState.append.endOfPaginationReached){
                // This branch covers the case where isEmpty2 holds for the search text, with the
                // same zero-item and end-of-pagination checks.
                EmptyMessageView(
                    painter = painterResource(R.drawable.ic_bonus),
                    text = stringResource(R.string.youHavenUploadedAnyResourcesYet))
            } else {
                // Also shown while loading and whenever items exist, whatever the search text.
                MyPagingResourcesView(
                    resourcesFlow = myResourceList,
                    isEditable =  isEditable,
                    context = context,
                    viewModel = model,
                    onClickAction = { item ->
                        // folders open in their own screen, everything else goes to the download callback
                        if (item.uploadType == 0) {
                            // uploadType 0 items are the ones drawn with the folder icon. The
                            // route carries the folder's resourceId and the current path name.
                            navController.navigate("folder/${item.resourceId}/${path.value}")
                        } else {
                            // The trailing true is passed as the callback's Boolean argument; the
                            // caller's handling of it is outside this screen.
                            onClickDownloadResource(item.resourceUrl.orEmpty(), item.displayName.orEmpty(), true)
                        }
                    },
                    onClickShowButtonSheet = { item ->
                        onClickAction(item, path.value)
                    }
                )
            }
        }

        // The create-folder and upload buttons float at the bottom-right. They are hidden in
        // editable mode, while loading, and when the path name is "GlobalResource".
        if(!isEditable && !uiState.isLoading && path.value !=  "GlobalResource") {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding205)
                    .padding(vertical = padding205),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The round folder button opens the create-folder route for the current path.
                    IconButton(
                        onClick = {
                            navController.navigate("createFolder/${path.value}")
                        },
                        modifier =
                        Modifier
                            .background(colorResource(id = R.color.primary), RoundedCornerShape(padding3))
                            .size(padding5)
                    ) {
                        MstPainterIconView(
                            modifier = Modifier.padding(padding2),
                            painter = painterResource(R.drawable.ic_folder),
                            tint = colorResource(id = R.color.white)
                        )
                    }
                    Spacer(modifier = Modifier.padding(horizontal = padding05))
                    // The check is against false, so a null isB2C hides the upload button just as
                    // true does.
                    if(UserUtil.isB2C == false){
                        // Upload does not start anything itself. It hands the path to the caller,
                        // which opens the upload sheet.
                        MstLargeButton(
                            modifier = Modifier
                                .height(padding5),
                            text = stringResource(R.string.upload),
                            onClick = {
                                onClickUploadShowButtonSheet(path.value)
                            },
                            iconStyle = IconDrawableStyle(
                                icon = R.drawable.ic_upload,
                                size = 20,
                                tint = R.color.white,
                                padding = 10
                            ),
                        )
                    }
                }
            }
        }

        // Drawn last in the Box, so it sits on top of the content at the top centre.
        PullRefreshIndicator(
            refreshing = model.isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(id = R.color.primary)
        )

        // This download starts in an effect, not in a click handler, once each time showDownload turns
        // true. The callback with ("", "", false) runs straight after, so the caller can reset
        // showDownload.
        if(showDownload == true){
            // Keyed on uriOrLink and displayName, so while showDownload stays true a new resource
            // starts a new download.
            LaunchedEffect(uriOrLink, displayName) {
                // The full download address is built by putting a fixed host before uriOrLink, so
                // uriOrLink is expected to be a path.
                val fileDownloadName = "https://assets.example${uriOrLink}"
                DownloadUtil.downloadFile(context,fileDownloadName, displayName, true)
                // Reports the end of this request so the caller can set showDownload back to
                // false; otherwise a later change of uriOrLink or displayName would download
                // again.
                onClickDownloadResource("","",false)
            }
        }
        // Both buttons call onClickDeleteResource(false), so the caller hides the dialog either
        // way. Only confirm deletes.
        if(showDelete == true){
            // The deletion uses the resourceId and uploadTypeName passed into this screen,
            // together with the fixed "en" language value.
            deleteConfirmationDialog(
                title = stringResource(R.string.deleteSharedResource),
                message = stringResource(R.string.youAreAboutToDeleteAResourceFromYourResourceCollection),
                onDismiss = {
                    onClickDeleteResource(false)
                },
                onConfirm = {
                    model.deleteResource(context, resourceId, uploadTypeName, language.value)
                    onClickDeleteResource(false)
                }
            )
        }
    }
}

/**
 * Builds the rows of a resource's bottom sheet, chosen by showActions, itemType and resourceType.
 * Every action goes out through a callback, and the bottom spacer is always added, even when no
 * row is shown.
 */
@Composable
fun ResourcesButtonSheetView(
    showActions: Boolean? = false,
    onUploadFile: (() -> Unit)? = null,
    onUploadLink: (() -> Unit)? = null,
    itemType: Int,
    onOpenSubfolder: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onOpenUrl: () -> Unit,
    resourceType: String,
    onShare: (() -> Unit)? = null,
    onCopy: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null
) {
    // In this mode only these two rows are shown. The upload row calls onUploadFile and the link row
    // calls onUploadLink.
    if (showActions == true) {
        // When showActions is true, none of itemType, resourceType or the other callbacks are
        // used.
        BottomSheetItemView(
            text = stringResource(R.string.uploadFile),
            painter = painterResource(R.drawable.ic_file),
            onClick = {
                onUploadFile?.invoke()
            }
        )
        BottomSheetItemView(
            text = stringResource(R.string.createALink),
            painter = painterResource(R.drawable.ic_link),
            onClick = {
                onUploadLink?.invoke()
            }
        )
    } else {
        // itemType picks the first row's action: 0 calls onOpenSubfolder, 1 calls onToggle(false),
        // 2 calls onOpenUrl. Any other value gives no view row.
        when (itemType) {
            0 -> {
                BottomSheetItemView(
                    text = stringResource(R.string.viewResource),
                    painter = painterResource(R.drawable.ic_view),
                    onClick = {
                        onOpenSubfolder()
                    }
                )
            }
            // onToggle carries one flag: false here for viewing, true in the download row below.
            1 -> {
                BottomSheetItemView(
                    text = stringResource(R.string.viewResource),
                    painter = painterResource(R.drawable.ic_view),
                    onClick = {
                        onToggle(false)
                    }
                )
            }
            // Same icon as the other view rows but with a shorter label.
            2 -> {
                BottomSheetItemView(
                    text = stringResource(R.string.view),
                    painter = painterResource(R.drawable.ic_view),
                    onClick = {
                        onOpenUrl()
                    }
                )
            }
            else -> {}
        }
        // The comparison ignores case, so "myresource" also shows Share. Every other resourceType,
        // including "GlobalResource", shows Copy instead.
        if(resourceType.lowercase() == "MyResource".lowercase()){
            BottomSheetItemView(
                text = stringResource(R.string.shareResource),
                painter = painterResource(R.drawable.ic_share2),
                onClick = {
                    onShare?.invoke()
                }
            )
        } else {
            BottomSheetItemView(
                text = stringResource(R.string.copyResource),
                painter = painterResource(R.drawable.ic_copy),
                onClick = {
                    onCopy?.invoke()
                }
            )
        }
        // A download row is offered only for itemType 1, sharing onToggle with its view row.
        if(itemType == 1){
            BottomSheetItemView(
                text = stringResource(R.string.downloadResource),
                painter = painterResource(R.drawable.ic_download_small),
                onClick = {
                    onToggle(true)
                }
            )
        }
        // This check is case-sensitive, unlike the share check above; only the exact text
        // "GlobalResource" hides edit and delete.
        if (resourceType != "GlobalResource"){
            BottomSheetItemView(
                text = stringResource(R.string.editResource),
                painter = painterResource(R.drawable.ic_edit),
                onClick = {
                    onEdit?.invoke()
                },
            )
            BottomSheetItemView(
                text = stringResource(R.string.deleteResource),
                painter = painterResource(R.drawable.ic_delete),
                onClick = {
                    onDelete?.invoke()
                },
                color = colorResource(id = R.color.red),
            )
        }
    }
    // Keeps the last row clear of the sheet's bottom edge.
    Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding6)))
}

/**
 * One resource row: icon, title, optional modifier line, date, size and a shared marker, with
 * either a drag handle or a menu button on the right. Tap, long press, handle and menu each go to
 * their own callback. Inputs can arrive under several parameter names, resolved below.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ResourcesLazyItemView(
    modifier: Modifier = Modifier,
    title: String? = null,
    dateText: String? = null,
    fileSize: String? = null,
    isFavorite: Boolean? = false,
    isSelected: Boolean? = false,
    isEnabled: Boolean? = true,
    backgroundColorRes: Int = R.color.white,
    rippleColorRes: Int? = null,
    subtitle: String? = null,
    painter: Painter? = null,
    onClick: (() -> Unit)? = null,
    onMore: (() -> Unit)? = null,
    onOpenFolder: (() -> Unit)? = null,
    // The other screens name the same inputs so; these win when given: icon (painter), date and
    // createdAt (dateText), size (fileSize), displayName (title), isShared (isFavorite),
    // isDragEnabled (isSelected), backgroundColor (backgroundColorRes), onFolderClick (onOpenFolder),
    // onMoreClick (onMore), onLongClick and onFolderLongClick (onClick, the long press). type is
    // the resource's type name, which the row does not show.
    icon: Painter? = null,
    date: String? = null,
    createdAt: String? = null,
    size: String? = null,
    displayName: String? = null,
    isShared: Boolean? = null,
    isDragEnabled: Boolean? = null,
    backgroundColor: Int? = null,
    type: String? = null,
    onFolderClick: (() -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    onFolderLongClick: (() -> Unit)? = null,
    // The school and sub-folder lists' names: name (title), creationDate (dateText),
    // isChildFormSelected (isFavorite), fromSelectableState and isFolder (isSelected), defaultColor
    // and outlineColor (backgroundColorRes), lastModifiedBy and sharedBy (subtitle), fileIconPainter and
    // fileTypeIcon (painter), onItemSelect and onViewClick (onOpenFolder), onItemMenuClick and
    // onMenuClick (onMore).
    name: String? = null,
    creationDate: String? = null,
    isChildFormSelected: Boolean? = null,
    fromSelectableState: Boolean? = null,
    isFolder: Boolean? = null,
    defaultColor: Int? = null,
    outlineColor: Int? = null,
    lastModifiedBy: String? = null,
    sharedBy: String? = null,
    fileIconPainter: Painter? = null,
    fileTypeIcon: Painter? = null,
    onItemSelect: (() -> Unit)? = null,
    onViewClick: (() -> Unit)? = null,
    onItemMenuClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null
) {
    // Each value takes the first non-null of its aliases in the order written, with the
    // plain-named parameter as the last fallback. If both icon and fileIconPainter are given, icon
    // is drawn; if date is "x" and dateText is "y", "x" is formatted.
    val painter = icon ?: fileIconPainter ?: fileTypeIcon ?: painter
    // The resolved string may be raw or already in display form; formattedDate below handles both.
    val dateText = date ?: createdAt ?: creationDate ?: dateText
    val fileSize = size ?: fileSize
    val title = displayName ?: name ?: title
    val isFavorite = isShared ?: isChildFormSelected ?: isFavorite
    // isSelected decides three things: taps do not open, the drag handle shows, and the menu
    // hides.
    val isSelected = isDragEnabled ?: fromSelectableState ?: isFolder ?: isSelected
    // Any of these is a color resource id, not a color value, since it goes through colorResource.
    val backgroundColorRes = backgroundColor ?: defaultColor ?: outlineColor ?: backgroundColorRes
    val subtitle = lastModifiedBy ?: sharedBy ?: subtitle
    val onOpenFolder = onFolderClick ?: onItemSelect ?: onViewClick ?: onOpenFolder
    val onMore = onMoreClick ?: onItemMenuClick ?: onMenuClick ?: onMore
    // The resolved onClick is used as the long-press action and as the drag handle's click, not as
    // the tap.
    val onClick = onLongClick ?: onFolderLongClick ?: onClick
    val context = LocalContext.current
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding02 = dimensionResource(id = R.dimen.padding02)
    val padding105 = dimensionResource(id = R.dimen.padding105)
    val padding3 = dimensionResource(id = R.dimen.padding3)
    val padding205 = dimensionResource(id = R.dimen.padding205)
    // A null date gives null, which is drawn as empty text.
    val formattedDate: String? = if (dateText.isNotNull()) {
        // Text like month name, day, comma and four-digit year is used as is. Only Latin letters
        // match the month part, so other display strings go to the parser below.
        if (dateText != null && Regex("[A-Za-z]+ \\d{1,2}, \\d{4}").matches(dateText)) {
            // already in display format
            dateText
        } else {
            // Any parse failure is caught and yields null, so a malformed date leaves the date
            // text blank instead of failing the row.
            try {
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
                // Extra fraction digits are cut to three before parsing, so ss.123456 becomes
                // ss.123 and is read as milliseconds.
                val date: Date? = dateText?.let { inputFormat.parse(it.replace(Regex("(\\.\\d{3})\\d+"), "\$1")) }
                // The output is a full month name, the day without padding and the four-digit
                // year, in the device locale.
                val outputFormat: DateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                date?.let { outputFormat.format(it) }
            } catch (e: Exception) {
                // The exception is only printed; the row still draws.
                e.printStackTrace()
                null
            }
        }
    } else {
        null
    }
    // Shared by the tap and the long press on the whole row.
    val interactionSource = remember { MutableInteractionSource() }
    // backgroundColorRes is a color resource id used as the row background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = R.color.gray200), RoundedCornerShape(padding05))
            .background(colorResource(id = backgroundColorRes))
            .padding(padding105)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = if (rippleColorRes.isNull()) null else ripple(
                    color = colorResource(id = rippleColorRes ?: R.color.white)
                ),
                onLongClick = onClick,
                onClick = {
                    if (isSelected != true) onOpenFolder?.invoke()
                },
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The contentDescription is a fixed English phrase, the same for folders, files and links.
        MstPainterIconView(
            painter = painter,
            tint = colorResource(id = R.color.dark),
            modifier = Modifier.size(padding3),
            contentDescription = "Resource's Folder, File, Url icon"
        )
        // Takes the space between the left icon and the right menu, holding the text column and
        // the drag handle.
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .wrapContentHeight()
                    .padding(horizontal = padding105),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles wrap to at most two lines and then end in an ellipsis.
                MstText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = padding05),
                    text = title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 2
                )
                // The modifier line appears only when a subtitle exists, formatted through the
                // modifiedBy string resource.
                subtitle?.let {
                    MstText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(bottom = padding02),
                        text = context.getStringWithArgs(R.string.modifiedBy, arrayOf<Any>(it)),
                        color = R.color.grayLightest,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The members icon shows only for an explicit true; null and false hide it.
                    if(isFavorite == true){
                        MstPainterIconView(
                            painter = painterResource(id = R.drawable.ic_chat_members),
                            tint = colorResource(id = R.color.gray),
                            modifier = Modifier
                                .size(padding205)
                                .padding(end = padding02)
                        )
                    }
                    // Always laid out, even when formattedDate is null, so the size text keeps its
                    // position after it.
                    MstText(
                        modifier = Modifier.wrapContentWidth(),
                        text = formattedDate ?: "",
                        color = R.color.grayLightest,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                    // The exact text "0 bytes" is hidden, as are null and empty sizes.
                    if (fileSize != "0 bytes" && !fileSize.isNullOrEmpty()) {
                        MstText(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = padding05),
                            text = context.getStringWithArgs(R.string.fileSize, arrayOf<Any>(fileSize)),
                            color = R.color.grayLightest,
                            textType = TextType.SMALL_TEXT_REGULAR
                        )
                    }
                }
            }
            // The drag handle shows only when isSelected is true, and tapping it runs the
            // long-press action.
            if(isSelected == true){
                MstPainterIconView(
                    painter = painterResource(R.drawable.ic_move_sort),
                    tint = colorResource(id = R.color.grayLightest),
                    modifier = Modifier
                        .size(padding205)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = colorResource(id = R.color.primaryLight)),
                            onClick = { onClick?.invoke() }
                        )
                )
            }
        }
        // The menu needs isEnabled to be true and isSelected to be exactly false. A null for
        // either hides it, and so does selection mode.
        if(isEnabled == true && isSelected == false){
            MstPainterIconView(
                painter = painterResource(R.drawable.ic_three_dots),
                tint = colorResource(id = R.color.grayLightest),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.primaryLight)),
                        onClick = { onMore?.invoke() }
                    )
                    .size(padding3)
            )
        }
    }
}

/**
 * Picks the row icon: uploadType 0 gives the folder icon and 1 gives a file icon chosen by
 * extension. Null and every other value give the link icon.
 */
@Composable
fun fileTypeIconPainter(uploadType: Int?, fileExtension: String?): Painter {
    // Each branch calls painterResource, so this must run inside composition.
    return when (uploadType) {
        0 -> painterResource(id = R.drawable.ic_folder) // Icon for folder
        // The extension must match exactly and in lower case: "pdf" gives the PDF icon, while
        // "PDF" or "doc" fall back to the generic file icon.
        1 -> {
            // Determine the icon based on fileType for file
            val iconId = when (fileExtension) {
                "pdf" -> R.drawable.ic_pdf
                "zip" -> R.drawable.ic_zip
                "docx" -> R.drawable.ic_docx
                else -> R.drawable.ic_file // Default file icon
            }
            painterResource(id = iconId)
        }
        else -> painterResource(id = R.drawable.ic_link) // Icon for link
    }
}
