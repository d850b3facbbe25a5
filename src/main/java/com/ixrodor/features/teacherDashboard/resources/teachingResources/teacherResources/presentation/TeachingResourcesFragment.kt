/*
 * Provides the Compose pieces of the teaching-resources screen and the fragment that hosts them.
 * The action-sheet composable packs resource details into a Bundle, navigates to the matching
 * upload, subfolder, share, copy or edit destination, and then usually asks the caller to close
 * the sheet. The tab composable draws a row of text tabs with a custom indicator bar and reports
 * taps by index. The fragment reads its starting tab in onCreate, inflates a binding in
 * onCreateView, sets the Compose content in onViewCreated, and drops the binding in onDestroyView.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.databinding.FragmentTeachingResourcesBinding
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesButtonSheetView
import com.ixrodor.nepal.R

/**
 * The `ButtonSheetActionView` composable function displays a modal bottom sheet
 * with action options based on the resource type (folder or non-folder).
 *
 * @param context The current activity context.
 * @param showActions A boolean to determine if actions should be displayed.
 * @param resourceType The type of resource (e.g., folder or others).
 * @param displayName The display name of the resource.
 * @param folderId The unique ID of the folder.
 * @param itemType The type of item being viewed.
 * @param parentFolderId The parent folder ID.
 * @param name The name of the file.
 * @param fileSize The size of the file.
 * @param orderId The order ID of the resource.
 * @param url The URL of the resource.
 * @param uploadTypeName The type of upload (e.g., link or file).
 * @param navController The navigation controller for navigating between fragments.
 * @param onClickDownloadResource Callback for handling resource download actions.
 * @param onClickDeleteResource Callback for deleting a resource.
 * @param onClickModalBottomSheet Callback for closing the modal bottom sheet.
 */
@Composable
fun ButtonSheetActionView(
    context: FragmentActivity,
    showActions: Boolean,
    resourceType: String,
    displayName: String,
    folderId: Int,
    itemType: Int,
    parentFolderId: Int,
    name: String,
    fileSize: String,
    orderId: Int,
    url: String,
    uploadTypeName: String,
    navController: NavController,
    onClickDownloadResource: (Boolean) -> Unit,
    onClickDeleteResource: () -> Unit,
    onClickModalBottomSheet: () -> Unit
){

    // This Bundle is not remembered, so a new one is made on each recomposition. Within one
    // composition, every action lambda below writes its keys into this same instance before
    // navigating.
    val bundle = Bundle()

    // Draws a short, empty rounded card centred at the top of the sheet as a handle-like bar. It
    // has no click behaviour.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.padding205))
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        ){
        Card(
            modifier = Modifier
                .height(dimensionResource(R.dimen.padding05))
                .width(dimensionResource(R.dimen.padding6)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.whiteAlt),
            ),
            shape = ShapeDefaults.Medium,
            content = {}
        )
    }
    // Adds vertical space between the handle bar and the action list.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding305)))

    // The upload-file and upload-link actions differ only in UPLOAD_TYPE ("File" or "Link"). Both
    // send RESOURCES_TYPE, ORDER_ID and PARENT_FOLDER_ID to the upload destination. The subfolder
    // action passes this item's folderId as the new PARENT_FOLDER_ID. In onCopy, UPLOAD_TYPE holds
    // the Int itemType rather than a String, so the copy destination must read it with getInt.
    // onToggle and onDelete only forward to the caller and do not close the sheet.
    ResourcesButtonSheetView(
        showActions = showActions,
        onUploadFile = {
                bundle.putString("UPLOAD_TYPE", "File")
                bundle.putString("RESOURCES_TYPE", resourceType)
                bundle.putInt("ORDER_ID", orderId)
                bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
                navController.navigate(
                    R.id.action_teachingResourcesFragment_to_uploadResourcesFragment,
                    bundle,
                    null,
                    null
                )
            onClickModalBottomSheet()
        },
        onUploadLink = {
            bundle.putString("UPLOAD_TYPE","Link")
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putInt("ORDER_ID", orderId)
            bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
            navController.navigate(
                R.id.action_teachingResourcesFragment_to_uploadResourcesFragment,
                bundle,
                null,
                null
            )
            onClickModalBottomSheet()
        },
        itemType = itemType,
        onOpenSubfolder = {
            bundle.putInt("PARENT_FOLDER_ID",folderId)
            bundle.putString("RESOURCES_TYPE",resourceType)
            bundle.putString("DISPLAY_NAME",displayName)
            navController.navigate(R.id.action_teachingResourcesFragment_to_subfolderResourcesFragment,bundle,null,null)
            onClickModalBottomSheet()
        },
        onToggle = { isChecked ->
            onClickDownloadResource.invoke(isChecked)
        },
        onOpenUrl = {
            ResourcesUtils.openUrl(context,url)
            onClickModalBottomSheet()
        },
        resourceType = resourceType,
        onShare = {
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putString("DISPLAY_NAME", displayName)

            navController.navigate(
                R.id.action_teachingResourcesFragment_to_shareResourcesFragment,
                bundle,
                null,
                null
            )
            onClickModalBottomSheet()
        },
        onCopy = {
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("FOLDER_NAME", name)
            bundle.putInt("ORDER_ID", orderId)
            bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
            bundle.putInt("UPLOAD_TYPE", itemType)

            navController.navigate(
                R.id.action_teachingResourcesFragment_to_copyTeachingResourcesFragment,
                bundle,
                null,
                null
            )
            onClickModalBottomSheet()
        },
        onEdit = {
            if (itemType==0) {
                // When itemType is 0, editing goes to the folder form. It carries only the display
                // name, folder id, order and upload type, with no file name, size or URL.
                bundle.putString("UPLOAD_TYPE", uploadTypeName)
                bundle.putInt("FOLDER_ID", folderId)
                bundle.putString("DISPLAY_NAME", displayName)
                bundle.putInt("ORDER_ID", orderId)
                navController.navigate(
                    R.id.action_teachingResourcesFragment_to_uploadResourceFolderFragment,
                    bundle,
                    null,
                    null
                )
            }else{
                // Any other itemType is edited through the upload destination. It also carries
                // FILE_NAME, FILE_SIZE and URL from the parameters.
                bundle.putString("DISPLAY_NAME", displayName)
                bundle.putInt("FOLDER_ID", folderId)
                bundle.putInt("ORDER_ID", orderId)
                bundle.putString("UPLOAD_TYPE",uploadTypeName)
                bundle.putString("FILE_NAME",name)
                bundle.putString("FILE_SIZE",fileSize)
                bundle.putString("URL", url)

                // This is the same destination the upload actions use, but it is given FOLDER_ID
                // and file fields instead of RESOURCES_TYPE and PARENT_FOLDER_ID. Both edit
                // branches then fall through to closing the sheet.
                navController.navigate(
                    R.id.action_teachingResourcesFragment_to_uploadResourcesFragment,
                    bundle,
                    null,
                    null
                )

            }
            onClickModalBottomSheet()
        },
        onDelete = {
            onClickDeleteResource.invoke()
        }
    )
}


