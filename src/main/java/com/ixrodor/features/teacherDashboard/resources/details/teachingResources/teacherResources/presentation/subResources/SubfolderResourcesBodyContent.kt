/*
 * Draws the body of a subfolder resources screen and reacts to flags held in shared MutableState
 * objects. One invoke call lays out a navigation bar above a pull-to-refresh area, which shows a
 * spinner, an empty-folder message or the paged resource list. It then may overlay a lower-right
 * row holding a back button and an action button. In the same pass it starts a pending file
 * download and shows a delete confirmation dialog when their flags are set. Click handlers are
 * given the state holders themselves rather than their values, so any value they write is read
 * back here on the next invoke.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.j_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.R
import com.ixrodor.components.compose.ButtonComponent
import com.ixrodor.components.compose.IconDrawableStyle
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDialogBox
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.UserUtil

/**
 * Holds only references passed in by its creator. Every MutableState and MutableIntState is shared
 * with the caller, so the instance keeps no state of its own. Reading their values inside invoke
 * is what ties recomposition to them. The Float sizes are plain numbers turned into dp at each
 * use.
 */
@OptIn(ExperimentalMaterialApi::class)
class SubfolderResourcesBodyContent(
    private val teachingResourcesState: TeachingResourcesState,
    private val activity: FragmentActivity,
    private val dialogVisibleState: MutableState<Boolean>,
    private val fragment: SubfolderResourcesFragment,
    private val pullRefreshState: PullRefreshState,
    private val pagingItems: LazyPagingItems<Any>,
    private val loadingState: MutableState<Boolean>,
    private val folderType: MutableState<String>,
    private val bottomPadding: Float,
    private val viewModel: SubFolderResourcesViewModel,
    private val selectedIndexState: MutableIntState,
    private val fileNameState: MutableState<String>,
    private val itemSelectionState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val scrollIndexState: MutableIntState,
    private val filePathState: MutableState<String>,
    private val countState: MutableIntState,
    private val pageIndexState: MutableIntState,
    private val deleteTargetState: MutableState<String>,
    private val actionState: MutableState<String>,
    private val onRetry: () -> Unit,
    private val downloadRequested: MutableState<Boolean>,
    private val sheetCornerRadius: Float,
    private val buttonCornerRadius: Float,
    private val buttonSize: Float,
    private val spacerWidth: Float,
    private val iconSizeDp: Float,
    private val dismissState: MutableState<Boolean>
) :
    Function2<Composer, Int, Unit> {
    /**
     * Compose calls this with the current composer and a bit mask describing which inputs changed.
     * It must run inside composition because it calls composable functions and resource lookups.
     */
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the changed bits report that nothing changed and the composer allows skipping, the
        // whole group is skipped and the previous output is kept. Otherwise everything below is
        // emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The outer column fills the screen on a white background, with the navigation bar
            // first and the refreshable area filling the rest.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(
                            id = R.color.white_1
                        ),
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is wrapped with a fixed integer key so Compose can match it to the
                // same group across recompositions. NavigationTitleContent gets the paging items,
                // loading flag and folder type holders, and back presses go to NavigateBackClick
                // with the fragment.
                NavigationComponent(
                    screenType = fragment.displayName,
                    title = composableLambda(
                        composer,
                        -32052751,
                        true,
                        NavigationTitleContent(pagingItems, loadingState, folderType)
                    ),
                    onNavigateBack = NavigateBackClick(fragment)
                )
                // pullRefresh feeds drag gestures in this box into pullRefreshState. Because the
                // indicator is emitted after the column, it is drawn above the list at the top
                // center.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .background(
                            color = colorResource(
                                id = R.color.white_1
                            ),
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Content stops bottomPadding dp above the bottom edge; in the sheet content
                    // this value comes from horizontalPadding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                bottom = bottomPadding.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The spinner is added on top of the content below, not in place of it.
                        // While isLoading is true it can appear together with the list or the
                        // empty message.
                        if (teachingResourcesState.isLoading) {
                            CircularProgressBar()
                        }
                        val getItemCount = pagingItems.itemCount
                        // The empty view needs both zero items and the end-of-pagination flag on
                        // loadState.c. Zero items while more pages may still load falls through to
                        // the pagination view instead of showing the empty message.
                        if (getItemCount == 0 && pagingItems.loadState.c.endOfPaginationReached) {
                            EmptyMessageView(
                                painter = painterResource(
                                    id = R.drawable.icon_no_files_found
                                ),
                                message = stringResource(
                                    id = R.string.folder_label_empty
                                )
                            )
                        } else {
                            // The list content object is built anew on each composition. The
                            // selection handler is remembered and only rebuilt when one of its
                            // eleven keys changes identity, so a handler created earlier keeps
                            // using the same state holders.
                            SubResourcesPaginationView(
                                folderType = folderType.value,
                                pagingItems = pagingItems,
                                loadingState = loadingState.value,
                                folderId = fragment.parentFolderId,
                                activity = activity,
                                viewModel = viewModel,
                                listContent = ResourcesListContent(
                                    fragment = fragment,
                                    activity = activity,
                                    loadingState = loadingState,
                                    folderType = folderType,
                                    fileNameState = fileNameState,
                                    filePathState = filePathState,
                                    downloadRequested = downloadRequested
                                ),
                                onSelectionComplete = remember(
                                    selectedIndexState,
                                    fileNameState,
                                    itemSelectionState,
                                    dialogState,
                                    scrollIndexState,
                                    filePathState,
                                    countState,
                                    pageIndexState,
                                    deleteTargetState,
                                    actionState,
                                    onRetry
                                ) {
                                    // Arguments are matched by name. This pairs fileNameState with
                                    // folderName, scrollIndexState with scrollIndex, countState
                                    // with folderType and pageIndexState with
                                    // folderSelectionCount.
                                    ResourceSelectionHandler(
                                        onRetry = onRetry,
                                        selectedIndex = selectedIndexState,
                                        folderName = fileNameState,
                                        itemSelectionState = itemSelectionState,
                                        dialogState = dialogState,
                                        scrollIndex = scrollIndexState,
                                        filePath = filePathState,
                                        folderType = countState,
                                        folderSelectionCount = pageIndexState,
                                        deleteTarget = deleteTargetState,
                                        actionType = actionState
                                    )
                                }
                            )
                        }
                    }
                    // Whether the indicator spins is read from viewModel.isRefreshing. It stays
                    // visible until that flag is cleared, whatever the gesture state is.
                    PullRefreshIndicator(
                        refreshing = viewModel.isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier
                            .align(
                                alignment = Alignment.TopCenter
                            ),
                        contentColor = colorResource(
                            id = R.color.secondary
                        )
                    )
                }
            }
            // Floating actions are hidden while loading and for global resources
            if (((loadingState.value or teachingResourcesState.isLoading).not() and
                        (folderType.value == "GlobalResource").not())
            ) {
                // The box fills the whole area and aligns its child row to the bottom end, so the
                // buttons sit in the lower right corner.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Both the end and bottom insets reuse sheetCornerRadius, which the sheet
                    // content sets to the same value used for the sheet's top corners.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = sheetCornerRadius.dp,
                                bottom = sheetCornerRadius.dp
                            ),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back button is shown only when folderPosition is below 4; for
                        // example, 3 shows it and 4 hides it. Its click goes to FolderBackClick
                        // with the fragment, activity, folder type and count holders.
                        if ((fragment.folderPosition) < 4) {
                            IconButton(
                                onClick = FolderBackClick(
                                    fragment,
                                    activity,
                                    folderType,
                                    countState
                                ),
                                modifier = Modifier
                                    .background(
                                        color = colorResource(
                                            id = R.color.secondary
                                        ),
                                        shape = RoundedCornerShape(
                                            size = buttonCornerRadius.dp
                                        )
                                    )
                                    .size(
                                        buttonSize.dp
                                    ),
                                content = {
                                    Icon(
                                        painter = painterResource(
                                            id = R.drawable.icon_arrow_left
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(
                                                iconSizeDp.dp
                                            ),
                                        tint = colorResource(
                                            id = R.color.white_1
                                        )
                                    )
                                }
                            )
                            // This spacer has no size of its own, so its width comes from
                            // horizontal padding on both sides. The gap is twice spacerWidth; for
                            // example, 8 gives 16 dp.
                            Spacer(
                                modifier = Modifier
                                    .padding(
                                        horizontal = spacerWidth.dp
                                    )
                            )
                        }
                        // Because of the comparison with false, the button appears only when
                        // isViewOnlyUser is exactly false.
                        if (UserUtil.isViewOnlyUser == false) {
                            ButtonComponent(
                                text = stringResource(
                                    id = R.string.button_label_my_files
                                ),
                                onClick = remember(
                                    actionState,
                                    onRetry
                                ) {
                                    // The action handler is remembered and recreated only when
                                    // actionState or onRetry changes identity. It receives the
                                    // action holder and the callback that the sheet content passes
                                    // in as onDismiss.
                                    ResourceActionClick(
                                        actionState,
                                        onRetry
                                    )
                                },
                                modifier = Modifier
                                    .height(
                                        buttonSize.dp
                                    ),
                                drawable = IconDrawableStyle(
                                    iconResId = R.drawable.icon_cloud,
                                    iconSize = 20,
                                    enabledTintColorResId = R.color.white_1,
                                    paddingValue = 10
                                )
                            )
                        }
                    }
                }
            }
            // This check runs during composition. The flag is cleared before downloadFile is
            // called, so each request starts one download.
            if (downloadRequested.value) {
                downloadRequested.value = false
                // The URL passed is whatever j_2.b returns for the fixed prefix and the current
                // file path. The saved file name is read from fileNameState at the same moment, so
                // both use the values held when the flag was seen.
                DownloadUtil.Companion.downloadFile(
                    activity = activity,
                    downloadUrl = j_2.b(
                        "https://cdn.example", filePathState.value
                    ),
                    fileName = fileNameState.value,
                    true
                )
            }
            // The delete dialog stays on screen for as long as dialogVisibleState is true. The
            // dismiss handler is remembered per holder, while the confirm handler is rebuilt each
            // time with the view model, activity, delete target, selected index and both dialog
            // flags.
            if (dialogVisibleState.value) {
                MstDialogBox(
                    title = stringResource(
                        id = R.string.str_delete
                    ),
                    message = stringResource(
                        id = R.string.delete_label_folder
                    ),
                    onDismiss = remember(dialogVisibleState) {
                        DismissDialogAction(dialogVisibleState)
                    },
                    onConfirm = DialogConfirmAction(
                        viewModel,
                        activity,
                        deleteTargetState,
                        selectedIndexState,
                        dismissState,
                        dialogVisibleState
                    )
                )
            }
        }
    }
}
