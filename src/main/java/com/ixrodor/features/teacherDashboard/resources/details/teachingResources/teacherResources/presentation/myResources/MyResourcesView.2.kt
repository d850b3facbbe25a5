/*
 * Builds the Compose screen for a teacher's resource list: a paged, searchable list with
 * pull-to-refresh, plus the bottom-sheet action rows and the row view used inside it.
 * MyResourcesView reads the view model's UI state and paging stream, then shows either an empty
 * message or the list, and passes item clicks back to its caller. The caller answers through flags
 * such as isDownloadable and isDeletable, which start a download or show the delete dialog.
 * MyPagingResourcesView copies the loaded pages into a local state list so drag callbacks can
 * reorder it. It draws each ShowResources entry with ResourcesLazyItemView and resourceIcon, and
 * ResourcesButtonSheetView picks its rows from fileType and resourceType.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import com.ixrodor.R
import com.ixrodor.chatroom.utils.hasText
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getCompactFormattedString
import com.ixrodor.extensions.getCompactString
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.mstcompose.components.MstDialogBox
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstLoadingBar
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.customClickable
import com.ixrodor.utils.isEmptyNumber
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isNotEmptyText
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * One tappable bottom-sheet row, an icon followed by its text inside a card. When tint is given,
 * that color resource id wins over color; otherwise color is used, and it defaults to a fixed
 * color resource. A null onClick leaves the row clickable but with no action.
 */
@Composable
fun BottomSheetItemView(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    color: Color = colorResource(id = 2131099697),
    tint: Int? = null,
    onClick: (() -> Unit)? = null
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = 2131166117))
            .padding(bottom = dimensionResource(id = 2131166111)),
        shape = ShapeDefaults.ExtraSmall
    ) {
        // clickable comes before padding, so the whole padded area of the row responds to taps,
        // not just the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick?.invoke() }
                .padding(dimensionResource(id = 2131166111)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: tint = null gives the color argument, while a non-null tint id is resolved
            // with colorResource and ignores color.
            MstIcon(
                painter = painter,
                modifier = Modifier.size(dimensionResource(id = 2131166120)),
                tint = tint?.let { colorResource(id = it) } ?: color
            )
            MstText(
                modifier = Modifier.padding(start = dimensionResource(id = 2131166111)),
                text = text
            )
        }
    }
}

/**
 * Centers an optional icon above a message line, filling all the space its parent gives it. Both
 * pieces may be null, and the text line is drawn in every case.
 */
@Composable
fun EmptyMessageView(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    message: String? = null
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no icon only the text line is drawn, and it still sits centered vertically.
        if (icon != null) {
            MstIcon(
                painter = icon,
                modifier = Modifier.size(dimensionResource(id = 2131166109)),
                tint = colorResource(id = 2131099901)
            )
        }
        // A null message becomes an empty string, so the top padding still takes up space below
        // the icon.
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = 2131166111)),
            text = message ?: "",
            color = 2131099901,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the loaded resource pages as a lazy list that can be reordered by dragging. Only
 * ShowResources entries produce a row. Any other value in the list draws nothing but still takes
 * up an index, so drag indexes count it.
 */
