/*
 * Shows the contents of one resources subfolder and the actions on its items. The fragment reads
 * the folder id, resource type and display name from its arguments in onCreate, inflates an XML
 * layout and hosts Compose content in its ComposeView. SubResourcesPaginationView copies the
 * loaded paging items into a local list, which DragDropState reorders in place. When rearranging
 * is enabled, the icon at the end of the list sends that order to the view model, observes the
 * result and, on success, reloads the folder and replaces the list.
 * SubResourcesButtonSheetActionView turns each bottom sheet action into a navigation call whose
 * arguments travel in a Bundle.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.ixrodor.nepal.R
import com.ixrodor.databinding.FragmentSubfolderResourcesBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesButtonSheetView
import com.ixrodor.mstcompose.components.MstPainterIconView

/**
 * Its fields hold the navigation arguments and the fixed paging request that fetchSubResources
 * sends to the view model.
 */
class SubfolderResourcesFragment : Fragment() {

    /**
     * These start values last only when no arguments Bundle is set; when a Bundle is present,
     * onCreate overwrites all four.
     */
    var folderPosition = 1
    var parentFolderId = 0
    var resourcesType: String? = null
    var displayName: String? = null
    /**
     * fetchSubResources passes these two constants on every call, so each request asks for page 1
     * with a limit of 10.
     */
    val page = 1
    val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments Bundle skips this block, which leaves parentFolderId at 0 and
        // resourcesType and displayName null.
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent FOLDER_POSITION gives 0, not
            // the default 1.
            folderPosition = it.getInt("FOLDER_POSITION")
            // onOpenFolder below puts the opened folder's id under this key and navigates to this
            // same fragment, so each nested level is a new instance with its own parent id.
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            // getString yields null when the key is absent, as it does for DISPLAY_NAME below.
            resourcesType = it.getString("RESOURCES_TYPE")
            displayName = it.getString("DISPLAY_NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentSubfolderResourcesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain a ComposeView with this id, because all of the screen's UI is
        // drawn in Compose inside it.
        val composeView = view.findViewById<ComposeView>(R.id.cvTeachingResourcesDetails)

        composeView.setContent {
            SubFolderResourcesContentView()
        }
    }
}

// Rearrange icon, shown only when rearranging is enabled; tinted blue while selected
@Composable
fun RearrangeIconView(
    isSelected: Boolean,
    isRearrangeEnabled: Boolean? = null,
    onClickAction: () -> Unit
) {
    // A null isRearrangeEnabled counts as disabled, so nothing is composed and there is no click
    // target.
    if (isRearrangeEnabled == true) {
        MstPainterIconView(
            painter = painterResource(R.drawable.ic_rearrange),
            tint = if (isSelected) colorResource(R.color.blue) else colorResource(R.color.grayLightest),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = colorResource(R.color.primaryLight)),
                    onClick = { onClickAction() }
                )
                .size(dimensionResource(R.dimen.padding205)),
            contentDescription = "Rearrange icon"
        )
    }
}

/**
 * Renders the folder's links and files as a drag-reorderable list, followed by the paging append
 * and refresh views. When isEnabled is true, it also adds a trailing rearrange icon that saves the
 * current order. Only MyResourcesModel.Link and MyResourcesModel.File items draw a row; any other
 * item is keyed by its index but composes nothing.
 */
