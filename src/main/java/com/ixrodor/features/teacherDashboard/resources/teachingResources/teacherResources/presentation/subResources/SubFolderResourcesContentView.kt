/*
 * Shows one folder's resources as a paged list inside a pull-to-refresh box, under a bar whose add
 * icon opens a bottom sheet. Two helpers turn an upload type into the name the screens pass on and
 * a top list's type into the host put before a file's path. A single modal sheet serves two modes,
 * chosen by the selected and isAddSheet state: adding into this folder, or acting on the row whose
 * menu was tapped. The delete dialog acts on that same selected row. The view model's message or
 * error is shown in a snackbar and then cleared.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.mstcompose.components.deleteConfirmationDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.SnackBarUtil
import kotlinx.coroutines.launch

/** The upload type's name the resource screens pass on: 0 a folder, 1 a file, 2 a link. */
internal fun uploadTypeName(uploadType: Int?): String = when (uploadType) {
    // Only 0 and 1 are matched. Null and every other number, such as 2 or 7, give "Link".
    0 -> "Folder"
    1 -> "File"
    else -> "Link"
}

/** The host before a file's path, as each top list (My resources, School, Global) puts it. */
internal fun filesHost(resourceType: String): String = when (resourceType) {
    "SchoolResource" -> "https://files.example"
    "GlobalResource" -> "https://static-files.example"
    else -> "https://assets.example"
}