@Composable
fun MyPagingResourcesView(
    resourcesFlow: LazyPagingItems<Any>,
    isHorizontal: Boolean,
    context: FragmentActivity,
    viewModel: MyResourcesViewModel,
    onClickAction: (Any) -> Unit,
    onClickShowButtonSheet: (Any) -> Unit
) {
    // Propagate the updated values to DragDropListState
    val items = remember { mutableStateListOf<Any?>() }
    // The list is rebuilt from the currently loaded pages only when they change, so an order
    // changed by the drag callback lasts until new data arrives.
    val snapshot = resourcesFlow.itemSnapshotList
    // This remember block runs inside composition whenever the snapshot key changes. The local
    // list is therefore refilled before the LazyColumn below reads it in the same pass.
    remember(snapshot) {
        // Clearing first keeps a new snapshot from being appended after the old entries, which
        // would duplicate rows.
        items.clear()
        items.addAll(snapshot.items)
    }

    // Holds the position of the row whose drag handle was last tapped; ResourcesLazyItemView's
    // onClickIcon writes it.
    val draggedFromIndex = remember { mutableIntStateOf(0) }
    val draggedToIndex = remember { mutableIntStateOf(0) }
    // Holds a job that the DragDropState's first callback cancels when it fires. Nothing in this
    // function assigns it, so it starts out null.
    val overScrollJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // Created once and kept across recompositions, with its own LazyListState. Both lambdas
    // capture the same items list drawn below, so a move made by the drag helper shows up at once.
    // The move removes and then inserts: with [A, B, C], from = 0 and to = 2 remove A to give [B,
    // C], then insert at 2 to give [B, C, A]. `to` must not exceed the list size after the
    // removal.
    val dragDropState = remember {
        DragDropState(
            LazyListState(),
            { overScrollJob.value?.cancel() },
            { from: Int, to: Int ->
                // Swap indexes
                items.add(to, items.removeAt(from))
            }
        )
    }

    // The list scrolls with dragDropState.lazyListState, so the drag helper and the list share the
    // same scroll position and visible-item information.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = 2131100726), shape = RectangleShape),
        state = dragDropState.lazyListState,
        contentPadding = PaddingValues(vertical = dimensionResource(id = 2131166111))
    ) {
        // The items have no keys, so Compose identifies rows by position. The index given to
        // onClickIcon is the row's place in the reordered local list, not in the paging source.
        itemsIndexed(items) { index, resource ->
            if (resource is ShowResources) {
                // Fields are passed on under other names: description becomes the subtitle (the
                // date line), label becomes the description (the size text), and
                // reorderIconVisible becomes isChecked. isChecked turns the row into reorder mode:
                // the drag handle shows, the more icon is hidden and row taps are ignored.
                ResourcesLazyItemView(
                    title = resource.displayName,
                    subtitle = resource.description,
                    description = resource.label,
                    isChecked = resource.reorderIconVisible,
                    icon = resourceIcon(resource.fileType, resource.fileSuffix),
                    onClickIcon = { draggedFromIndex.intValue = index },
                    onClickMore = { onClickShowButtonSheet(resource) },
                    onClick = { onClickAction(resource) }
                )
            }
        }
    }
}

