/*
 * Shows one level of a class's shared content as a paged list inside a Fragment, with a modal
 * bottom sheet of actions for each item. onCreate copies the navigation arguments into fields, and
 * the Compose screen uses them to ask ContentFolderViewModel for the folder's contents once and
 * then to collect its paging flow. Tapping an item with uploadType 0 opens this same destination
 * with that item as the parent folder. Type 1 requests an access URL, and an effect downloads the
 * file once hasAccess turns true. Type 2 opens the item's URL. Delete results and append errors
 * appear as snackbars on the coordinatorLayout of TeacherDashboardActivity, so the screen assumes
 * that activity is its host.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstButton
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.deleteConfirmationDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.parseIntOrZero
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentItemPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.BottomSheetItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter

/**
 * Keeps its launch arguments in mutable fields that the composable reads directly, both for
 * queries and to build the Bundles for nested navigation.
 */
class ContentFolderFragment: Fragment() {
    /**
     * These defaults only survive when arguments is null; Bundle.getInt and getBoolean return 0
     * and false for missing keys, so a present Bundle without a key sets 0 or false here rather
     * than null.
     */
    var teacherId: Int? = null
    var classId: Int? = null
    var className: String? = null
    var contentTitle: String? = null
    var myContents: Boolean? = false
    var parentFolderId: Int? = null
    var isHideNavBar: Boolean? = false
    /**
     * The true default is overwritten with false whenever arguments exist without
     * IS_DELETE_CONTENT, and every nested navigation below passes it as false explicitly.
     */
    var isDeleteContent: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without arguments, every field keeps its declared default
        // and teacherId, classId and parentFolderId stay null.
        arguments?.let {
            teacherId = it.getInt("TEACHER_ID")
            classId = it.getInt("CLASS_ID")
            className = it.getString("CLASS")
            contentTitle = it.getString("CONTENT_TITLE")
            myContents = it.getBoolean("MY_CONTENTS")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            isHideNavBar = it.getBoolean("IS_HIDE_NAV_BAR")
            isDeleteContent = it.getBoolean("IS_DELETE_CONTENT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Posts false on each view creation; onResume may then post true, so a screen whose
        // isHideNavBar is false leaves this false in place.
        ChatConstants.signalB.post(false)
        return inflater.inflate(R.layout.fragment_content_folder, container, false)
    }

    override fun onResume() {
        super.onResume()
        if(isHideNavBar == true){
            // Runs on every resume, so returning to this screen from a pushed destination posts
            // true again.
            ChatConstants.signalB.post(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout must contain cvTeacherContentFolder, because setContent is called on
        // the result without a null check.
        val composeView = view.findViewById<ComposeView>(R.id.cvTeacherContentFolder)
        composeView.setContent {
            ContentFolderScreen()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ContentFolderScreen() {
        // The view model is taken from the composition's ViewModelStoreOwner and holds the paging
        // flow, delete state, access state and refresh flag that the rest of the screen observes.
        val viewModel: ContentFolderViewModel = viewModel()
        // The first request asks for page 1 with 10 items; nothing in this composable reassigns
        // either value.
        var pageNumber by remember { mutableIntStateOf(1) }
        var pageSize by remember { mutableIntStateOf(10) }

        // Keyed on Unit, so the load runs once when the screen first composes and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            // For the Parent role, the stored CHILD string is converted with parseIntOrZero; every
            // other role sends 0, so a Teacher ends up calling loadTeachersContents(0, teacherId,
            // classId, parentFolderId, 1, 10).
            val childId = if (PreferenceUtil.getString(requireContext(), "ROLE") == "Parent") {
                val id = PreferenceUtil.getString(requireContext(), "CHILD")
                parseIntOrZero(id)
            } else {
                0
            }
            viewModel.loadTeachersContents(childId, teacherId, classId, parentFolderId, pageNumber, pageSize)
        }

        // Cast because ResourcesUtils.openUrl, DownloadUtil and the delete call all receive this
        // FragmentActivity.
        val context = LocalContext.current as FragmentActivity
        val usersItem = viewModel.pagingDataFlow.collectAsLazyPagingItems()
        val deleteState = viewModel.getDeleteState()
        // Refreshing is driven only by viewModel.isRefreshing, so the spinner stops when the view
        // model clears that flag, not when the gesture ends.
        val pullRefreshState = rememberPullRefreshState(refreshing = viewModel.isRefreshing.value, onRefresh = { viewModel.getPullToRefresh() })
        val scope = rememberCoroutineScope()
        // The item chosen through the "more" button writes id, uploadType, title and url, and the
        // sheet actions, the delete dialog and the download effect read them later.
        var showDeleteDialog by remember { mutableStateOf(false) }
        var id by remember { mutableIntStateOf(0) }
        var uploadType by remember { mutableIntStateOf(0) }
        var title by remember { mutableStateOf("") }
        var url by remember { mutableStateOf("") }

        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        // After the success snackbar appears, both message and error are cleared; the key drops to
        // null and the restarted effect does nothing, so the same text sent again later appears
        // again.
        LaunchedEffect(deleteState.message) {
            deleteState.message?.let { successMessage ->
                SnackBarUtil.showSuccessSnackBar((activity as TeacherDashboardActivity).coordinatorLayout, successMessage)
                viewModel.deleteState.value = viewModel.getDeleteState().copy(message = null, error = null)
            }
        }

        // Mirrors the success effect, and clearing both fields stops an error from showing twice
        // after recomposition.
        LaunchedEffect(deleteState.error) {
            deleteState.error?.let { failureMessage ->
                SnackBarUtil.showErrorSnackBar((activity as TeacherDashboardActivity).coordinatorLayout, failureMessage)
                viewModel.deleteState.value = viewModel.getDeleteState().copy(message = null, error = null)
            }
        }

        // The sheet already starts Hidden, so this hide only ensures the closed state on first
        // composition.
        LaunchedEffect(key1 = Unit) {
            sheetState.hide()
        }

        // Toggles the sheet; the list's "more" callback opens it, and each sheet action calls it
        // afterwards to close it again.
        val onClickButtonSheet: () -> Unit = {
            scope.launch {
                if (sheetState.isVisible) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
        }

        // The sheet shows the actions for the last selected uploadType, and Remove appears only
        // for the user's own contents on a screen that allows deletion.
        ModalBottomSheetLayout(
            sheetContent = {
                ContentButtonSheetView(
                    contentType = uploadType,
                    onClickViewResources = {
                        val classIntent = Bundle().apply {
                            // Opens the selected folder through the self action, with the stored
                            // id as the new parent; IS_HIDE_NAV_BAR is left out, so the nested
                            // screen reads it as false.
                            putInt("CLASS_ID", classId ?: 0)
                            putInt("TEACHER_ID", teacherId ?: 0)
                            putInt("PARENT_FOLDER_ID", id)
                            putString("CONTENT_TITLE", title)
                            putString("CLASS", className)
                            putBoolean("MY_CONTENTS", myContents ?: false)
                            putBoolean("IS_DELETE_CONTENT", false)
                        }
                        findNavController().navigate(R.id.action_teacherContentFolderFragment_self, classIntent)
                        onClickButtonSheet.invoke()
                    },
                    onClickDownloadResource = {
                        viewModel.isLoading = it
                        viewModel.getAccessResource(id, classId ?: 0)
                        onClickButtonSheet.invoke()
                    },
                    onClickViewUrl = {
                        ResourcesUtils.openUrl(context, url)
                        onClickButtonSheet.invoke()
                    },
                    showRemove = myContents == true && isDeleteContent == true,
                    onClickRemove = {
                        showDeleteDialog = true
                        onClickButtonSheet.invoke()
                    }
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = dimensionResource(id = R.dimen.padding205), topEnd = dimensionResource(id = R.dimen.padding205)),
            sheetContentColor = colorResource(id = R.color.white)
        ) {
            // Stacks the title bar above the refreshable content area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The back arrow pops this destination, returning to the parent folder's screen
                // when the user came through the self navigation.
                NavigationComponent(title = contentTitle ?: "") {
                    findNavController().popBackStack()
                }
                // Pull-to-refresh sits on this Box so the indicator and the floating share button
                // overlay the list.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .background(color = colorResource(id = R.color.white)),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = dimensionResource(id = R.dimen.padding05)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Drawn above the list or empty view while a delete request is in flight.
                        if (deleteState.isLoading) {
                            CircularProgressBar()
                        }
                        // The empty view needs both zero items and endOfPaginationReached on
                        // append; while the first page is loading append is usually not finished,
                        // so the (empty) list branch is shown instead.
                        if (usersItem.itemCount == 0 && usersItem.loadState.append.endOfPaginationReached) {
                            val painter = painterResource(
                                id = R.drawable.ic_bonus
                            )
                            // Teacher and Student each get their own message, and any other role,
                            // including Parent, gets the generic empty-folder text.
                            val role = PreferenceUtil.getString(requireContext(), "ROLE")
                            EmptyMessageView(
                                painter = painter,
                                text = context.getStringCompat(if (role == "Teacher") R.string.youHaveNotSharedAnyResourceWithThisClass else if (role == "Student") R.string.noResourceClass else R.string.thereIsNoResourceInThisFolder, null)
                            )
                        } else {
                            // The lambdas below update the shared selection state that the bottom
                            // sheet and the delete dialog read later.
                            ContentsPaginationScreen(
                                contentFlow = usersItem,
                                isAllowed = myContents,
                                context = context,
                                userType = PreferenceUtil.getString(requireContext(), "ROLE"),
                                onClickButtonSheet = { item ->
                                    id = item?.id ?: 0
                                    title = item?.displayName ?: ""
                                    url = item?.url ?: ""
                                    uploadType = item?.uploadType ?: 0
                                    onClickButtonSheet.invoke()
                                },
                                onClickAction = { item ->
                                    when (item?.uploadType) {
                                        // A tap on a folder navigates straight to it using the
                                        // item's own id and name rather than the state from the
                                        // sheet; a null id becomes 0.
                                        0 -> {
                                            val classIntent = Bundle().apply {
                                                putInt("CLASS_ID", classId ?: 0)
                                                putInt("TEACHER_ID", teacherId ?: 0)
                                                putInt("PARENT_FOLDER_ID", item.id ?: 0)
                                                putString("CONTENT_TITLE", item.displayName ?: "")
                                                putString("CLASS", className)
                                                putBoolean("MY_CONTENTS", myContents ?: false)
                                                putBoolean("IS_DELETE_CONTENT", false)
                                            }
                                            findNavController().navigate(R.id.action_teacherContentFolderFragment_self, classIntent)
                                        }

                                        // Stores title first because the download effect names the
                                        // file from it, and isLoading false makes that effect show
                                        // a toast.
                                        1 -> {
                                            title = item.displayName ?: ""
                                            url = item.url ?: ""
                                            viewModel.isLoading = false
                                            viewModel.getAccessResource(item.id ?: 0, classId ?: 0)
                                        }

                                        // A link opens directly; a null url becomes the empty
                                        // string, and uploadType values other than 0, 1 and 2 do
                                        // nothing on tap.
                                        2 -> {
                                            ResourcesUtils.openUrl(context, item.url ?: "")
                                        }
                                    }
                                }
                            )
                        }
                    }
                    // Placed after the list inside the Box so it draws on top, centred at the top
                    // edge.
                    PullRefreshIndicator(
                        refreshing = viewModel.isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = colorResource(id = R.color.primary)
                    )

                    // The share button needs the user's own contents and at least one loaded item,
                    // so it is hidden on an empty folder.
                    if (myContents == true && usersItem.itemCount != 0) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(end = dimensionResource(id = R.dimen.padding205), bottom = dimensionResource(id = R.dimen.padding3)),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            MstButton(
                                modifier = Modifier,
                                text = stringResource(id = R.string.shareResourcesWithClass),
                                onClick = {
                                    val classIntent = Bundle().apply {
                                        // This Bundle carries only class and teacher data; the
                                        // share screen receives no parent folder id.
                                        putInt("CLASS_ID", classId ?: 0)
                                        putString("CLASS", className)
                                        putInt("TEACHER_ID", teacherId ?: 0)
                                    }
                                    findNavController().navigate(R.id.action_teacherContentFolderFragment_to_teacherContentShareResourceFragment, classIntent)
                                },
                                iconDrawableStyle = IconDrawableStyle(R.drawable.ic_share2, 20, R.color.white, 10),
                                textType = TextType.BUTTON_TEXT_SMALL
                            )
                        }
                    }
                }
            }

            // Keyed on hasAccess, so setting it back to false afterwards lets the next access
            // grant trigger another download; a null accessURL is passed as the empty string.
            LaunchedEffect(viewModel.hasAccess) {
                if (viewModel.hasAccess) {
                    // showToast is the inverse of isLoading: the sheet's Download sets isLoading
                    // true and shows no toast, while View and a direct tap set false and show one.
                    DownloadUtil.downloadFile(
                        context = context,
                        url = viewModel.getAccessState().accessURL ?: "",
                        title = title,
                        notification = true,
                        showToast = !viewModel.isLoading
                    )
                    viewModel.hasAccess = false
                }
            }

            // Confirming deletes the item whose id was last stored by the "more" button, and
            // passes classId even when it is null.
            if (showDeleteDialog) {
                deleteConfirmationDialog(
                    title = stringResource(R.string.deleteSharedResource),
                    bodyText = stringResource(R.string.youAreAboutToDeleteAResourceFromYourResourceCollection),
                    onDismiss = { showDeleteDialog = false },
                    onConfirm = {
                        viewModel.getDeleteTeacherContents(classId, id, context)
                        showDeleteDialog = false
                    }
                )
            }
        }
    }

}

/**
 * Draws a drag handle and then the actions for contentType: 0 opens a folder, 1 offers View and
 * Download, which both call onClickDownloadResource with false or true, and 2 opens a URL. Other
 * types get no main action, only Remove when allowed.
 */
@Composable
fun ContentButtonSheetView(
    contentType: Int,
    onClickViewResources: () -> Unit,
    onClickDownloadResource: (download: Boolean) -> Unit,
    onClickViewUrl: () -> Unit,
    showRemove: Boolean? = false,
    onClickRemove: (() -> Unit)? = null,
) {
    // A centred row holding a small rounded Card that acts as the sheet's grab handle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.padding205))
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.padding05))
                .width(width = dimensionResource(R.dimen.padding6)),
            shape = ShapeDefaults.Large,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.whiteAlt),
            ),
        ) {}
    }
    // Separates the handle from the first action.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding305)))
    when (contentType) {
        0 -> {
            BottomSheetItemView(
                painter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.viewResource)
            ) { onClickViewResources() }
        }

        1 -> {
            BottomSheetItemView(
                painter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.viewResource)
            ) { onClickDownloadResource(false) }
            BottomSheetItemView(
                painter = painterResource(R.drawable.ic_download_small),
                text = stringResource(R.string.downloadResource)
            ) { onClickDownloadResource(true) }
        }

        2 -> {
            BottomSheetItemView(
                painter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.view)
            ) { onClickViewUrl() }
        }
    }

    // Remove is drawn only when showRemove is exactly true, so null counts as false; a null
    // onClickRemove makes the row do nothing.
    if (showRemove == true)
        BottomSheetItemView(
            painter = painterResource(R.drawable.ic_delete),
            text = stringResource(R.string.removeFromClass),
            color = colorResource(id = R.color.red)
        ) { onClickRemove?.invoke() }

    // Adds space below the last action through padding alone, since the Spacer has no size of its
    // own.
    Spacer(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.padding6))
    )
}