@Composable
fun SubResourcesPaginationView(
    resourceType: String,
    resourcesFlow: LazyPagingItems<Any>,
    isEnabled: Boolean,
    folderId: Int,
    context: FragmentActivity,
    viewModel: SubFolderResourcesViewModel,
    onClickAction: (Any) -> Unit,
    onClickShowButtonSheet: (Any) -> Unit
) {
    // Create a list to store the resources
    val listOfResources = remember { mutableStateListOf<Any>() }
    // The list is refilled from the paging snapshot each time this function recomposes, so it
    // follows the pages loaded so far. Only itemSnapshotList.items is copied, so placeholders for
    // items not yet loaded are left out.
    listOfResources.clear()
    listOfResources.addAll(resourcesFlow.itemSnapshotList.items)

    // Create state variables for the saved scroll position
    val savedFirstItemIndex = remember { mutableStateOf(0) }
    // Both saved values start at 0, which the item branches below treat as nothing saved yet.
    val saveFirstItemScrollOffset = remember { mutableStateOf(0) }

    // Create a state variable for the selected item index of a flow
    val selectedItemIndex = remember {
        mutableStateOf<Int?>(null)
    }

    // Create a coroutine scope
    val coroutineScope = rememberCoroutineScope()
    // Remembered, so the same LazyListState and callbacks survive recompositions. onMove edits
    // listOfResources in place: moving from 0 to 2 turns [A, B, C] into [B, C] after removeAt,
    // then [B, C, A] after add.
    val dragDrop = remember {
        DragDropState(
            lazyListState = LazyListState(),
            updatedIndex = { indexOfMovingItem ->
                selectedItemIndex.value = indexOfMovingItem
            },
            onMove = { indexFrom, indexTo ->
                val movedItem = listOfResources.removeAt(indexFrom)
                listOfResources.add(indexTo, movedItem)
            }
        )
    }

    // Uses the drag helper's LazyListState, so dragging, the saved scroll position and
    // ScrollToTopFAB all act on the same list state.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.white)),
        state = dragDrop.lazyListState,
        reverseLayout = false,
        contentPadding = PaddingValues(dimensionResource(R.dimen.padding205)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Compose requires item keys to be unique, so two links or files whose orderId converts to
        // the same Int would throw. Keying by orderId keeps each row's state with its item when
        // the order changes.
        itemsIndexed(listOfResources, key = { index, data ->
            when (data) {
                is MyResourcesModel.Link -> data.orderId.toInt()
                is MyResourcesModel.File -> data.orderId.toInt()
                else -> index
            }
        }) { index, data ->
            when (data) {
                is MyResourcesModel.Link -> {
                    // Read before the two saves below overwrite the stored position. It is true
                    // when an earlier composed row recorded anything other than index 0 at offset
                    // 0.
                    val hasSavedScroll = savedFirstItemIndex.value != 0 || saveFirstItemScrollOffset.value != 0
                    // Each link row records the list's current first visible item and its scroll
                    // offset while it composes.
                    savedFirstItemIndex.value =
                        dragDrop.lazyListState.firstVisibleItemIndex
                    saveFirstItemScrollOffset.value =
                        dragDrop.lazyListState.firstVisibleItemScrollOffset
                    if (hasSavedScroll) {
                        // LaunchedEffect keyed on Unit runs once when this row enters composition,
                        // not on every recomposition. It reads the values just stored above: for
                        // example, index 4 with offset 30 scrolls back to item 4 shifted by 30
                        // pixels.
                        LaunchedEffect(Unit) {
                            dragDrop.lazyListState.scrollToItem(
                                index = savedFirstItemIndex.value,
                                scrollOffset = saveFirstItemScrollOffset.value
                            )
                        }

                        // A click on the row's sheet control passes this link to
                        // onClickShowButtonSheet. A click on its content passes the selected item,
                        // cast to MyResourcesModel, to onClickAction.
                        SubfolderResourcesPageView(
                            folderID = folderId,
                            shouldDraggable = isEnabled,
                            resourcesData = data,
                            imageUrl = data.thumbnail ?: "",
                            resourcesType = 1,
                            linkUrl = data.fileUrl ?: "",
                            bottomSheetClickAction = {
                                onClickShowButtonSheet(
                                    data
                                )
                            },
                            contentClickAction = { selectedData ->
                                val link = selectedData as MyResourcesModel
                                onClickAction(link)
                            },
                            dragDropState = dragDrop,
                            index = index,
                            activity = context,
                            viewModel = viewModel
                        )
                    } else {
                        // With nothing saved yet, the row's first composition scrolls the list to
                        // its top, item 0 at offset 0.
                        LaunchedEffect(Unit) {
                            dragDrop.lazyListState.scrollToItem(
                                0,
                                0
                            )
                        }

                        SubfolderResourcesPageView(
                            folderID = folderId,
                            shouldDraggable = isEnabled,
                            resourcesData = data,
                            imageUrl = data.thumbnail ?: "",
                            resourcesType = 1,
                            linkUrl = data.fileUrl ?: "",
                            bottomSheetClickAction = {
                                onClickShowButtonSheet(
                                    data
                                )
                            },
                            contentClickAction = { selectedData ->
                                val link = selectedData as MyResourcesModel
                                onClickAction(link)
                            },
                            dragDropState = dragDrop,
                            index = index,
                            activity = context,
                            viewModel = viewModel
                        )

                    }
                    ScrollToTopFAB(
                        lazyListState = dragDrop.lazyListState,
                        modifier = Modifier
                    )
                }

                is MyResourcesModel.File -> {
                    // File rows follow the same save-and-restore scroll steps as link rows above.
                    val hasSavedScroll = savedFirstItemIndex.value != 0 || saveFirstItemScrollOffset.value != 0
                    savedFirstItemIndex.value =
                        dragDrop.lazyListState.firstVisibleItemIndex
                    saveFirstItemScrollOffset.value =
                        dragDrop.lazyListState.firstVisibleItemScrollOffset
                    if (hasSavedScroll) {
                        LaunchedEffect(Unit) {
                            dragDrop.lazyListState.scrollToItem(
                                index = savedFirstItemIndex.value,
                                scrollOffset = saveFirstItemScrollOffset.value
                            )
                        }

                        SubfolderResourcesPageView(
                            folderID = folderId,
                            shouldDraggable = isEnabled,
                            resourcesData = data,
                            imageUrl = data.thumbnail ?: "",
                            resourcesType = 1,
                            linkUrl = data.fileUrl ?: "",
                            bottomSheetClickAction = {
                                onClickShowButtonSheet(
                                    data
                                )
                            },
                            contentClickAction = { selectedData ->
                                val link = selectedData as MyResourcesModel
                                onClickAction(link)
                            },
                            dragDropState = dragDrop,
                            index = index,
                            activity = context,
                            viewModel = viewModel
                        )
                    } else {
                        LaunchedEffect(Unit) {
                            dragDrop.lazyListState.scrollToItem(
                                0,
                                0
                            )
                        }

                        SubfolderResourcesPageView(
                            folderID = folderId,
                            shouldDraggable = isEnabled,
                            resourcesData = data,
                            imageUrl = data.thumbnail ?: "",
                            resourcesType = 1,
                            linkUrl = data.fileUrl ?: "",
                            bottomSheetClickAction = {
                                onClickShowButtonSheet(
                                    data
                                )
                            },
                            contentClickAction = { selectedData ->
                                val link = selectedData as MyResourcesModel
                                onClickAction(link)
                            },
                            dragDropState = dragDrop,
                            index = index,
                            activity = context,
                            viewModel = viewModel
                        )

                    }
                    ScrollToTopFAB(
                        lazyListState = dragDrop.lazyListState,
                        modifier = Modifier
                    )
                }
            }
        }

        //Pagination Append
        pagingStateAppendView(resourcesFlow)

        //Pagination Refresh States
        pagingStateRefreshView(resourcesFlow)

        // Observe resource orders changes and change resource orders
        if (isEnabled) {
            // The icon is added as the last list item, after the paging append and refresh views.
            item {
                // isSelected is passed as true, so the icon here always uses the selected tint.
                // Each click drops earlier resourceOrders observers for the activity, sends
                // listOfResources as the new order for folderId, then observes the result. Loading
                // and Failure are ignored.
                RearrangeIconView(true,
                    isEnabled,
                    onClickAction = {
                        viewModel.resourceOrders.removeObservers(context)
                        viewModel.updateResourcesOrder(folderId, listOfResources)

                        viewModel.resourceOrders.observe(context) { result ->
                            when (result) {
                                is Response.Loading -> {}
                                is Response.Success -> {
                                    // Earlier observers are removed first so that repeated clicks
                                    // do not stack observers, each of which would rewrite the list
                                    // again.
                                    viewModel.modelResourcesData.removeObservers(context)
                                    // The reload starts only after resourceOrders reports Success.
                                    viewModel.loadAllResourcesList(folderId)
                                    viewModel.modelResourcesData.observe(context) { response ->
                                        when (response) {
                                            is Response.Loading -> {}

                                            is Response.Success -> {
                                                // Replaces the local, possibly dragged, list with
                                                // the reloaded resources; Loading and Failure keep
                                                // the current list.
                                                listOfResources.clear()
                                                listOfResources.addAll(response.data.resources)

                                                // setEnableChange is called only after the reloaded
                                                // list is in place.
                                                viewModel.setEnableChange()
                                            }

                                            is Response.Failure -> {}
                                        }
                                    }

                                }

                                is Response.Failure -> {}
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * This is the resource bottom sheet. Each action writes its arguments into the shared bundle and
 * navigates from the subfolder screen.
 * itemType is the resource's upload type (0 a folder, 1 a file, 2 a link).
 */
@Composable
fun SubResourcesButtonSheetActionView(
    context: FragmentActivity,
    isLinkButtonSheet: Boolean,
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
    onClickDownloadResource: (String) -> Unit,
    onClickDeleteResource: () -> Unit,
    onClickModalBottomSheet: () -> Unit
) {
    // Not remembered, so each recomposition creates an empty Bundle. Within one composition, keys
    // written by one action are still present if another action runs later.
    val bundle = Bundle()
    // A centered row, 12 dp below the top, that holds a short rounded bar drawn as an empty Card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.padding205))
            .padding(
                top = 12.dp
            ),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding05))
                .width(dimensionResource(id = R.dimen.padding6)),
            shape = ShapeDefaults.Large,
            colors = CardDefaults.cardColors(colorResource(R.color.whiteAlt)),
        ) {
        }
    }
    // Space between that bar and the action list.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.padding305))
    )

    // Upload file and upload link differ only in UPLOAD_TYPE; both go to the upload screen with
    // the order id and parent folder, then call onClickModalBottomSheet. Open folder returns to
    // this same fragment with folderId as the new parent. Share, copy and edit navigate without
    // calling onClickModalBottomSheet.
    ResourcesButtonSheetView(
        isLinkButtonSheet = isLinkButtonSheet,
        onUploadFile = {
            bundle.putString(
                "UPLOAD_TYPE",
                "File"
            )
            bundle.putString(
                "RESOURCES_TYPE",
                resourceType
            )
            bundle.putInt("ORDER_ID", orderId)
            bundle.putInt(
                "PARENT_FOLDER_ID",
                parentFolderId
            )

            navController.navigate(
                R.id
                    .action_subfolderResourcesFragment_to_uploadResourcesFragment,
                bundle
            )

            onClickModalBottomSheet()
        },
        onUploadLink = {
            bundle.putString(
                "UPLOAD_TYPE",
                "Link"
            )
            bundle.putString(
                "RESOURCES_TYPE",
                resourceType
            )
            bundle.putInt("ORDER_ID", orderId)
            bundle.putInt(
                "PARENT_FOLDER_ID",
                parentFolderId
            )

            navController.navigate(
                R.id
                    .action_subfolderResourcesFragment_to_uploadResourcesFragment,
                bundle
            )

            onClickModalBottomSheet()
        },
        itemType = itemType,
        onOpenFolder = {
            bundle.putInt("PARENT_FOLDER_ID", folderId)
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putString("DISPLAY_NAME", displayName)

            navController.navigate(
                R.id.action_subfolderResourcesFragment_self,
                bundle
            )

            onClickModalBottomSheet()
        },
        onDownloadResource = { onClickDownloadResource(it) },
        onCopyLink = {
            val clipboard =
                context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

            val clip = ClipData.newPlainText("", url)

            clipboard.setPrimaryClip(clip)
        },
        resourceType = resourceType,
        onShare = {
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("RESOURCES_TYPE", resourceType)
            bundle.putString("DISPLAY_NAME", displayName)

            navController.navigate(
                R.id.action_subfolderResourcesFragment_to_shareResourcesFragment,
                bundle
            )
        },
        onCopy = {
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("FOLDER_NAME", name)
            bundle.putInt("ORDER_ID", 0)
            bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
            bundle.putInt("UPLOAD_TYPE", itemType)

            navController.navigate(
                R.id.action_subfolderResourcesFragment_to_copyTeachingResourcesFragment,
                bundle
            )
        },
        onEdit = {
            // A folder opens the folder form; a file or a link the upload form, filled with it.
            bundle.putString("UPLOAD_TYPE", uploadTypeName)
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("DISPLAY_NAME", displayName)
            bundle.putInt("ORDER_ID", orderId)
            if (itemType == 0) {
                // Folders, itemType 0, reach their form with only UPLOAD_TYPE, FOLDER_ID,
                // DISPLAY_NAME and ORDER_ID.
                navController.navigate(
                    R.id.action_subfolderResourcesFragment_to_uploadResourceFolderFragment,
                    bundle
                )
            } else {
                // Any other itemType also gets the parent folder id, name, size and URL, which
                // prefill the upload form.
                bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
                bundle.putString("FILE_NAME", name)
                bundle.putString("FILE_SIZE", fileSize)
                bundle.putString("URL", url)
                navController.navigate(
                    R.id.action_subfolderResourcesFragment_to_uploadResourcesFragment,
                    bundle
                )
            }
        },
        onDeleteResource = { onClickDeleteResource() }
    )
}
