/*
 * Hosts the teaching resources screen. The fragment inflates a layout holding a ComposeView and
 * fills it with a three-page pager of my, school and global resources inside a modal bottom sheet.
 * TeachingResourcesContent keeps all screen state in rememberSaveable holders and hands the same
 * state objects to both the sheet and the pages. So a page that writes a file url through
 * SetResourceValues opens the sheet, and the sheet's actions hide it again. An effect reloads all
 * lists whenever count or total changes. ButtonSheetActionView and TabBarView are standalone
 * composables for a resource's action list and the tab strip.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.R
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTeachingResourcesBinding
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesViewModel
import kotlinx.coroutines.launch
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.ResourcesButtonSheetView

class TeachingResourcesFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between the two;
     * onViewCreated installs nothing if it is null.
     */
    private var binding: FragmentTeachingResourcesBinding? = null
    /**
     * Starting pager page, read from the PAGE_NUMBER argument. It is only used as initialPage, so
     * a later change does not move a pager that is already remembered.
     */
    private var pageNumber = 0
    /**
     * Stays true when there are no arguments. A bundle that lacks TV_SHOW_BOTTOM_BAR sets it to
     * false, because getBoolean returns false for a missing key.
     */
    private var showBottomBar = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to container, as onCreateView requires; the fragment manager
        // adds the returned root itself.
        val view = inflater.inflate(R.layout.fragment_teaching_resources, container, false)
        val binding = FragmentTeachingResourcesBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Installs the Compose tree once per created view.
        binding?.composeView?.setContent {
            TeachingResourcesContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    override fun rs(savedInstanceState: Bundle?) {
        // Calls super first, then passes false to ChatConstants.isBottomBarVisible.b; ts may later
        // pass true, depending on showBottomBar.
        super.rs(savedInstanceState)
        ChatConstants.isBottomBarVisible.b(false)
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 for a missing key, so the pager then starts on the first tab.
            pageNumber = bundle.getInt("PAGE_NUMBER")
            showBottomBar = bundle.getBoolean("TV_SHOW_BOTTOM_BAR")
        }
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    private fun TeachingResourcesContent() {
        // Three fixed pages, matching resourceList and the when in ResourcesSection. initialPage
        // only counts when the state is first created.
        val pagerState = rememberPagerState(initialPage = pageNumber, pageCount = {
            3
        })
        // All three view models come from the current ViewModelStoreOwner, so recompositions get
        // the same instances.
        val myResourcesViewModel: MyResourcesViewModel = viewModel()
        val schoolResourcesViewModel: SchoolResourcesViewModel = viewModel()
        val globalResourcesViewModel: GlobalResourcesViewModel = viewModel()

        // Only two lists are collected here; no global list is passed down from this function.
        val myResources = myResourcesViewModel.myResources.collectAsLazyPagingItems()
        val schoolResources = schoolResourcesViewModel.schoolResources.collectAsLazyPagingItems()

        val hostActivity = requireActivity()

        // The sheet starts hidden. The effect on fileUrl opens it, and the onDone lambda below
        // hides it.
        val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Scope tied to this composition, used by onDone to run the suspending hide outside
        // composition.
        val coroutineScope = rememberCoroutineScope()

        // Holds the resource chosen for download. SetResourceValues writes these from the pages,
        // and downloadEnabled starts true and takes the third value written.
        val fileName = rememberSaveable { mutableStateOf("") }
        val fileUrl = rememberSaveable { mutableStateOf("") }
        val downloadEnabled = rememberSaveable { mutableStateOf(true) }
        // ConfirmDownloadAction sets sheetVisible to true, and confirmDownload hides the rearrange
        // icon while it is true. showEditIcon is flipped by the icon's toggle and passed to
        // MyResources; while it is true, the effect below shows the error snack bar.
        val sheetVisible = rememberSaveable { mutableStateOf(false) }
        val confirmDownload = rememberSaveable { mutableStateOf(false) }
        val showEditIcon = rememberSaveable { mutableStateOf(false) }

        // Fields shown in the sheet. count and total also key the reload effect, so changing
        // either one refetches every list.
        val title = rememberSaveable { mutableStateOf("") }
        val subtitle = rememberSaveable { mutableStateOf("") }
        val description = rememberSaveable { mutableStateOf("") }
        val author = rememberSaveable { mutableStateOf("") }
        val count = rememberSaveable { mutableIntStateOf(0) }
        val total = rememberSaveable { mutableIntStateOf(0) }
        val currentCount = rememberSaveable { mutableIntStateOf(0) }
        val totalCount = rememberSaveable { mutableIntStateOf(0) }

        // Restarts whenever count or total changes, which cancels any load still running. On first
        // composition both are 0, so the lists are asked for page 0 with page size 0.
        LaunchedEffect(count.intValue, total.intValue) {
            loadTeachingResources(
                myResourcesViewModel,
                schoolResourcesViewModel,
                globalResourcesViewModel,
                count,
                total
            )
        }

        // Runs on first composition and on each change of showEditIcon; showErrorSnackBar does
        // nothing while the value is false.
        LaunchedEffect(showEditIcon.value) {
            showErrorSnackBar(this@TeachingResourcesFragment, hostActivity, showEditIcon)
        }

        // With an empty url the effect leaves composition, so clearing the url and then setting
        // the same one reopens the sheet. Going from one non-empty url to another also relaunches
        // the effect, but writing the same url again does not.
        if (fileUrl.value.isNotEmpty()) {
            LaunchedEffect(fileUrl.value) {
                showBottomSheet(state)
            }
        }

        // Each composition builds a new BottomSheetContent over the same state objects, so the
        // sheet always reads the current selection.
        ModalBottomSheetLayout(
            sheetState = state,
            sheetContent = {
                with(
                    BottomSheetContent(
                        this@TeachingResourcesFragment,
                        hostActivity,
                        sheetVisible,
                        {
                            // hide suspends until the sheet animation finishes, so it is launched
                            // from the callback rather than called directly.
                            coroutineScope.launch {
                                state.hide()
                            }
                        },
                        downloadEnabled,
                        title,
                        count,
                        total,
                        fileName,
                        subtitle,
                        description,
                        author,
                        currentCount,
                        totalCount,
                        fileUrl
                    )
                ) {
                    // Content is an extension on ColumnScope, which is why it is called inside
                    // with, within the sheet's column scope.
                    Content()
                }
            }
        ) {
            // Body behind the sheet: the tabs and the pager, given the same states the sheet
            // reads.
            ResourcesSection(
                pagerState,
                myResources,
                schoolResources,
                showEditIcon,
                confirmDownload,
                fileName,
                fileUrl,
                downloadEnabled
            )
        }
    }

    /**
     * Lays out the tab row above the pager. A tab tap jumps the pager with no animation, and each
     * page writes its selected resource through one remembered SetResourceValues.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ResourcesSection(
        pagerState: PagerState,
        myResources: LazyPagingItems<*>,
        schoolResources: LazyPagingItems<*>,
        showEditIcon: MutableState<Boolean>,
        confirmDownload: MutableState<Boolean>,
        fileName: MutableState<String>,
        fileUrl: MutableState<String>,
        downloadEnabled: MutableState<Boolean>
    ) {
        // Order must match the page numbers: index 0 is my, 1 is school and 2 is global.
        val resourceList = listOf(
            stringResource(id = R.string.source_my_resource),
            stringResource(id = R.string.source_school_resource),
            stringResource(id = R.string.source_global_resource)
        )
        val coroutineScope = rememberCoroutineScope()
        // scrollToPage suspends, so each tap launches it in the remembered scope; tapping index 2
        // jumps straight to the global page.
        val onTabSelected: (Int) -> Unit = {
            coroutineScope.launch {
                pagerState.scrollToPage(it)
            }
        }
        Column {
            // The trailing lambda supplies the rearrange icon. NavigateUpAction is created anew on
            // each composition.
            DynamicResourceTab(
                pagerState,
                resourceList,
                remember(onTabSelected) { ForwardIntAction(onTabSelected) },
                NavigateUpAction(this@TeachingResourcesFragment)
            ) {
                SubResourcesContent(
                    pagerState,
                    myResources,
                    schoolResources,
                    showEditIcon,
                    confirmDownload
                ).Content()
            }

            HorizontalPager(state = pagerState) { page ->
                val setResourceValues = remember(fileName, fileUrl, downloadEnabled) {
                    SetResourceValues(fileName, fileUrl, downloadEnabled)
                }
                // Any page outside 0 to 2 shows nothing, which cannot occur while pageCount is 3.
                when (page) {
                    0 -> MyResources(showEditIcon.value, setResourceValues)
                    1 -> SchoolResources(setResourceValues)
                    2 -> GlobalResources(setResourceValues)
                }
            }
        }
    }

    override fun ts() {
        // Calls super, then passes true to ChatConstants.isBottomBarVisible.b only when
        // showBottomBar is set; otherwise the value rs passed stays.
        super.ts()
        if (showBottomBar) ChatConstants.isBottomBarVisible.b(true)
    }
}

/**
 * Shows a small centred card above the resource action list. Each action fills one Bundle with the
 * arguments its destination reads, navigates, then calls onClickModalBottomSheet. Download and
 * delete are the exceptions: they only forward to their callbacks.
 */
@Composable
fun ButtonSheetActionView(
    context: FragmentActivity,
    isFolder: Boolean,
    resourceType: String,
    displayName: String,
    folderId: Int,
    uploadType: Int,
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
) {
    // One Bundle per composition, shared by every action; keys put by an earlier tap stay in it
    // for later taps until the next recomposition.
    val navigationArgs = Bundle()
    // Fixed-size centred card with empty content, drawn above the action list.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.reactions_bottom_sheet_card_height))
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        content = {
            Card(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.component_height_04dp))
                    .width(dimensionResource(R.dimen.reactions_bottom_sheet_card_width)),
                shape = ShapeDefaults.Large,
                colors = CardDefaults.cardColors(colorResource(R.color.text_base_02)),
                content = {}
            )
        }
    )
    // Fixed gap between the card and the action list.
    Spacer(Modifier.height(dimensionResource(R.dimen.reactions_bottom_sheet_card_spacer_height)))
    // UPLOAD_TYPE is a String in most actions ("File", "Link" or uploadTypeName) but an Int in
    // rename, so each destination must read the matching type. The file and link uploads differ
    // only in that string.
    ResourcesButtonSheetView(
        isFolder = isFolder,
        onclickUploadFileToCurrentResource = {
            navigationArgs.putString(
                "UPLOAD_TYPE",
                "File"
            )
            navigationArgs.putString("RESOURCES_TYPE", resourceType)
            navigationArgs.putInt("ORDER_ID", orderId)
            navigationArgs.putInt("PARENT_FOLDER_ID", parentFolderId)
            navController.navigate(
                R.id.action_teaching_resources_bottom_nav_tab_to_upload_resource_graph,
                navigationArgs
            )
            onClickModalBottomSheet()
        },
        onclickAddLinkToCurrentResource = {
            navigationArgs.putString(
                "UPLOAD_TYPE",
                "Link"
            )
            navigationArgs.putString("RESOURCES_TYPE", resourceType)
            navigationArgs.putInt("ORDER_ID", orderId)
            navigationArgs.putInt("PARENT_FOLDER_ID", parentFolderId)
            navController.navigate(
                R.id.action_teaching_resources_bottom_nav_tab_to_upload_resource_graph,
                navigationArgs
            )
            onClickModalBottomSheet()
        },
        uploadType = uploadType,
        openResourcesLog = {
            navigationArgs.putInt("PARENT_FOLDER_ID", folderId)
            navigationArgs.putString("RESOURCES_TYPE", resourceType)
            navigationArgs.putString("DISPLAY_NAME", displayName)
            navController.navigate(
                R.id.action_teaching_resources_bottom_nav_tab_to_resources_log_graph,
                navigationArgs
            )
            onClickModalBottomSheet()
        },
        onClickDownloadResource = { onClickDownloadResource(it) },
        onClickViewResource = {
            ResourcesUtils.openUrl(context, url)
            onClickModalBottomSheet()
        },
        resourceType = resourceType,
        onClickCreateResource = {
            navigationArgs.putInt("FOLDER_ID", folderId)
            navigationArgs.putString("RESOURCES_TYPE", resourceType)
            navigationArgs.putString("DISPLAY_NAME", displayName)
            navController.navigate(
                R.id.action_teaching_resource_bottom_nav_tab_to_create_new_resource_graph,
                navigationArgs
            )
            onClickModalBottomSheet()
        },
        onClickRenameResource = {
            navigationArgs.putInt("FOLDER_ID", folderId)
            navigationArgs.putString("FOLDER_NAME", name)
            navigationArgs.putInt("ORDER_ID", orderId)
            navigationArgs.putInt("PARENT_FOLDER_ID", parentFolderId)
            navigationArgs.putInt("UPLOAD_TYPE", uploadType)
            navController.navigate(
                R.id.action_teaching_resources_bottom_nav_tab_to_rename_resource_bottomSheet,
                navigationArgs
            )
            onClickModalBottomSheet()
        },
        onclickReplaceResource = {
            if (uploadType == 0) {
                // uploadType 0 goes to the replace-from-folder graph with four arguments.
                navigationArgs.putString("UPLOAD_TYPE", uploadTypeName)
                navigationArgs.putInt("FOLDER_ID", folderId)
                navigationArgs.putString("DISPLAY_NAME", displayName)
                navigationArgs.putInt("ORDER_ID", orderId)
                navController.navigate(
                    R.id.action_teaching_resources_bottom_nav_tab_to_replace_resource_from_folder_graph,
                    navigationArgs
                )
            } else {
                // Any other uploadType goes to the upload graph and also sends the file's name,
                // size and url.
                navigationArgs.putString("DISPLAY_NAME", displayName)
                navigationArgs.putInt("FOLDER_ID", folderId)
                navigationArgs.putInt("ORDER_ID", orderId)
                navigationArgs.putString("UPLOAD_TYPE", uploadTypeName)
                navigationArgs.putString("FILE_NAME", name)
                navigationArgs.putString("FILE_SIZE", fileSize)
                navigationArgs.putString("URL", url)
                navController.navigate(
                    R.id.action_teaching_resources_bottom_nav_tab_to_upload_resource_graph,
                    navigationArgs
                )
            }
            onClickModalBottomSheet()
        },
        onClickDeleteResource = { onClickDeleteResource() }
    )
}