/**
 *  The `TabBarView` composable function displays a tab row UI element.
 *
 * @param selectedIndex The currently selected tab index.
 * @param tabs The list of tab names to display.
 * @param modifier Modifier for styling the tab row.
 * @param onClickAction Callback for handling tab click events.
 */
@Composable
fun TabBarView(
    selectedIndex: Int,
    tabs: List<String>,
    modifier : Modifier = Modifier,
    onClickAction : (Int) -> Unit
){
    // The indicator indexes tabPositions[selectedIndex], so selectedIndex must lie in 0 until
    // tabs.size. For example, with three tabs, an index of 3 throws IndexOutOfBoundsException. The
    // modifier order is clip, then padding, then background. This makes the coloured bar narrower
    // than the tab by the padding on each side, and the outer rounded shape still clips it.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        contentColor = colorResource(R.color.white),
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .height(dimensionResource(R.dimen.padding02))
                    .clip(
                        RoundedCornerShape(
                            dimensionResource(R.dimen.padding)
                        )
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding)
                    )
                    .background(
                        color = colorResource(R.color.primary700)
                    )
            )
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onClickAction(index) },
                    modifier = Modifier
                        .background(
                            colorResource(R.color.white)
                        )
                        .padding(
                            vertical = dimensionResource(R.dimen.padding)
                        )
                ) {
                    // The interaction source is remembered per tab so the text's clickable keeps
                    // the same source across recompositions. With indication set to null, the text
                    // draws no ripple of its own. This handler and the Tab's onClick both report
                    // the same index, so the caller gets the tab index whichever area is tapped.
                    val interactionSource = remember { MutableInteractionSource() }
                    MstText(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(R.dimen.padding))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onClickAction(index)
                                }
                            ),
                        text = title,
                        textColor = if (index == selectedIndex) {
                            // The selected tab's text uses primary700, the same colour as the
                            // indicator bar. Unselected tabs use grayLightest.
                            R.color.primary700
                        } else {
                            R.color.grayLightest
                        },
                        type = if (index == selectedIndex) {
                            // Only the selected tab's title is semi-bold, so the weight changes
                            // together with the colour when selectedIndex moves.
                            TextType.BASE_TEXT_SEMI_BOLD
                        } else {
                            TextType.BASE_TEXT_REGULAR
                        },
                    )
                }
            }
        }
    )
}

/**
 * Teaching resources screen (id teachingResourcesFragment): hosts the My/School/Global resource
 * tabs of TeachingResourcesFragmentOnViewCreated1 in a ComposeView. PAGE_NUMBER (from
 * ResourcesFragment.setTabPosition) picks the tab shown first.
 */
class TeachingResourcesFragment : Fragment() {
    /**
     * This holds the view binding only between onCreateView and onDestroyView. Outside that window
     * it is null.
     */
    private var binding: FragmentTeachingResourcesBinding? = null

    /** Tab the pager opens on; 0 (My resources) when no PAGE_NUMBER was passed. */
    var initialPage: Int = 0
        /**
         * The private setter means initialPage is written only in onCreate. Other classes can read
         * it but not change it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, the elvis gives 0. If arguments exist but lack PAGE_NUMBER,
        // Bundle.getInt returns its own default of 0. So both cases open the first tab, and
        // PAGE_NUMBER = 2 opens the third.
        initialPage = arguments?.getInt("PAGE_NUMBER") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val binding = FragmentTeachingResourcesBinding.inflate(inflater, container, false)
        // The binding is stored in the field so onViewCreated can reach composeView and
        // onDestroyView can release it.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is built once per view creation from this fragment, then invoked inside
        // setContent so it runs in a composable context.
        val content = TeachingResourcesFragmentOnViewCreated1(this)
        // The safe call means nothing is set if binding is null. Here it is always non-null,
        // because onCreateView has just assigned it.
        binding?.composeView?.setContent { content() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops references to the destroyed view hierarchy. The fragment
        // instance can outlive its view, for example while it sits on the back stack, and
        // onCreateView inflates a fresh binding next time.
        binding = null
    }
}
