/*
 * Renders the subfolder resource screen: a toolbar, a pull-to-refresh area that holds either a
 * paged resource list or an empty message, a bottom row with a folder button and an upload button,
 * a one-shot download effect, and a delete confirmation dialog. Nearly all state arrives as
 * MutableState holders owned by the caller and shared with the sheet content. When a handler
 * writes to one of them, this function recomposes and what it shows changes. A download runs only
 * after downloadRequestedState turns true, and the dialog is shown only while showDeleteDialog is
 * true.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.MstButton
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDialogBox
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.UserUtil

/**
 * The function takes every state holder as a parameter instead of creating its own, so the same
 * instances stay shared with SheetTitleContent. Each Float size parameter is a plain dp count,
 * converted with .dp where it is used.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SubfolderScreenContent(
    resourcesState: TeachingResourcesState,
    showDeleteDialog: MutableState<Boolean>,
    pullRefreshState: PullRefreshState,
    pagingItems: LazyPagingItems<Resources>,
    sharedFlagState: MutableState<Boolean>,
    folderTypeState: MutableState<String>,
    bottomPadding: Float,
    viewModel: SubFolderResourcesViewModel,
    selectedItemIndex: MutableIntState,
    fileNameState: MutableState<String>,
    selectedResourceState: MutableState<Any?>,
    resourceDetailState: MutableState<Resources?>,
    scrollPositionState: MutableIntState,
    filePathState: MutableState<String>,
    selectedFolderIdState: MutableIntState,
    editCountState: MutableIntState,
    dismissFlagState: MutableState<Boolean>,
    uploadFlagState: MutableState<Boolean>,
    onUploadClick: () -> Unit,
    fragment: SubfolderResourcesFragment,
    downloadRequestedState: MutableState<Boolean>,
    activity: FragmentActivity,
    contentPadding: Float,
    buttonCornerRadius: Float,
    buttonSize: Float,
    buttonStartPadding: Float,
    iconSize: Float,
    deleteRequestState: MutableState<Boolean>,
) {
    // This Column stacks the toolbar above the refreshable area. The button overlay and the dialog
    // further down are emitted after it as siblings, not as its children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is read from the fragment. The actions get the same pagingItems,
        // sharedFlagState and folderTypeState that the list below uses.
        NavigationComponent(
            title = fragment.toolbarTitle,
            actions = {
                NavigationActions(
                    pagingItems = pagingItems,
                    sharedFlagState = sharedFlagState,
                    folderTypeState = folderTypeState,
                )
            },
            onBackClick = NavigationBackHandler(fragment),
        )
        // pullRefresh attaches the pull gesture to this whole area. The indicator declared at the
        // end of this Box is aligned to its top center, above the list.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .background(colorResource(R.color.white)),
            contentAlignment = Alignment.CenterStart,
        ) {
            // bottomPadding removes that many dp from the bottom of the column. Arrangement.Center
            // places the spinner and the empty message in the middle vertically.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = bottomPadding.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                // There is no else branch here, so while isLoading is true the spinner shows and
                // the list or empty message below it is still composed.
                if (resourcesState.isLoading) {
                    CircularProgressBar()
                }

                // The empty message needs both a zero count and the end of appends. During the
                // first load the count is 0 but the end is not yet reached, so the list branch is
                // composed instead. A folder with no items shows the message only after paging
                // reports that appending is finished.
                if (pagingItems.itemCount == 0 && pagingItems.loadState.append.endOfPaginationReached) {
                    EmptyMessageView(
                        painter = painterResource(R.drawable.ic_bonus),
                        text = stringResource(R.string.thereAreNoResourcesInThisFolder),
                    )
                } else {
                    // The folder type and the shared flag are read here as plain values, so a
                    // change to either state recomposes the list. onItemClick is rebuilt on every
                    // recomposition, while onSearchClick is remembered.
                    ResourcesListContent(
                        folderType = folderTypeState.value,
                        pagingItems = pagingItems,
                        isShared = sharedFlagState.value,
                        folderId = fragment.folderId,
                        activity = activity,
                        viewModel = viewModel,
                        onItemClick =
                            ResourceItemClickHandler(
                                fragment = fragment,
                                activity = activity,
                                sharedFlagState = sharedFlagState,
                                folderTypeState = folderTypeState,
                                fileNameState = fileNameState,
                                filePathState = filePathState,
                                downloadRequestedState = downloadRequestedState,
                            ),
                        onSearchClick =
                            remember(
                                selectedItemIndex,
                                fileNameState,
                                selectedResourceState,
                                resourceDetailState,
                                scrollPositionState,
                                filePathState,
                                selectedFolderIdState,
                                editCountState,
                                dismissFlagState,
                                uploadFlagState,
                                onUploadClick,
                            ) {
                                // remember, keyed on these state holders and onUploadClick, keeps
                                // the same value across recompositions while every key is the same
                                // instance. If any key is replaced, for example a new
                                // onUploadClick lambda from the caller, the value is created
                                // again.
                                ResourcesListSearch(
                                    onUploadClick = onUploadClick,
                                    selectedItemIndex = selectedItemIndex,
                                    fileNameState = fileNameState,
                                    selectedResourceState = selectedResourceState,
                                    resourceDetailState = resourceDetailState,
                                    scrollPositionState = scrollPositionState,
                                    filePathState = filePathState,
                                    selectedFolderIdState = selectedFolderIdState,
                                    editCountState = editCountState,
                                    dismissFlagState = dismissFlagState,
                                    uploadFlagState = uploadFlagState,
                                )
                            },
                    )
                }
            }

            // refreshing comes from viewModel.isRefreshing, not from resourcesState.isLoading, so
            // the pull indicator and the centered spinner are driven separately.
            PullRefreshIndicator(
                refreshing = viewModel.isRefreshing.value,
                state = pullRefreshState,
                modifier =
                    Modifier
                        .align(Alignment.TopCenter),
                contentColor = colorResource(id = R.color.primary),
            )
        }
    }

    // The button row appears only when the folder is not shared, loading has finished and the type
    // is not "GlobalResource". Any one failed condition hides both buttons, so a shared folder at
    // depth 1 shows neither the folder button nor Upload.
    if (!sharedFlagState.value &&
        !resourcesState.isLoading &&
        folderTypeState.value != "GlobalResource"
    ) {
        // fillMaxSize with BottomCenter places the row at the bottom of the space the parent gives
        // this Box.
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Arrangement.End pushes the buttons to the right. contentPadding sets their gap from
            // the right and bottom edges; the sheet content passes its cornerRadius for this
            // value.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(end = contentPadding.dp, bottom = contentPadding.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
            ) {
                // Shown only while the folder depth is below 4
                if (fragment.folderDepth < 4) {
                    // Unlike the upload handler, this click handler is not remembered and is
                    // created anew on each recomposition.
                    IconButton(
                        onClick =
                            ParentFolderClickHandler(
                                fragment = fragment,
                                activity = activity,
                                folderTypeState = folderTypeState,
                                selectedFolderIdState = selectedFolderIdState,
                            ),
                        modifier =
                            Modifier
                                .background(
                                    color = colorResource(R.color.primary),
                                    shape = RoundedCornerShape(buttonCornerRadius.dp),
                                )
                                .size(buttonSize.dp),
                    ) {
                        // The icon is sized by iconSize, independently of the buttonSize square
                        // drawn around it.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_back_arrow),
                            contentDescription = "Back arrow",
                            tint = colorResource(R.color.white),
                            modifier = Modifier.size(iconSize.dp),
                        )
                    }

                    // A Spacer with horizontal padding takes buttonStartPadding dp on each side,
                    // so the gap between the buttons is twice that value: 8 gives 16 dp. The gap
                    // sits inside the depth check, so it disappears together with the folder
                    // button.
                    Spacer(
                        Modifier.padding(horizontal = buttonStartPadding.dp),
                    )
                }

                // Upload Button
                if (UserUtil.isKeycloakUser == false) {
                    // The Upload button is composed only when that UserUtil flag compares equal to
                    // false. Its height matches buttonSize, so it lines up with the square folder
                    // button.
                    MstButton(
                        modifier = Modifier.height(buttonSize.dp),
                        text = stringResource(R.string.upload),
                        onClick =
                            remember(uploadFlagState, onUploadClick) {
                                // remember keeps one click handler for each pair of
                                // uploadFlagState and onUploadClick, so the button gets the same
                                // lambda across recompositions.
                                UploadClickHandler(uploadFlagState, onUploadClick)
                            },
                        painterResId = IconDrawableStyle(R.drawable.ic_upload, 20, R.color.white, 10),
                    )
                }
            }
        }
    }

    // This runs in an effect keyed on the flag, and the flag is cleared after the call, so each
    // request downloads once. The URL is the fixed prefix followed by
    // filePathState with no separator added, so "/docs/a.pdf" is appended as it stands.
    LaunchedEffect(downloadRequestedState.value) {
        // The effect also starts on first composition, and again after the reset below changes its
        // key to false. This check makes both of those runs do nothing.
        if (downloadRequestedState.value) {
            DownloadUtil.download(
                context = activity,
                downloadUrl = "https://static-assets.example" + filePathState.value,
                filename = fileNameState.value,
                checkFileExists = true,
            )
            // The flag is reset after the call returns, not before, so the key stays true while
            // the download call runs. The reset then restarts the effect, which passes through the
            // check above without acting.
            downloadRequestedState.value = false
        }
    }

    // The dialog stays composed while showDeleteDialog is true. onDismiss is remembered per
    // holder, while the confirm handler is rebuilt on each recomposition with the view model and
    // the dismiss, index and delete holders.
    if (showDeleteDialog.value) {
        MstDialogBox(
            title = stringResource(R.string.deleteSharedResource),
            message = stringResource(R.string.youAreAboutToDeleteAResourceFromYourResourceCollection),
            onDismiss = remember(showDeleteDialog) { DeleteDismissHandler(showDeleteDialog) },
            onConfirm =
                DeleteConfirmHandler(
                    viewModel = viewModel,
                    activity = activity,
                    dismissFlagState = dismissFlagState,
                    selectedItemIndex = selectedItemIndex,
                    deleteRequestState = deleteRequestState,
                    showDeleteDialog = showDeleteDialog,
                ),
        )
    }
}
