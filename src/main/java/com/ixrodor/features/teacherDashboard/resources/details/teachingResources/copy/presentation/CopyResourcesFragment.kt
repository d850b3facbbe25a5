/*
 * Lets a teacher pick the folder into which a folder, file or link is copied, one nesting level
 * per screen, and then sends the copy request. The fragment reads the item being copied and its
 * own depth from arguments, then draws everything in Compose. The top level is loaded through
 * CopyResourcesViewModel, while deeper levels list the children of the folder item passed in from
 * the previous screen. Tapping a folder opens a new instance of this same destination one level
 * deeper, and at depth 4 listing and copying stop. A success message in copyState pops every copy
 * screen and shows a snackbar; an error shows a snackbar and clears the state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.animatedClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getLocalisedFormattedString
import com.ixrodor.extensions.getLocalisedString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.data.ParentFolderPojoItem
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation.OutlinedActionButton
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation.PrimaryActionButton
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDialogBox
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isEmptyValue

/**
 * Draws one tappable folder row: the name on the left, filling the free width, and a chevron on
 * the right, inside a bordered rounded card.
 */
@Composable
fun CopyResourcesItemCardView(
    text: String? = null,
    onClick: (() -> Unit?)? = null
) {
    val corner = dimensionResource(id = R.dimen.large_container_corner)
    val verticalPadding = dimensionResource(id = R.dimen.lil_margin)
    val iconStartPadding = dimensionResource(id = 2131166103)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = verticalPadding),
        shape = RoundedCornerShape(corner)
    ) {
        // The border, the background and the click handling all sit on the row, so the whole card
        // width responds to taps; a null onClick makes the tap do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.sin),
                    shape = RoundedCornerShape(corner)
                )
                .background(
                    color = colorResource(id = R.color.snow_white),
                    shape = RectangleShape
                ).animatedClick(
                    onClick = {
                        onClick?.invoke()
                    },
                    useDefaultAnimation = true
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val spacing = dimensionResource(id = R.dimen.lil_expanded_margin)
            // Weight 1 takes all width left over by the fixed-size icon, which pushes the chevron
            // to the end; a null text is shown as an empty string.
            MstText(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(vertical = spacing)
                    .padding(start = spacing),
                text = text ?: "",
                textColor = R.color.grey_76,
                textType = TextType.SMALL_TEXT_REGULAR
            )

            // The icon's size and its end and vertical padding all use the same spacing value, so
            // the chevron is square and evenly inset.
            MstIcon(
                icon = painterResource(id = R.drawable.ic_chevron_right),
                tint = colorResource(id = 2131099901),
                modifier = Modifier
                    .padding(start = iconStartPadding, end = spacing)
                    .padding(vertical = spacing)
                    .size(spacing)
            )

        }
    }
}

/**
 * The host activity must be TeacherDashboardActivity, because both snackbar effects cast activity
 * to it and would throw a ClassCastException otherwise.
 */
class CopyResourcesFragment : Fragment() {

