/*
 * Wraps the subfolder screen in a modal bottom sheet whose body is SheetTitleContent. The sheet
 * body and the screen receive the same MutableState holders, such as the selected index, file
 * name, file path and selected folder id. A value written through one of these holders is
 * therefore read by the other side on its next recomposition. Whether the sheet is open is held by
 * sheetState, which the caller owns and passes in. Only the screen gets the paging items, pull
 * refresh state, view model, loading state and button size values.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.nepal.R

// Helper Composables
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SubfolderSheetContent(
    paddingValues: PaddingValues,
    cornerRadius: Float,
    sheetState: ModalBottomSheetState,
    activity: FragmentActivity,
    fragment: SubfolderResourcesFragment,
    showDeleteDialog: MutableState<Boolean>,
    onUploadClick: () -> Unit,
    uploadFlagState: MutableState<Boolean>,
    folderTypeState: MutableState<String>,
    fileNameState: MutableState<String>,
    selectedItemIndex: MutableIntState,
    editCountState: MutableIntState,
    selectedFolderIdState: MutableIntState,
    selectedResourceState: MutableState<Any?>,
    resourceDetailState: MutableState<Resources?>,
    scrollPositionState: MutableIntState,
    filePathState: MutableState<String>,
    dismissFlagState: MutableState<Boolean>,
    resourcesState: TeachingResourcesState,
    pullRefreshState: PullRefreshState,
    pagingItems: LazyPagingItems<Resources>,
    sharedFlagState: MutableState<Boolean>,
    bottomPadding: Float,
    viewModel: SubFolderResourcesViewModel,
    downloadRequestedState: MutableState<Boolean>,
    buttonCornerRadius: Float,
    buttonSize: Float,
    buttonStartPadding: Float,
    iconSize: Float,
    deleteRequestState: MutableState<Boolean>,
) {
    // Modal Bottom Sheet
    ModalBottomSheetLayout(
        sheetContent = {
            SheetTitleContent(
                activity = activity,
                fragment = fragment,
                showDeleteDialog = showDeleteDialog,
                onUploadClick = onUploadClick,
                uploadFlagState = uploadFlagState,
                folderTypeState = folderTypeState,
                fileNameState = fileNameState,
                selectedItemIndex = selectedItemIndex,
                editCountState = editCountState,
                selectedFolderIdState = selectedFolderIdState,
                selectedResourceState = selectedResourceState,
                resourceDetailState = resourceDetailState,
                scrollPositionState = scrollPositionState,
                filePathState = filePathState,
                dismissFlagState = dismissFlagState,
            )
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp),
        sheetContentColor = colorResource(R.color.white),
    ) {
        // The screen is the layout's main content, so it stays composed under the sheet whether
        // the sheet is open or not. contentPadding receives the same cornerRadius used for the
        // sheet's top corners, so one value controls both. For example, 16 rounds the sheet
        // corners with a 16 dp radius and also sets a 16 dp gap between the screen's button row
        // and the right and bottom edges.
        SubfolderScreenContent(
            resourcesState = resourcesState,
            showDeleteDialog = showDeleteDialog,
            pullRefreshState = pullRefreshState,
            pagingItems = pagingItems,
            sharedFlagState = sharedFlagState,
            folderTypeState = folderTypeState,
            bottomPadding = bottomPadding,
            viewModel = viewModel,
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
            onUploadClick = onUploadClick,
            fragment = fragment,
            downloadRequestedState = downloadRequestedState,
            activity = activity,
            contentPadding = cornerRadius,
            buttonCornerRadius = buttonCornerRadius,
            buttonSize = buttonSize,
            buttonStartPadding = buttonStartPadding,
            iconSize = iconSize,
            deleteRequestState = deleteRequestState,
        )
    }
}
