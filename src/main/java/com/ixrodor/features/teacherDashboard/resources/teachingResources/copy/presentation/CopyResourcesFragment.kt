/*
 * Lets a teacher choose a destination folder and copy a resource (folder, file or link) into it,
 * on a Compose screen hosted in a fragment. The root page loads the top-level folders through
 * CopyResourcesViewModel, while each nested page lists the children of the folder it was given in
 * its arguments. Tapping a folder opens a new instance of the same fragment with PAGE_NUMBER one
 * higher, so each level adds one back-stack entry. The copy request's source ids travel unchanged
 * through every level; only the parent folder changes. Copy success and error messages come back
 * through the view model state and appear as snackbars on the dashboard activity.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data.ParentFolderPojoItem
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation.MstComposeButtonView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation.MstOutlineButtonView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.ConfirmationDialogView
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isStringEmpty

/**
 * Full-width rounded card with a text label and a trailing arrow. A null text shows as an empty
 * label, and a null onClick makes taps do nothing, though the ripple still shows.
 */
@Composable
fun CopyResourcesItemCardView(
    text: String? = null,
    onClick: (() -> Unit)? = null
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding105)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05))
    ) {
        // The border uses the same rounded shape as the Card, so the outline follows the card's
        // corners.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.gray200),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05))
                )
                .background(colorResource(id = R.color.white))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        color = colorResource(id = R.color.gray200)
                    ),
                    onClick = { onClick?.invoke() }
                )
        ) {
            // weight(1f, true) gives the label all remaining width, which pushes the arrow to the
            // end. Its horizontal 0.dp padding adds nothing to the start padding applied just
            // before it.
            MstText(
                text = text ?: "",
                color = R.color.grayDark,
                type = TextType.SMALL_TEXT_REGULAR,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = dimensionResource(id = R.dimen.padding2))
                    .padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.padding2)
                    )
            )

            com.ixrodor.mstcompose.components.MstIcon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                tint = colorResource(id = R.color.grayestAlt),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding),
                        end = dimensionResource(id = R.dimen.padding2)
                    )
                    .padding(vertical = dimensionResource(id = R.dimen.padding2))
                    .size(dimensionResource(id = R.dimen.padding2))
            )
        }
    }
}

/**
 * One level of the nested "choose destination folder" flow. Each level is a separate instance,
 * built from the arguments that the level above puts in its bundle.
 */
class CopyResourcesFragment : Fragment() {