/**
 * Draws a tab row where the selected index sets the indicator position, text weight and colour.
 * selectedTab must be a valid index into tabs, because the indicator reads
 * tabPositions[selectedTab] and throws otherwise.
 */
@Composable
fun TabBarView(
    selectedTab: Int,
    tabs: List<String>,
    modifier: Modifier = Modifier,
    onClickAction: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier,
        contentColor = colorResource(R.color.text_white_01),
        indicator = { tabPositions ->
            Box(
                Modifier
                    .tabIndicatorOffset(tabPositions[selectedTab])
                    .height(dimensionResource(R.dimen.service_active_text_height))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.level_04dp)))
                    .padding(horizontal = dimensionResource(R.dimen.level_04dp))
                    .background(
                        colorResource(R.color.cta_primary_default),
                        RectangleShape
                    )
            )
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { onClickAction(index) },
                    modifier = Modifier
                        .background(colorResource(R.color.text_white_01), RectangleShape)
                        .padding(
                            horizontal = 0.dp,
                            vertical = dimensionResource(R.dimen.level_04dp)
                        )
                ) {
                    // Remembered per tab, so the text's clickable keeps one interaction source
                    // across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The selected tab gets semi-bold text in the primary colour; the others get
                    // regular text in text_black_04.
                    val textType =
                        if (selectedTab == index) TextType.BASE_TEXT_SEMI_BOLD else TextType.BASE_TEXT_REGULAR
                    val textColor =
                        if (selectedTab == index) R.color.cta_primary_default else R.color.text_black_04
                    // The text has its own clickable with no ripple; a tap on it and a tap
                    // elsewhere in the tab both call onClickAction with the same index.
                    MstText(
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = dimensionResource(R.dimen.level_04dp)
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                onClickAction(index)
                            },
                        text = title,
                        color = textColor,
                        type = textType
                    )
                }

            }
        }
    )
}
