/*
 * Builds the subfolder resources screen inside a modal bottom sheet, with a sheet header and a
 * screen body as two composable objects fed from one set of state holders. invoke forwards the
 * holders it received to both sides, so a value written through one side is seen by the other on
 * the next recomposition. Several holders are passed under different parameter names, and that
 * pairing decides what each side reads and writes.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState

/**
 * Holds references to state owned by its creator. Its Float values are plain numbers that the
 * header and body convert to dp where they are used.
 */
@OptIn(ExperimentalMaterialApi::class)
class SubfolderResourcesSheetContent(
    private val cornerRadius: Float,
    private val sheetState: ModalBottomSheetState,
    private val activity: FragmentActivity,
    private val fragment: SubfolderResourcesFragment,
    private val dialogVisibleState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val actionState: MutableState<String>,
    private val folderTypeState: MutableState<String>,
    private val searchState: MutableState<String>,
    private val selectedIndexState: MutableIntState,
    private val pageIndexState: MutableIntState,
    private val countState: MutableIntState,
    private val downloadState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val retryCountState: MutableIntState,
    private val filePathState: MutableState<String>,
    private val deleteTargetState: MutableState<String>,
    private val teachingResourcesState: TeachingResourcesState,
    private val pullRefreshState: PullRefreshState,
    private val pagingItems: LazyPagingItems<Any>,
    private val loadingState: MutableState<Boolean>,
    private val horizontalPadding: Float,
    private val viewModel: SubFolderResourcesViewModel,
    private val downloadRequested: MutableState<Boolean>,
    private val buttonCornerRadius: Float,
    private val buttonSize: Float,
    private val spacerWidth: Float,
    private val iconSize: Float,
    private val dismissState: MutableState<Boolean>
) :
    Function3<PaddingValues, Composer, Int, Unit> {
    // Compose runs this with a PaddingValues, the composer and a changed bit mask, and it emits a
    // single ModalBottomSheetLayout.
    @Composable
    override fun invoke(
        values: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // When the changed bits masked by 0x51 equal 16 and skipping is allowed, the previous
        // output is kept and the sheet is not rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Header and body each get a fixed integer key so Compose can match them across
            // recompositions. The sheet's position comes from sheetState, and only its top corners
            // are rounded by cornerRadius. The body receives searchState as fileNameState,
            // downloadState as itemSelectionState, retryCountState as scrollIndexState, onDismiss
            // as onRetry, horizontalPadding as bottomPadding and cornerRadius as
            // sheetCornerRadius. For example, the download file name the body uses is whatever
            // searchState holds. Only the body gets downloadRequested, dismissState, the paging
            // and loading inputs and the button sizes.
            ModalBottomSheetLayout(
                sheetContent = composableLambda(
                    composer, -1120401060, true, SubfolderResourcesSheetHeader(
                        activity = activity,
                        fragment = fragment,
                        dialogVisibleState = dialogVisibleState,
                        onDismiss = onDismiss,
                        actionState = actionState,
                        folderTypeState = folderTypeState,
                        searchState = searchState,
                        selectedIndexState = selectedIndexState,
                        pageIndexState = pageIndexState,
                        countState = countState,
                        downloadState = downloadState,
                        dialogState = dialogState,
                        retryCountState = retryCountState,
                        filePathState = filePathState,
                        deleteTargetState = deleteTargetState
                    )
                ),
                modifier = Modifier,
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(
                    topStart = cornerRadius.dp,
                    topEnd = cornerRadius.dp
                ),
                sheetContentColor = colorResource(
                    id = R.color.white_1
                ),
                content = composableLambda(
                    composer, 1373918723, true,
                        SubfolderResourcesBodyContent(
                            teachingResourcesState = teachingResourcesState,
                            activity = activity,
                            dialogVisibleState = dialogVisibleState,
                            fragment = fragment,
                            pullRefreshState = pullRefreshState,
                            pagingItems = pagingItems,
                            loadingState = loadingState,
                            folderType = folderTypeState,
                            bottomPadding = horizontalPadding,
                            viewModel = viewModel,
                            selectedIndexState = selectedIndexState,
                            fileNameState = searchState,
                            itemSelectionState = downloadState,
                            dialogState = dialogState,
                            scrollIndexState = retryCountState,
                            filePathState = filePathState,
                            countState = countState,
                            pageIndexState = pageIndexState,
                            deleteTargetState = deleteTargetState,
                            actionState = actionState,
                            onRetry = onDismiss,
                            downloadRequested = downloadRequested,
                            sheetCornerRadius = cornerRadius,
                            buttonCornerRadius = buttonCornerRadius,
                            buttonSize = buttonSize,
                            spacerWidth = spacerWidth,
                            iconSizeDp = iconSize,
                            dismissState = dismissState
                        )
                )
            )
        }
    }
}