/**
 * Full resources screen with search, an empty-state message, the list, and a back button and
 * upload button at the bottom. The items argument, when non-null, replaces the view model's paging
 * stream. resourceId, uploadTypeName and displayName are only used by the delete dialog and the
 * download effect. Callbacks report back to the caller, which is expected to reset isDownloadable
 * and isDeletable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyResourcesView(
    resourceId: Int,
    displayName: String,
    uriOrLink: String,
    uploadTypeName: String,
    isHorizontal: Boolean,
    isDeletable: Boolean? = false,
    isDownloadable: Boolean? = false,
    items: LazyPagingItems<Any>? = null,
    navController: NavController,
    myResourcesViewModel: MyResourcesViewModel = viewModel(),
    onClickDownloadResource: (String, String, Boolean) -> Unit,
    onClickDeleteResource: (Boolean) -> Unit,
    onHideDragIcon: (Boolean) -> Unit,
    onClickUploadShowButtonSheet: (Any) -> Unit,
    onClickAction: (Any, Any) -> Unit,
) {
    /* ================================= CONTEXT ================================= */
    val context = LocalContext.current as FragmentActivity

    /* ================================= STATE ================================= */
    val selectedTabRow = remember { mutableStateOf("MyResource") }
    // The search text drives both the input field and the effect that filters the list; it starts
    // empty.
    val searchQuery = remember { mutableStateOf("") }
    // Only read when a delete is confirmed. Nothing in this function changes it from its starting
    // value.
    val urlSchool = remember { mutableStateOf("en") }

    /* ================================= STATE FLOW ================================= */
    val myResourcesUiState = myResourcesViewModel.uiState

    /* ================================= PAGING STREAM ================================= */
    val resourcesFlow = items ?: myResourcesViewModel.myResourcesPagingStream.collectAsLazyPagingItems()

    /* ================================= EFFECT ================================= */
    LaunchedEffect(key1 = myResourcesUiState.setStream) {
        // The body runs only when getContentIfNotHandled returns a value, and it then reloads
        // through getMyResources. The effect is keyed on the event object, so each new setStream
        // object runs it again.
        myResourcesUiState.setStream?.getContentIfNotHandled()?.let {
            myResourcesViewModel.getMyResources(context)
        }
    }

    // Same pattern for errors: the message is shown as a toast, and clearError then removes it
    // from the UI state.
    LaunchedEffect(key1 = myResourcesUiState.throwable) {
        myResourcesUiState.throwable?.getContentIfNotHandled()
            ?.let {
                context.showToast(it.customErrorMessage)
                myResourcesViewModel.clearError()
            }
    }

    // This effect also runs on first composition with the empty query, so onHideDragIcon(false)
    // and onSearch("") are each called once at start. After that, every change to the text
    // restarts it.
    LaunchedEffect(key1 = searchQuery.value) {
        // A non-empty query sends true, so the caller hides the drag handles while results are
        // filtered.
        onHideDragIcon(searchQuery.value.isNotEmpty())
        myResourcesViewModel.onSearch(searchQuery.value)
    }

    // These dimension values are looked up once per composition and shared by the bottom button
    // row and the column padding.
    val iconSize = dimensionResource(id = 2131166115)
    val horizontalPadding = dimensionResource(id = 2131166117)
    val smallPadding = dimensionResource(id = 2131166106)
    val largePadding = dimensionResource(id = 2131166120)
    val buttonSize = dimensionResource(id = 2131166125)

    // refreshing follows the view model's isRefreshing state. onRefresh reads the query when the
    // pull happens, so a refresh keeps the current search filter.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = myResourcesViewModel.isRefreshing.value,
        onRefresh = {
            // refresh page when pull to refresh
            myResourcesViewModel.onRefresh(searchQuery.value)
        }
    )

    /* ================================= UI ================================= */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The column stacks its children from the bottom, and the list fills the rest of the space
        // once it is present.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = 2131100726), shape = RectangleShape)
                .padding(horizontal = horizontalPadding)
                .padding(bottom = smallPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /* ================================= LOADER ================================= */
            val isLoading = myResourcesUiState.isLoading
            // The loading bar is drawn above the rest; the list and search field are still
            // composed while loading.
            if (isLoading) {
                MstLoadingBar()
            }

            /* ================================= SEARCH FIELD ================================= */
            if ((resourcesFlow.itemCount != 0 || isNotEmptyText(searchQuery.value)) && !isHorizontal) {
                // This block is shown only outside horizontal mode, and only when the list has
                // items or a query is typed. The field therefore stays visible when a search finds
                // nothing, so the text can still be edited.
                Spacer(modifier = Modifier.padding(top = largePadding))
                // Each edit writes into searchQuery, which restarts the search effect above.
                InputTextField(
                    text = searchQuery.value,
                    hint = context.getCompactString(R.string.search_resources, null),
                    onTextChanged = {
                        searchQuery.value = it
                    }
                )
            }

            /* ================================= SEARCH RESULT ================================= */
            if (
                isEmptyText(searchQuery.value) &&
                resourcesFlow.itemCount == 0 &&
                resourcesFlow.loadState.append.endOfPaginationReached
            ) {
                // Shown only once paging reports the end of appending with zero items and no
                // query. During the first load endOfPaginationReached is still false, so the
                // (empty) list branch is drawn instead of this message.
                EmptyMessageView(
                    icon = painterResource(id = R.drawable.ic_book),
                    message = stringResource(id = R.string.no_resources_here)
                )
            } else if (
                hasText(searchQuery.value) && resourcesFlow.itemCount == 0 &&
                resourcesFlow.loadState.append.endOfPaginationReached
            ) {
                // Same condition as above, but with text in the query, so the message reports no
                // matches instead of no resources.
                EmptyMessageView(
                    icon = painterResource(id = R.drawable.ic_book),
                    message = stringResource(id = R.string.no_resources_found)
                )
            } else {
                /* ================================= LIST ================================= */
                MyPagingResourcesView(
                    resourcesFlow = resourcesFlow,
                    isHorizontal = isHorizontal,
                    context = context,
                    viewModel = myResourcesViewModel,
                    onClickAction = { link ->
                        // web links are opened in place, other resources are downloaded
                        if (link is String && link.startsWith("http")) {
                            // "http" also matches "https" links. The whole link is passed to
                            // navigate as a route string.
                            navController.navigate(link)
                        } else {
                            // Any other value goes to the download callback as its toString()
                            // text, including the ShowResources object a list row passes. The
                            // current tab and true are passed too, while the download effect below
                            // sends empty strings and false.
                            onClickDownloadResource(link.toString(), selectedTabRow.value, true)
                        }
                    },
                    onClickShowButtonSheet = {
                        onClickAction(
                            it,
                            selectedTabRow.value
                        )
                    }
                )
            }
        }

        /* ================================= TAB ================================= */
        if (!isHorizontal && !myResourcesUiState.isLoading && selectedTabRow.value != "GlobalResource") {
            // Overlays the list at the bottom; it is hidden in horizontal mode, while loading, and
            // when the tab is "GlobalResource". Being drawn after the column, it sits on top of
            // the list items.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Arrangement.End puts the back button and the upload button at the bottom-right
                // corner.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .padding(vertical = horizontalPadding),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tab is reset to "MyResource" before popping, so the state reads the
                    // default tab if this screen is shown again without being rebuilt.
                    IconButton(
                        onClick = {
                            selectedTabRow.value = "MyResource"
                            navController.popBackStack()
                        },
                        modifier = Modifier
                            .background(
                                color = colorResource(id = 2131100596),
                                shape = RoundedCornerShape(largePadding)
                            )
                            .size(buttonSize)
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.size(iconSize)
                        )
                    }
                    Spacer(modifier = Modifier.padding(horizontal = smallPadding))

                    /* ================================= UPLOAD BUTTON ================================= */
                    if (UserUtil.isStudent == false) {
                        // Shown only when UserUtil.isStudent compares equal to false. The
                        // MutableState object itself is passed, so the receiver can read or change
                        // the current tab.
                        MstButton(
                            modifier = Modifier.height(buttonSize),
                            text = stringResource(id = R.string.upload),
                            onClick = { onClickUploadShowButtonSheet(selectedTabRow) },
                            iconDrawableStyle = IconDrawableStyle(R.drawable.ic_plus, 20, 2131100726, 10)
                        )
                    }
                }
            }
        }

        /* ================================= PULL REFRESH INDICATOR ================================= */
        PullRefreshIndicator(
            myResourcesViewModel.isRefreshing.value, pullRefreshState,
            Modifier.align(alignment = Alignment.TopCenter),
            contentColor = colorResource(id = 2131100596)
        )
    }

    /* ================================= ACTIONS ================================= */
    LaunchedEffect(key1 = isDownloadable) {
        if (isDownloadable == true) {
            // This runs in an effect keyed on the flag, so it starts one download each time
            // isDownloadable turns true. The callback right after it is what turns the flag off;
            // keep it after the download call. uriOrLink is appended to the host with no
            // separator, so it must carry its own leading path separator.
            DownloadUtil.downloadResource(
                activity = context,
                getUriSource = "https://assets.example$uriOrLink",
                fileName = displayName,
                hasNotification = true
            )
            // Empty strings and false tell the caller to clear the download request; without this
            // the flag stays set and the same request cannot start again.
            onClickDownloadResource("", "", false)
        }
    }
    // The dialog stays on screen for as long as the caller keeps isDeletable true; a null value
    // counts as false. Both buttons call onClickDeleteResource(false) so the caller can turn it
    // off. Confirming starts deleteResource first, with the current urlSchool value.
    if (isDeletable == true) {
        MstDialogBox(
            title = stringResource(id = R.string.hint_delete_resource),
            desc = stringResource(id = R.string.are_you_sure_text_files_folder),
            onClickNegativeBtn = { onClickDeleteResource(false) },
            onClickPositiveBtn = {
                myResourcesViewModel.deleteResource(context, uploadTypeName, resourceId, urlSchool.value)
                onClickDeleteResource(false)
            }
        )
    }
}