    /**
     * The id, name and order of the item being copied are passed unchanged to every nested level
     * and finally into CopyResourceDTO.
     */
    private var folderId: Int? = null
    private var folderName: String? = null
    private var orderId: Int? = null
    /**
     * The destination currently chosen: it is set from the id of the tapped folder when navigating
     * deeper, so each level copies into the folder it was opened for.
     */
    private var parentFolderId: Int? = null
    /**
     * This is null or empty only at the top level, where it selects the fallback title, the
     * "parent folder" heading and closing without a confirmation dialog.
     */
    private var displayName: String? = null
    /**
     * The number of copy screens stacked above the first one: 0 at the top level, raised by one on
     * each folder tap, and lowered by backToNavigate as it pops.
     */
    private var pageNumber: Int = 0
    /**
     * The folder item whose children this screen lists; it is null at the top level, which makes
     * the screen fetch folders from the view model instead.
     */
    private var teacherFolderContent: ParentFolderPojoItem? = null
    /**
     * This selects both the label in the copy dialog title and the copy type string sent with the
     * request.
     */
    private var uploadType: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so absent ids and depth become 0 rather than
        // null; without arguments, every field keeps its default.
        arguments?.let {
            pageNumber = it.getInt("PAGE_NUMBER")
            folderId = it.getInt("FOLDER_ID")
            folderName = it.getString("FOLDER_NAME")
            orderId = it.getInt("ORDER_ID")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            displayName = it.getString("DISPLAY_NAME")
            uploadType = it.getInt("UPLOAD_TYPE")
            // The folder item is stored in the bundle as a Serializable by the folder tap below,
            // and read back here with its class given explicitly.
            teacherFolderContent = it.getSerializableCompat(
                "TEACHER_FOLDER_CONTENT",
                ParentFolderPojoItem::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires the root of fragment_generic_compose to be a FrameLayout; the
        // ComposeView inside it is looked up in onViewCreated.
        val composeView =
            inflater.inflate(R.layout.fragment_generic_compose, container, false) as FrameLayout
        return composeView
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val compose = view.findViewById<ComposeView>(R.id.composeView)
        compose.setContent {
            // The view model is obtained from the composition's ViewModel owner, so the same
            // instance and its state survive recomposition.
            val viewModel: CopyResourcesViewModel = viewModel()

            // Keyed on Unit, the fetch runs once when the content first composes, and only on the
            // top level, since deeper levels already hold their folder list.
            LaunchedEffect(key1 = Unit) {
                if (teacherFolderContent == null) {
                    viewModel.getParentResourcesFolder()
                }
            }

            val mstSpacing8 = dimensionResource(id = R.dimen.mst_spacing_8)
            val mstSpacing12 = dimensionResource(id = R.dimen.mst_spacing_12)
            val mstSpacing16 = dimensionResource(id = R.dimen.mst_spacing_16)
            val mstSpacing24 = dimensionResource(id = R.dimen.mst_spacing_24)
            val mstSpacing32 = dimensionResource(id = R.dimen.mst_spacing_32)
            val mstSpacing48 = dimensionResource(id = R.dimen.mst_spacing_48)

            val context = LocalContext.current as FragmentActivity

            val folderContentState = viewModel.parentFolderState
            val copyResourceState = viewModel.copyState
            // The label is passed into the copy dialog title as a format argument.
            val uploadTypeFile = UploadType.toLabel(uploadType)
            // Type 0 sends "copyFolder" and type 1 sends "copyFile"; any other value, for example
            // 2, sends "copyLink".
            val copyUploadType = when (uploadType) {
                0 -> "copyFolder"
                1 -> "copyFile"
                else -> "copyLink"
            }

            // The same loading flag drives both the pull gesture state and the indicator drawn at
            // the top, and a pull calls getPullToRefresh.
            val isRefreshing = viewModel.isLoadingState

            val pullRefreshState = rememberPullRefreshState(isRefreshing, { viewModel.getPullToRefresh() })

            // When isEmptyValue reports no passed folder, the list comes from the view model's
            // fetched data; otherwise it is the passed folder's children, which a pull refresh
            // does not reload.
            val parentFolderListData =
                if (isEmptyValue(teacherFolderContent)) folderContentState.data else teacherFolderContent?.children

            // Unwinds the whole chain of copy screens. Example: with pageNumber 2, two pops bring
            // it to 0 and the final pop removes the first copy screen, three pops in all.
            val backToNavigate: () -> Unit = {
                // Navigation using pop back stack
                while (pageNumber > 0) {
                    // popBackStack returns false when nothing could be popped, and the loop then
                    // stops early instead of spinning with a nonzero pageNumber.
                    val popCount = findNavController().popBackStack()
                    if (popCount) {
                        pageNumber--
                    } else {
                        break
                    }
                }
                findNavController().popBackStack()
            }

            // Keyed on the message, this runs again whenever a new success message arrives; it
            // navigates away before the snackbar is shown on the activity's snackbar view.
            LaunchedEffect(key1 = copyResourceState.message) {
                copyResourceState.message?.let {
                    backToNavigate()
                    SnackBarUtil.showSuccessSnackBar(
                        (activity as TeacherDashboardActivity).getSnackBarView(),
                        it
                    )
                }
            }

            // An error keeps the user on this screen; only a snackbar is shown.
            LaunchedEffect(key1 = copyResourceState.error) {
                copyResourceState.error?.let {
                    SnackBarUtil.showErrorSnackBar(
                        (activity as TeacherDashboardActivity).getSnackBarView(),
                        it
                    )
                    // Clearing both error and message resets the effect keys, so a later error
                    // with the same text still triggers the snackbar again.
                    viewModel.copyState = viewModel.copyState.copy(error = null, message = null)
                }
            }

            // The value is never reassigned, so every copy request is sent with "en".
            val language by remember { mutableStateOf("en") }
            var showCancelDialog by remember { mutableStateOf(false) }
            var showCopyDialog by remember { mutableStateOf(false) }

            // Shown when closing a nested level. onClick only hides the dialog so selection
            // continues, while onDismiss pops this single screen, not the whole chain.
            if (showCancelDialog) {
                MstDialogBox(
                    title = context.getLocalisedString(R.string.cancel_selecting_a_folder, null),
                    message = context.getLocalisedString(
                        R.string.lose_the_currently_folder_to_copy_your_current,
                        null
                    ),
                    acceptBtnTitle = context.getLocalisedString(R.string.continue_selecting, null),
                    onClick = {
                        showCancelDialog = false
                    },
                    onDismiss = {
                        findNavController().popBackStack()
                        showCancelDialog = false
                    }
                )
            }

            // onClick only hides the dialog; the copy request is built and sent from onDismiss,
            // using the item fields from arguments and parentFolderId as the destination.
            if (showCopyDialog) {
                MstDialogBox(
                    title = context.getLocalisedFormattedString(
                        R.string.copy_your_folder,
                        uploadTypeFile
                    ),
                    message = context.getLocalisedString(R.string.does_the_folder_contain_all, null),
                    acceptBtnTitle = context.getLocalisedString(R.string.copy, null),
                    onClick = {
                        showCopyDialog = false
                    },
                    onDismiss = {
                        val copyResourceDTO = CopyResourceDTO(
                            folderId,
                            folderName,
                            orderId,
                            parentFolderId
                        )
                        viewModel.copyParentResourcesFolder(
                            copyUploadType,
                            language,
                            copyResourceDTO,
                            context
                        )
                        showCopyDialog = false
                    }
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.mst_3_gray_50_bg),
                        shape = RectangleShape
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Nested levels show the tapped folder's name as the title; the top level falls
                // back to the "choose parent folder" string.
                NavigationComponent(
                    title = displayName ?: stringResource(
                        id = R.string.choose_parent_folder
                    ),
                    closeButton = {
                        if (isEmptyText(displayName)) {
                            // At the top level nothing has been chosen yet, so closing pops
                            // straight back without asking.
                            findNavController().popBackStack()
                        } else {
                            showCancelDialog = true
                        }
                    }
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .background(
                            colorResource(id = R.color.mst_3_gray_50_bg),
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = mstSpacing16)
                        ) {

                            // The spinner shows while either the folder fetch or the copy request
                            // is running, above whichever content follows.
                            if (folderContentState.isLoading ||
                                copyResourceState.isLoading
                            ) {
                                CircularProgressBar()
                            }

                            // A null or empty list falls through to the "no folders to copy" view.
                            if (!parentFolderListData.isNullOrEmpty()) {

                                // Check the page number
                                if (pageNumber >= 4) {
                                    // Depth 4 is reached after four nested folder taps from the
                                    // top (0 to 1 to 2 to 3 to 4); from there the screen shows a
                                    // storage notice instead of listing further folders.
                                    MyResourcesView(
                                        image = painterResource(id = R.drawable.no_teacher_created_folder),
                                        text = context.getLocalisedString(
                                            R.string.cant_grant_access_due_to_storage,
                                            null
                                        )
                                    )

                                    Spacer(
                                        modifier = Modifier
                                            .padding(bottom = mstSpacing48)
                                    )
                                } else {
                                    // Tells the user that tapping a folder opens its nested
                                    // folders rather than selecting it.
                                    MstText(
                                        modifier = Modifier
                                            .padding(top = mstSpacing24),
                                        text = context.getLocalisedString(
                                            R.string.tap_on_a_folder_for_nested_folders,
                                            null
                                        ),
                                        textType = TextType.SMALL_TEXT_REGULAR,
                                    )

                                    // The "parent folder" heading appears only on the top level,
                                    // where displayName is empty.
                                    if (displayName.isNullOrEmpty()) {
                                        MstText(
                                            modifier = Modifier
                                                .padding(top = mstSpacing12),
                                            text = context.getLocalisedString(R.string.parent_folder, null),
                                            textType = TextType.BASE_TEXT_SEMI_BOLD,
                                        )
                                    }

                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(bottom = mstSpacing32),
                                    ) {
                                        // Each item is a folder whose displayName is shown, and a
                                        // missing name appears as an empty row label.
                                        items(parentFolderListData) { data ->

                                            CopyResourcesItemCardView(
                                                text = data.displayName.orEmpty()
                                            ) {
                                                // The next level keeps the same copied item and
                                                // upload type. Example: at pageNumber 0, tapping a
                                                // folder with id 12 passes PARENT_FOLDER_ID 12,
                                                // PAGE_NUMBER 1 and that folder as
                                                // TEACHER_FOLDER_CONTENT, so its children are listed
                                                // without a fetch.
                                                val bundle = Bundle().apply {
                                                    putInt(
                                                        "FOLDER_ID",
                                                        folderId ?: 0
                                                    )
                                                    putString(
                                                        "FOLDER_NAME",
                                                        folderName
                                                    )
                                                    putInt(
                                                        "ORDER_ID",
                                                        orderId ?: 0
                                                    )
                                                    putInt(
                                                        "PARENT_FOLDER_ID",
                                                        data.id ?: 0
                                                    )
                                                    putInt(
                                                        "UPLOAD_TYPE",
                                                        uploadType ?: 0
                                                    )
                                                    putString(
                                                        "DISPLAY_NAME",
                                                        data.displayName
                                                    )
                                                    putInt(
                                                        "PAGE_NUMBER",
                                                        pageNumber + 1
                                                    )
                                                    putSerializable(
                                                        "TEACHER_FOLDER_CONTENT",
                                                        data
                                                    )
                                                }

                                                // The action targets this same fragment, so each
                                                // level adds one entry to the back stack, which
                                                // backToNavigate later unwinds using pageNumber.
                                                findNavController().navigate(
                                                    R.id.action_copyResourcesFragment_self,
                                                    bundle
                                                )
                                            }
                                        }
                                    }

                                }

                            } else {
                                // Shown when there are no folders to list, whether from the fetch
                                // or from the passed folder's children.
                                MyResourcesView(
                                    image = painterResource(id = R.drawable.permission_image),
                                    text = context.getLocalisedString(R.string.no_folders_to_copy, null)
                                )
                            }

                        }

                        // The action bar is aligned to the bottom of the inner Box and drawn after
                        // the list, so it stays on top of the list.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .background(
                                    colorResource(id = R.color.mst_3_gray_50_bg),
                                    shape = RectangleShape
                                )
                        ) {

                            MstDivider(
                                color = colorResource(id = R.color.mst_3_gray_200)
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(mstSpacing16),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                OutlinedActionButton(
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .height(mstSpacing48),
                                    text = stringResource(id = R.string.cancel),
                                    textType = TextType.BUTTON_TEXT_REGULAR
                                ) {
                                    // Cancel leaves the whole copy flow, unlike the top-bar close
                                    // on a nested level, which pops only one screen.
                                    backToNavigate()
                                }

                                Spacer(
                                    modifier = Modifier
                                        .width(mstSpacing8)
                                )

                                // The button is disabled at the same depth limit that hides the
                                // folder list, so nothing can be copied at depth 4 or beyond;
                                // tapping it opens the copy confirmation dialog.
                                PrimaryActionButton(
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .height(mstSpacing48),
                                    text = context.getLocalisedString(
                                        R.string.copy_your_current_foer_here,
                                        null
                                    ),
                                    textType = TextType.BUTTON_TEXT_REGULAR,
                                    enabled = pageNumber < 4
                                ) {
                                    showCopyDialog = true
                                }

                            }
                        }
                    }

                    // The indicator is placed after the content Box so it draws above the list and
                    // the action bar.
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = colorResource(id = R.color.mst_3_gray_300_text_primary)
                    )
                }

            }
        }
    }

}