/**
 * Renders the paged items, then adds one footer item chosen by the append load state.
 */
@Composable
fun ContentsPaginationScreen(
    contentFlow: LazyPagingItems<TeachersContentItemPojo>,
    isAllowed: Boolean? = false,
    context: FragmentActivity,
    userType: String,
    onClickButtonSheet: (TeachersContentItemPojo) -> Unit,
    onClickAction: (TeachersContentItemPojo) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.padding205),
            vertical = dimensionResource(id = R.dimen.padding3)
        )
    ) {
        // Uses the paging helpers for keys and content types so rows keep their identity as new
        // pages are appended.
        items(
            count = contentFlow.itemCount,
            key = contentFlow.itemKey(),
            contentType = contentFlow.itemContentType()
        ) { index ->
            val item = contentFlow[index]
            // Null placeholders render nothing, not even the spacer after the row.
            item?.let {
                // Rows are enabled for the user's own contents or for any non-Teacher role; a
                // teacher looking at contents that are not their own gets disabled rows.
                ResourcesLazyItemView(
                    icon = fileTypeIconPainter(it.uploadType, it.fileExtension),
                    isEnabled = isAllowed == true || userType != "Teacher",
                    displayName = it.displayName,
                    date = it.sharedOn,
                    fileSize = it.fileSize,
                    onMoreClick = { onClickButtonSheet(item) },
                    onFolderClick = { onClickAction(item) }
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.padding105))
                )
            }
        }

        // Exactly one footer item is added: an error reporter, a progress item, or a bottom gap.
        when (contentFlow.loadState.append) {
            is LoadState.Error -> {
                item {
                    // Casting here means an append error fails unless the host activity is
                    // TeacherDashboardActivity.
                    val coordinatorLayout =
                        (context as TeacherDashboardActivity).coordinatorLayout
                    val appendError = (contentFlow.loadState.append as? LoadState.Error)?.error
                    // Keyed on the error object, so the snackbar appears once per failure while
                    // this footer stays composed.
                    LaunchedEffect(appendError) {
                        appendError?.let {
                            SnackBarUtil.showErrorSnackBar(
                                coordinatorLayout,
                                it.message.toString()
                            )
                        }
                    }
                }
            }

            is LoadState.Loading -> {
                // progressItemLambda supplies the footer content while the next page loads.
                item(content = progressItemLambda)
            }

            else -> {
                // With the user's own contents, an extra bottom gap lets the last row scroll above
                // the floating share button.
                item {
                    if (isAllowed == true)
                        Spacer(
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding5))
                        )
                }
            }
        }
    }

}