/**
 * Builds the rows of a bottom sheet in one of two modes. The upload sheet has two rows, upload
 * file and add link. The resource sheet has a first row chosen by fileType, then share or copy,
 * then a second download row for fileType 1, then edit and delete unless the type is
 * "GlobalResource". Example: fileType 1 with resourceType "MyResource" gives five rows: view
 * (calling download with false), share, download (with true), edit and delete.
 */
@Composable
fun ResourcesButtonSheetView(
    isUploadSheet: Boolean? = false,
    onClickUploadFile: (() -> Unit)? = null,
    onClickAddLink: (() -> Unit)? = null,
    fileType: Int,
    onClickViewResources: () -> Unit,
    onClickDownloadResource: (Boolean) -> Unit,
    onClickViewUrl: () -> Unit,
    resourceType: String,
    onClickShare: (() -> Unit)? = null,
    onClickCopy: (() -> Unit)? = null,
    onClickEdit: (() -> Unit)? = null,
    onClickDelete: (() -> Unit)? = null
) {
    if (isUploadSheet == true) {
        BottomSheetItemView(
            text = stringResource(id = 2132019537),
            painter = painterResource(id = 2131231223),
            onClick = { onClickUploadFile?.invoke() }
        )
        BottomSheetItemView(
            text = stringResource(id = 2132017625),
            painter = painterResource(id = 2131231277),
            onClick = { onClickAddLink?.invoke() }
        )
    } else {
        // Type 0 opens the resource and type 1 calls the download callback with false; both use
        // the same text and icon ids. Type 2 opens the URL, and any other value adds no first row.
        when (fileType) {
            0 -> BottomSheetItemView(
                text = stringResource(id = 2132019588),
                painter = painterResource(id = 2131231456),
                onClick = { onClickViewResources() }
            )

            1 -> BottomSheetItemView(
                text = stringResource(id = 2132019588),
                painter = painterResource(id = 2131231456),
                onClick = { onClickDownloadResource(false) }
            )

            2 -> BottomSheetItemView(
                text = stringResource(id = 2132019570),
                painter = painterResource(id = 2131231456),
                onClick = { onClickViewUrl() }
            )

            else -> Unit
        }

        // This comparison ignores case, so "myresource" also gets the share row; every other value
        // gets copy instead.
        if (resourceType.lowercase(Locale.ROOT) == "MyResource".lowercase(Locale.ROOT)) {
            BottomSheetItemView(
                text = stringResource(id = 2132019217),
                painter = painterResource(id = 2131231397),
                onClick = { onClickShare?.invoke() }
            )
        } else {
            BottomSheetItemView(
                text = stringResource(id = 2132017613),
                painter = painterResource(id = 2131231166),
                onClick = { onClickCopy?.invoke() }
            )
        }

        // Only type 1 gets this extra row, which calls the same callback as the type 1 first row
        // but with true.
        if (fileType == 1) {
            BottomSheetItemView(
                text = stringResource(id = 2132017743),
                painter = painterResource(id = 2131231187),
                onClick = { onClickDownloadResource(true) }
            )
        }

        // This check is exact and case-sensitive: "GlobalResource" hides edit and delete, but any
        // other spelling, such as lowercase, shows them.
        if (resourceType != "GlobalResource") {
            BottomSheetItemView(
                text = stringResource(id = 2132017797),
                painter = painterResource(id = 2131231207),
                onClick = { onClickEdit?.invoke() }
            )
            BottomSheetItemView(
                text = stringResource(id = 2132017692),
                painter = painterResource(id = 2131231177),
                color = colorResource(id = 2131100633),
                onClick = { onClickDelete?.invoke() }
            )
        }
    }
    // Bottom spacing is added in both modes, after the last row.
    Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = 2131166121)))
}