/**
 * The sub-folder screen: the resources of folder parentFolderId (of type resourcesType), pulled
 * down to load again. A tap opens a folder in a new sub-folder screen, previews a file or opens a
 * link; a row's menu opens its sheet (SubResourcesButtonSheetActionView), and the add icon opens the
 * sheet for uploading a file or a link into this folder (not offered for global resources).
 * Deleting asks first; the result shows in a snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubfolderResourcesFragment.SubFolderResourcesContentView() {
    // viewModel() returns the instance kept by the nearest ViewModel store owner, so
    // recompositions reuse the same view model.
    val viewModel: SubFolderResourcesViewModel = viewModel()
    // The activity serves as the context for downloads, opening links, the sheet's actions and
    // deletion.
    val context = LocalContext.current as FragmentActivity
    val navController = findNavController()
    // A null resourcesType is handled like any type other than SchoolResource or GlobalResource.
    val resourceType = resourcesType ?: ""
    // Because it is keyed on Unit, the first fetch runs once when the screen enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchResources(page, pageSize, resourceType, parentFolderId)
    }
    // The collected items feed both the empty check and the list below. Their itemCount and
    // loadState change as pages load.
    val resources = viewModel.pagingData.collectAsLazyPagingItems()
    // The refresh state reads isRefreshing on each recomposition, and a pull calls
    // getPullToRefresh.
    val pullRefreshState = rememberPullRefreshState(viewModel.isRefreshing.value, { viewModel.getPullToRefresh() })
    // The sheet starts hidden. The screen shows and hides it through toggleSheet.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // selected is the row that the sheet and the delete dialog act on. When it is null, the
    // sheet's fields fall back to this folder.
    var selected by remember { mutableStateOf<ResourcesFolder?>(null) }
    var isAddSheet by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // show and hide suspend while the sheet animates, so they run in the remembered scope. Each
    // sheet action calls this to close the sheet after acting.
    val toggleSheet: () -> Unit = {
        scope.launch { if (sheetState.isVisible) sheetState.hide() else sheetState.show() }
    }
    // The uploadType decides the action: 0 pushes this same screen for the child folder, 1
    // downloads the file with filesHost(resourceType) put before its url, and any other value
    // opens url as a link.
    val openResource: (ResourcesFolder) -> Unit = { item ->
        when (item.uploadType) {
            0 -> navController.navigate(
                R.id.action_subfolderResourcesFragment_self,
                Bundle().apply {
                    // A folder with a null id opens as folder 0. The resource type is passed on
                    // unchanged, so nested folders keep the top list's type.
                    putInt("PARENT_FOLDER_ID", item.id ?: 0)
                    putString("RESOURCES_TYPE", resourceType)
                    putString("DISPLAY_NAME", item.displayName)
                }
            )
            // A file's url is its path on its list's files host, which the top list puts before it.
            1 -> DownloadUtil.downloadFile(context, filesHost(resourceType) + item.url.orEmpty(), item.displayName.orEmpty(), true)
            else -> ResourcesUtils.openUrl(context, item.url ?: "")
        }
    }

    // uiState is read straight from the view model. The effect below restarts whenever its message
    // or error changes.
    val uiState = viewModel.uiState
    LaunchedEffect(uiState.message, uiState.error) {
        // Snackbars attach to the dashboard activity's coordinator layout. Under any other
        // activity the layout is null, and null is what gets passed.
        val coordinatorLayout = (activity as? TeacherDashboardActivity)?.coordinatorLayout
        uiState.message?.let { SnackBarUtil.showSuccessSnackBar(coordinatorLayout, it) }
        uiState.error?.let { SnackBarUtil.showErrorSnackBar(coordinatorLayout, it) }
        // Clearing both fields to null makes the keys change again when the next result arrives,
        // even if its text equals the last one, so each result shows once. The check means the
        // effect's own rerun after clearing writes nothing.
        if (uiState.message != null || uiState.error != null) {
            viewModel.updateState(uiState.copy(message = null, error = null))
        }
    }

    // With no selected row (add mode), the sheet uses this screen's parentFolderId and
    // displayName, itemType 0 and empty strings. Otherwise it uses the row's fields. For example,
    // a row with uploadType 1 gets uploadTypeName "File". The delete action only opens the
    // confirmation dialog and closes the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            val item = selected
            SubResourcesButtonSheetActionView(
                context = context,
                isLinkButtonSheet = isAddSheet,
                resourceType = resourceType,
                displayName = item?.displayName ?: displayName ?: "",
                folderId = item?.id ?: parentFolderId,
                itemType = item?.uploadType ?: 0,
                parentFolderId = parentFolderId,
                name = item?.name ?: item?.displayName ?: "",
                fileSize = item?.fileSize ?: "",
                orderId = item?.order ?: 0,
                url = item?.url ?: "",
                uploadTypeName = uploadTypeName(item?.uploadType),
                navController = navController,
                onClickDownloadResource = {
                    item?.let {
                        // The download uses the same full address as tapping a file row. The sheet
                        // closes afterwards whether or not a row was selected.
                        DownloadUtil.downloadFile(
                            context = context, url = filesHost(resourceType) + it.url.orEmpty(), title = it.displayName ?: "",
                            notification = true, showToast = true
                        )
                    }
                    toggleSheet()
                },
                onClickDeleteResource = {
                    showDeleteDialog = true
                    toggleSheet()
                },
                onClickModalBottomSheet = toggleSheet
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.padding205),
            topEnd = dimensionResource(id = R.dimen.padding205)
        ),
        sheetContentColor = colorResource(id = R.color.white)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            // The title falls back to an empty string when the fragment has no display name. Back
            // pops this screen off the navigation stack.
            NavigationComponent(
                title = displayName ?: "",
                actions = {
                    if (resourceType != "GlobalResource") {
                        // The add icon is offered for every type except GlobalResource.
                        MstPainterIconView(
                            painter = painterResource(R.drawable.ic_add),
                            tint = colorResource(R.color.blue),
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.padding3))
                                .clickable {
                                    // Clearing selected puts the sheet in add mode, so it does not
                                    // keep acting on the row last opened from its menu.
                                    selected = null
                                    isAddSheet = true
                                    toggleSheet()
                                }
                        )
                    }
                },
                onBackClick = { navController.popBackStack() }
            )
            // pullRefresh sits on the Box, so the pull gesture works over both the empty view and
            // the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The empty view needs a finished refresh with no rows. During the first load
                // itemCount is 0 but refresh is Loading, so the list branch and its refresh state
                // view are drawn instead.
                if (resources.itemCount == 0 && resources.loadState.refresh is LoadState.NotLoading) {
                    EmptyMessageView(
                        painter = painterResource(R.drawable.ic_bonus),
                        text = stringResource(R.string.thereIsNoResourceInThisFolder)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(dimensionResource(R.dimen.padding205))
                    ) {
                        // resources[index] is null for a placeholder, which draws nothing. Reading
                        // items by index is also what lets paging load more pages as the end is
                        // reached.
                        items(count = resources.itemCount) { index ->
                            resources[index]?.let { item ->
                                ResourcesLazyItemView(
                                    icon = fileTypeIconPainter(item.uploadType, item.fileExtension),
                                    displayName = item.displayName,
                                    date = item.updatedAt ?: item.createdAt,
                                    size = item.fileSize,
                                    lastModifiedBy = item.modifiedBy,
                                    isShared = item.isShared,
                                    isEnabled = true,
                                    isSelected = false,
                                    onFolderClick = { openResource(item) },
                                    onMoreClick = {
                                        selected = item
                                        isAddSheet = false
                                        toggleSheet()
                                    }
                                )
                                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding105)))
                            }
                        }
                        // Both state views are added in the list's scope after the rows, so they
                        // appear below the loaded items.
                        pagingStateAppendView(resources)
                        pagingStateRefreshView(resources)
                    }
                }
                // The indicator is drawn last in the Box, so it sits over the list at the top
                // centre.
                PullRefreshIndicator(
                    refreshing = viewModel.isRefreshing.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = colorResource(id = R.color.primary)
                )
            }
        }
        // Confirming deletes selected. Its id goes both as a string and as an Int, along with
        // parentFolderId and its uploadTypeName. If no row is selected, confirming only closes the
        // dialog.
        if (showDeleteDialog) {
            deleteConfirmationDialog(
                title = stringResource(R.string.deleteResource),
                onDismiss = { showDeleteDialog = false },
                onConfirm = {
                    selected?.let { item ->
                        viewModel.getDeleteFolder(
                            item.id.toString(), parentFolderId, uploadTypeName(item.uploadType), item.id, context
                        )
                    }
                    showDeleteDialog = false
                }
            )
        }
    }
}