    /**
     * Destination folder id; becomes folderParentId in the copy request. On nested levels it holds
     * the id of the folder tapped on the level above.
     */
    var parentFolderId: Int? = null
    /**
     * folderId, folderName and orderId describe the resource being copied. They are forwarded
     * unchanged to every nested level.
     */
    var folderId: Int? = null
    /**
     * Nesting depth: 0 on the root level, plus one per folder opened. It limits drilling at 4 and
     * counts how many pops are needed to leave the flow.
     */
    var pageNumber: Int = 0
    var folderName: String? = null
    var orderId: Int? = null
    var displayName: String? = null
    /**
     * 0 means folder, 1 means file, and any other value (null included) means link; see
     * copyTypeText.
     */
    var uploadType: Int? = 0
    /**
     * The folder whose children this level lists. It is null on the root level, where the list
     * comes from the view model instead.
     */
    var teacherFolderContent: ParentFolderPojoItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so once arguments exist these Int fields are
        // never null. They stay null only when the fragment has no arguments at all.
        arguments?.let {
            pageNumber = it.getInt("PAGE_NUMBER")
            folderId = it.getInt("FOLDER_ID")
            folderName = it.getString("FOLDER_NAME")
            orderId = it.getInt("ORDER_ID")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            displayName = it.getString("DISPLAY_NAME")
            uploadType = it.getInt("UPLOAD_TYPE")
            teacherFolderContent =
                it.getSerializableCompat("TEACHER_FOLDER_CONTENT", ParentFolderPojoItem::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_copy_resources, container, false)
        // Fails fast if the layout lacks the ComposeView that onViewCreated fills.
        if (ViewBindings.findChildViewById<ComposeView>(view, R.id.cvCopyTeachingResources) == null) {
            val resourceName = view.resources.getResourceName(R.id.cvCopyTeachingResources)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout root to be a FrameLayout, otherwise a ClassCastException is
        // thrown.
        return view as FrameLayout

    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view.findViewById<ComposeView>(R.id.cvCopyTeachingResources)
        composeView.setContent {
            // Each nested level is a new fragment instance, so it obtains its own view model and
            // state.
            val viewModel: CopyResourcesViewModel = viewModel()

            // Runs once when the content first enters composition. Only the root level, which was
            // given no folder, fetches the top-level folders.
            LaunchedEffect(Unit) {
                if (teacherFolderContent == null) {
                    viewModel.getParentResourcesFolder()
                }
            }

            val padding105 = dimensionResource(id = R.dimen.padding105)
            val padding2 = dimensionResource(id = R.dimen.padding2)
            val padding205 = dimensionResource(id = R.dimen.padding205)
            val padding3 = dimensionResource(id = R.dimen.padding3)
            val padding305 = dimensionResource(id = R.dimen.padding305)
            val padding5 = dimensionResource(id = R.dimen.padding5)

            // The host activity must be a FragmentActivity, otherwise this cast throws.
            val context = LocalContext.current as FragmentActivity
            val parentFolderState = viewModel.getParentResourceFolderState()
            val copyState = viewModel.getCopyTeacherResourceState()
            // Label inserted into the copy dialog title.
            val uploadTypeLabel = UploadType.toLabel(uploadType)
            // Copy type passed to the copy call. For example, uploadType 1 gives "copyFile", and 2
            // or null gives "copyLink".
            val copyTypeText = when (uploadType) {
                0 -> "copyFolder"
                1 -> "copyFile"
                else -> "copyLink"
            }
            // Refreshing calls into the view model's folder state. Nested levels show
            // teacherFolderContent's children unless isEmpty reports that folder as empty, so a
            // refresh there only changes what is shown in that case.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = viewModel.isRefreshing.value,
                onRefresh = { viewModel.getPullToRefresh() }
            )
            // Root level: folders from the view model. Nested level: children of the folder passed
            // in.
            val items = if (isEmpty(teacherFolderContent))
                parentFolderState.data else teacherFolderContent?.children

            // Pops every nested copy page, then leaves the copy flow
            val backToNavigate: () -> Unit = {
                while (pageNumber > 0 && findNavController().popBackStack()) {
                    pageNumber--
                }
                findNavController().popBackStack()
            }

            // Keyed on the message, so the effect re-runs whenever a new success message arrives.
            // The flow is left first, then the snackbar is shown on the dashboard's coordinator
            // layout. The activity must be a TeacherDashboardActivity for this cast to work.
            LaunchedEffect(copyState.successMessage) {
                if (copyState.successMessage != null) {
                    backToNavigate()
                    SnackBarUtil.showSuccessSnackBar(
                        (activity as TeacherDashboardActivity).coordinatorLayout,
                        copyState.successMessage
                    )
                }
            }

            // The error snackbar also requires a TeacherDashboardActivity host.
            LaunchedEffect(copyState.errorMessage) {
                if (copyState.errorMessage != null) {
                    SnackBarUtil.showErrorSnackBar(
                        (activity as TeacherDashboardActivity).coordinatorLayout,
                        copyState.errorMessage
                    )
                    // Clearing both messages returns the key to null, so a later error with the
                    // same text still changes the key and shows again. The re-run with null does
                    // nothing.
                    viewModel.copyResourceState.value =
                        viewModel.getCopyTeacherResourceState().copy(errorMessage = null, successMessage = null)
                }
            }

            // Declared with val and never reassigned, so the copy call always receives "en".
            val selectedLanguage by remember { mutableStateOf("en") }
            var isGoBackDialogVisible by remember { mutableStateOf(false) }
            var isCopyDialogVisible by remember { mutableStateOf(false) }

            /***  Go Back Dialog ***/

            if (isGoBackDialogVisible) {
                // Confirming pops only this one level, unlike Cancel, which leaves the whole flow.
                ConfirmationDialogView(
                    title = context.getStringForLocale(R.string.goBackToResources),
                    message = context.getStringForLocale(R.string.youAreAboutToExitWithoutCopyingAnyResources),
                    okayText = context.getStringForLocale(R.string.yesGoBack),
                    onClick = {
                        isGoBackDialogVisible = false
                    },
                    onOkay = {
                        findNavController().popBackStack()
                        isGoBackDialogVisible = false
                    }
                )
            }

            /***  Copy Folder Dialog ***/

            if (isCopyDialogVisible) {
                // The copy runs only after this confirmation. The dialog closes right away, and
                // the result arrives later through copyState.
                ConfirmationDialogView(
                    title = context.getStringWithArgs(
                        R.string.copyFolderToMyResources,
                        arrayOf(uploadTypeLabel)
                    ),
                    message = context.getStringForLocale(R.string.aCopyOfTheFolderWillBeMadeInsideYourOwnMyResourceEditing),
                    okayText = context.getStringForLocale(R.string.yesCopy),
                    onClick = {
                        isCopyDialogVisible = false
                    },
                    onOkay = {
                        val mCopyDTO =
                            CopyResourceDTO(
                                folderId,
                                folderName,
                                orderId,
                                parentFolderId
                            )
                        viewModel.copyParentResourcesFolder(copyTypeText, selectedLanguage, mCopyDTO, context)
                        isCopyDialogVisible = false
                    }
                )
            }

            // A vertical layout with the toolbar above a pull-to-refresh area holding the folder
            // list and a bottom action bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                /***  Toolbar ***/

                NavigationComponent(
                    title = displayName ?: stringResource(id = R.string.copyResourceToYourFolder),
                    onClick = {
                        if (isStringEmpty(displayName)) {
                            // On the root level, where displayName is null or empty, back leaves
                            // the screen without asking. On nested levels it asks for confirmation
                            // first.
                            findNavController().popBackStack()
                        } else {
                            isGoBackDialogVisible = true
                        }
                    }
                )

                // pullRefresh on this outer Box lets a pull gesture anywhere in the content
                // trigger onRefresh.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.white))
                        .pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = padding205)
                        ) {
                            // Shown while either the folder load or the copy is in progress. It
                            // sits above the list rather than replacing it.
                            if (parentFolderState.isLoading || copyState.isLoading) {
                                CircularProgressBar()
                            }

                            /***  Sub Header  ***/

                            if (items.isNullOrEmpty()) {
                                EmptyMessageView(
                                    painter = painterResource(id = R.drawable.ic_bonus),
                                    text = context.getStringForLocale(R.string.thereAreNoResourcesInThisFolderCopyYourResourcesHere)
                                )
                            } else {
                                // Depth limit. From the root at 0, four folder taps reach
                                // pageNumber 4. There the list is hidden, so no deeper level can
                                // be opened, and the Copy here button is disabled by the same
                                // check.
                                if (pageNumber >= 4) {
                                    EmptyMessageView(
                                        painter = painterResource(id = R.drawable.ic_folder),
                                        text = context.getStringForLocale(R.string.maximumLimitationOfSubfoldersIs5AndHasBeenCrossed)
                                    )
                                    Spacer(modifier = Modifier.padding(bottom = padding5))
                                } else {
                                    MstText(
                                        modifier = Modifier.padding(top = padding3),
                                        text = context.getStringForLocale(R.string.selectAFolderToMakeACopyOfTheResourceInsideYourOwnMyResource),
                                        type = TextType.SMALL_TEXT_REGULAR
                                    )
                                    // The "My resources" heading appears only on the root level,
                                    // which has no displayName.
                                    if (displayName.isNullOrEmpty()) {
                                        MstText(
                                            modifier = Modifier.padding(top = padding2),
                                            text = context.getStringForLocale(R.string.myResources),
                                            type = TextType.BASE_TEXT_SEMI_BOLD
                                        )
                                    }
                                    // The bottom action bar is drawn later in the same Box, on top
                                    // of the list's lower edge. The bottom padding keeps the last
                                    // rows from ending under it.
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(bottom = padding305)
                                    ) {
                                        items(items.orEmpty()) { folder ->
                                            CopyFolderItem(folder.displayName ?: "") {
                                                // The source fields are copied forward unchanged,
                                                // with null ids written as 0. Parent id, display
                                                // name and folder content become the tapped
                                                // folder's, and PAGE_NUMBER goes up by one.
                                                val bundle = Bundle()
                                                bundle.putInt("FOLDER_ID", folderId ?: 0)
                                                bundle.putString("FOLDER_NAME", folderName)
                                                bundle.putInt("ORDER_ID", orderId ?: 0)
                                                bundle.putInt("PARENT_FOLDER_ID", folder.id ?: 0)
                                                bundle.putInt("UPLOAD_TYPE", uploadType ?: 0)
                                                bundle.putString("DISPLAY_NAME", folder.displayName)
                                                bundle.putInt("PAGE_NUMBER", pageNumber + 1)
                                                bundle.putSerializable("TEACHER_FOLDER_CONTENT", folder)
                                                // Navigates to a new instance of this same fragment,
                                                // which pushes one back-stack entry per level.
                                                // backToNavigate depends on this to count its pops.
                                                findNavController().navigate(
                                                    R.id.action_copyTeachingResourcesFragment_self,
                                                    bundle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Bottom action bar pinned to the lower edge, with a white background so
                        // the list does not show through it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomStart)
                                .background(colorResource(id = R.color.white))
                        ) {
                            MstDivider(color = colorResource(id = R.color.gray200))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(padding205),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Cancel leaves the whole nested flow, not just the current level.
                                MstOutlineButtonView(
                                    modifier = Modifier
                                        .weight(0.5f, true)
                                        .height(padding5),
                                    type = TextType.BUTTON_TEXT_REGULAR,
                                    text = stringResource(id = R.string.cancel),
                                    onClick = { backToNavigate() }
                                )
                                Spacer(modifier = Modifier.width(padding105))
                                // Opens the copy confirmation. It is disabled at pageNumber 4 or
                                // above, matching the depth-limit message.
                                MstComposeButtonView(
                                    modifier = Modifier
                                        .weight(0.5f, true)
                                        .height(padding5),
                                    type = TextType.BUTTON_TEXT_REGULAR,
                                    text = context.getStringForLocale(R.string.copyHere),
                                    onClick = { isCopyDialogVisible = true },
                                    enabled = pageNumber < 4
                                )
                            }
                        }
                    }

                    // Placed last in the outer Box so the indicator is drawn above the content,
                    // centered at the top.
                    PullRefreshIndicator(
                        refreshing = viewModel.isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = colorResource(id = R.color.primary)
                    )
                }
            }
        }

    }

}