/**
 * One list row: the resource icon, a text column (title, optional label, date, size) and, on the
 * right, either a drag handle or a more icon. isChecked == true means reorder mode, in which row
 * taps are ignored, the drag handle appears inside the text area and the more icon is hidden.
 * Nullable flags default to safe display values: enabled when null, and the more icon hidden when
 * isChecked is null.
 */
@Composable
fun ResourcesLazyItemView(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null,
    isSelected: Boolean? = false,
    isChecked: Boolean? = false,
    isVisible: Boolean? = true,
    isEnabled: Boolean? = true,
    backgroundColor: Int = 2131100726,
    rippleColor: Int? = null,
    label: String? = null,
    icon: Painter? = null,
    onClickIcon: (() -> Unit)? = null,
    onClickMore: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val smallPadding = dimensionResource(id = 2131166106)
    val tinyPadding = dimensionResource(id = 2131166105)
    val mediumPadding = dimensionResource(id = 2131166111)
    val iconSize = dimensionResource(id = 2131166120)
    val smallIconSize = dimensionResource(id = 2131166117)

    // Dates already shown as "Month d, yyyy" stay; server timestamps are reformatted
    val formattedDate: String? = if (isNotEmptyText(subtitle)) {
        // The pattern needs letters, a space, one or two digits, a comma, a space and four digits,
        // and it must match the whole string. Such text is shown unchanged.
        if (subtitle != null && Regex("[A-Za-z]+ \\d{1,2}, \\d{4}").matches(subtitle)) {
            subtitle
        } else {
            try {
                // Pattern letter S is milliseconds, so the fraction is cut to its first three
                // digits before parsing. Parsing uses the default time zone. Input
                // without the fraction throws, and the date line is then left empty.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).let { format ->
                    subtitle?.let { format.parse(it.replace(Regex("(\\.\\d{3})\\d+"), "\$1")) }
                }
                // The parsed date is shown as the full month name, day and four-digit year in the
                // device locale, the same shape the regex above accepts.
                val format = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                date?.let { format.format(it) }
            } catch (e: Exception) {
                // Any parse failure is logged and gives null, so the date text renders empty and
                // the row is still drawn.
                e.printStackTrace()
                null
            }
        }
    } else {
        // A subtitle that isNotEmptyText rejects gives no date, and the date text is then empty.
        null
    }

    // Ripple is turned off when isEmptyNumber(rippleColor) is true; otherwise it uses that color.
    // A null isEnabled counts as enabled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = 2131099872), RoundedCornerShape(smallPadding))
            .background(color = colorResource(id = backgroundColor), shape = RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (isEmptyNumber(rippleColor)) null else rememberRipple(
                    color = colorResource(id = rippleColor ?: 2131100726)
                ),
                enabled = isEnabled ?: true,
                onClick = {
                    if (isChecked != true) {
                        // Runs only when isChecked is not true, so a row in reorder mode cannot
                        // open or download its resource by a tap.
                        onClick?.invoke()
                    }
                }
            )
            .padding(mediumPadding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        MstIcon(
            painter = icon,
            contentDescription = "Resource's Folder, File, Url icon",
            modifier = Modifier.size(iconSize),
            tint = colorResource(id = 2131099783)
        )
        // weight(1f) gives this inner row all the width left after the leading icon and the
        // optional trailing more icon. The text column inside does the same, which keeps the drag
        // handle at the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(horizontal = mediumPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles stop at two lines, ending with an ellipsis.
                MstText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = smallPadding),
                    text = title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 2
                )
                // Only a null label hides this line; an empty string still renders the formatted
                // text.
                if (label != null) {
                    MstText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(bottom = tinyPadding),
                        text = context.getCompactFormattedString(2132018364, label),
                        color = 2131099888,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When selected, a small icon is drawn before the date.
                    if (isSelected == true) {
                        MstIcon(
                            painter = painterResource(id = 2131231131),
                            modifier = Modifier
                                .size(smallIconSize)
                                .padding(end = tinyPadding),
                            tint = colorResource(id = 2131099871)
                        )
                    }
                    // Always composed, even when the date is null and the text is empty.
                    MstText(
                        modifier = Modifier.wrapContentWidth(),
                        text = formattedDate.orEmpty(),
                        color = 2131099888,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                    // Size text is hidden when it is null, empty or exactly "0 bytes"; any other
                    // text, such as "0 KB", is shown.
                    if (description != "0 bytes" && !description.isNullOrEmpty()) {
                        MstText(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = smallPadding),
                            text = context.getCompactFormattedString(2132017974, description),
                            color = 2131099888,
                            textType = TextType.SMALL_TEXT_REGULAR
                        )
                    }
                }
            }
            // The drag handle appears only in reorder mode, and a tap on it reports through
            // onClickIcon.
            if (isChecked == true) {
                MstIcon(
                    painter = painterResource(id = 2131231299),
                    modifier = Modifier
                        .size(smallIconSize)
                        .customClickable({ onClickIcon?.invoke() }, true),
                    tint = colorResource(id = 2131099888)
                )
            }
        }
        // Both conditions must hold exactly: a null isChecked also hides the more icon, because
        // null == false is false.
        if (isVisible == true && isChecked == false) {
            MstIcon(
                painter = painterResource(id = 2131231427),
                modifier = Modifier
                    .customClickable({ onClickMore?.invoke() }, true)
                    .size(iconSize),
                tint = colorResource(id = 2131099888)
            )
        }
    }
}

/**
 * Picks a row icon from the file type, and for type 1 from the suffix as well. Suffixes are
 * matched exactly and case-sensitively: "pdf" gets its own icon, while "PDF", null and unknown
 * suffixes fall back to the same icon as the upload-file sheet row. Type 2, null and any other
 * type share the add-link row's icon.
 */
@Composable
fun resourceIcon(fileType: Int?, fileSuffix: String?): Painter =
    when (fileType) {
        0 -> painterResource(id = 2131231227)
        1 -> when (fileSuffix) {
            "docx" -> painterResource(id = 2131231179)
            "zip" -> painterResource(id = 2131231474)
            "pdf" -> painterResource(id = 2131231336)
            else -> painterResource(id = 2131231223)
        }

        2 -> painterResource(id = 2131231277)
        else -> painterResource(id = 2131231277)
    }
