/*
 * Builds the teaching-resources screen in Compose: a title bar with a rearrange toggle, a tab bar
 * and a horizontal pager showing my, school and global resources, all inside a modal bottom sheet
 * layout. Each page reads paged data from its own view model and reports taps through lambdas
 * defined here. Those lambdas copy the tapped folder's fields into shared remembered state and
 * open or close the sheet. The deleteRequested and downloadRequested flags carry actions from the
 * sheet back to the pages, and rearrange mode blocks page changes and captures one back press.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.activity.addCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.MyResourcesView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.MyResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources.RearrangeIconView
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserUtil
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Holds the fragment so the composable can reach its navigation controller, view lifecycle owner,
 * host activity and starting page index.
 */
class TeachingResourcesFragmentOnViewCreated1(
    val fragment: TeachingResourcesFragment
) {


    /**
     * Every var below is remembered, so it survives recomposition but starts over when this call
     * leaves the composition.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // Must be composed where LocalContext is a FragmentActivity, or this cast throws; that
        // activity supplies localized strings and the back-press dispatcher.
        val context = LocalContext.current as FragmentActivity
        // Each viewModel() call returns the instance held by the nearest ViewModelStoreOwner for
        // that class, so the lists keep their state across recompositions.
        val myResourcesViewModel: MyResourcesViewModel = viewModel()
        val schoolResourcesViewModel: SchoolResourcesViewModel = viewModel()
        val globalResourcesViewModel: GlobalResourcesViewModel = viewModel()
        var currentPage by remember { mutableIntStateOf(1) }
        var effectiveCurrentPage by remember { mutableIntStateOf(10) }

        LaunchedEffect(Unit) {
            effectiveCurrentPage = 1
        }
        // The my-resources snapshot is also searched when a row on that page is tapped.
        val myListItems =
            myResourcesViewModel.pagingData.collectAsLazyPagingItems()
        val schoolListItems =
            schoolResourcesViewModel.pagingData.collectAsLazyPagingItems()
        val globalListItems =
            globalResourcesViewModel.pagingData.collectAsLazyPagingItems()
        // While true, the pager cannot be swiped, tab taps show an error instead of switching, and
        // the first back press ends the mode.
        var inRearrangeMode:Boolean by remember { mutableStateOf(false) }
        var deleteRequested by remember { mutableStateOf(false) }
        var downloadRequested by remember { mutableStateOf(false) }
        // Set only by the my-resources page; while true the rearrange icon gets false as its
        // second argument.
        var searchActive by remember { mutableStateOf(false) }
        var showBottomSheetContent by remember { mutableStateOf(false) }
        // Path string from the last tap or upload request, passed to the sheet as the resource
        // type.
        var resourceType by remember { mutableStateOf("MyResource") }
        // The fields below describe the last selected folder; select overwrites all of them, using
        // 0 or an empty string where the item or field is null.
        var folderId by remember { mutableIntStateOf(0) }
        var uploadType by remember { mutableIntStateOf(0) }
        var displayName by remember { mutableStateOf("") }
        var resourceName by remember { mutableStateOf("") }
        var fileSize by remember { mutableStateOf("") }
        var resourceUrl by remember { mutableStateOf("") }
        var order by remember { mutableIntStateOf(0) }
        var parentId by remember { mutableIntStateOf(0) }
        var uploadTypeName by remember { mutableStateOf("") }
        val coroutineScope = rememberCoroutineScope()


        // Built again on every recomposition in the order my, school, global; the tab bar shows it
        // and the pager takes its size as the page count.
        val listName: ArrayList<String> = ArrayList<String>()
        listName.add(context.getStringForLocale(R.string.myResources))
        listName.add(context.getStringForLocale(R.string.schoolResources))
        listName.add(context.getStringForLocale(R.string.globalResources))
        // The school resources tab is not shown to lite users
        if (UserUtil.isLite == true) {
            // Example: a lite user gets [my, global], so the pager has two pages and index 1 means
            // global.
            listName.removeAt(1)
        }
        // fragment.initialPage applies only when the state is first created.
        val pagerState = rememberPagerState(
            initialPage = fragment.initialPage,
            pageCount = {
                listName.size
            }
        )

        // Restarts whenever inRearrangeMode changes; turning the mode off cancels the running
        // effect, which runs the finally block.
        LaunchedEffect(key1 = inRearrangeMode) {
            if (inRearrangeMode) {
                // While in rearrange mode, the next back press leaves rearrange mode instead of
                // navigating back; the callback then removes itself, so it handles at most one
                // press. It is tied to the view lifecycle, so it goes away with the view, and it
                // is also removed when rearrange mode ends in any other way.
                val callback = context.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) {
                    inRearrangeMode = false
                    remove()
                }
                try {
                    awaitCancellation()
                } finally {
                    callback.remove()
                }
            }
        }


        // Tab click handler: given the tapped index, it scrolls the pager there in a coroutine,
        // since scrollToPage suspends; in rearrange mode it leaves the page unchanged and shows an
        // error snackbar instead.
        val showErrorSnackBar: (Int) -> Unit = { intValue ->
            if (!inRearrangeMode) {
                coroutineScope.launch {
                    pagerState.scrollToPage(intValue)
                }
            } else {
                // Requires the host activity to be a TeacherDashboardActivity; the cast throws
                // otherwise.
                val dashboardActivity = (fragment.activity as TeacherDashboardActivity)
                SnackBarUtil.showErrorSnackBar(
                    dashboardActivity.coordinatorLayout,
                    context.getStringForLocale(R.string.youNeedToExitTheRearrangeMode)
                )


            }


        }


        // Starts hidden; skipHalfExpanded set to false lets the sheet rest half open.
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = false,
        )

        // Runs once when first composed and hides the sheet.
        LaunchedEffect(Unit) {
            state.hide()
        }


        // Opens a hidden sheet and hides a visible one; show and hide suspend, so they run in the
        // remembered scope, and visibility is checked when the coroutine runs.
        val toggleModalBottomSheet: () -> Unit = {
            coroutineScope.launch {
                if (state.isVisible) {
                    state.hide()
                } else {
                    state.show()
                }
            }
        }


        // The sheet and the pages share the chosen resource's fields. deleteRequested asks to
        // delete it, downloadRequested to download it.
        val select: (ResourcesFolder?, String) -> Unit = { item, path ->
            resourceType = path
            showBottomSheetContent = false
            folderId = item?.id ?: 0
            uploadType = item?.uploadType ?: 0
            order = item?.order ?: 0
            parentId = item?.parentId ?: 0
            displayName = item?.displayName ?: ""
            resourceName = item?.name ?: ""
            fileSize = item?.fileSize ?: ""
            resourceUrl = item?.url ?: ""
            uploadTypeName = UploadType.toLabel(item?.uploadType ?: 0)
            toggleModalBottomSheet()
        }
        // Unlike select, it sets only the type and the flag, so the other fields keep the last
        // selection's values; select sets the flag false and this sets it true, so the sheet can
        // tell which opened it.
        val showUploadSheet: (String) -> Unit = { path ->
            resourceType = path
            showBottomSheetContent = true
            toggleModalBottomSheet()
        }
        // Stores the url and title for the pages; a null or false start clears downloadRequested,
        // and only true sets it.
        val download: (String, String, Boolean?) -> Unit = { url, title, start ->
            resourceUrl = url
            displayName = title
            downloadRequested = start == true
        }

        // The sheet's download and delete buttons set the matching flag to true and toggle the
        // sheet, which closes it because it is open; the pages read the flags, and only their
        // callbacks set them back.
        ModalBottomSheetLayout(
            sheetState = state,
            modifier = Modifier,
            sheetShape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.padding205),
                topEnd = dimensionResource(
                    id = R.dimen.padding205
                )
            ),
            sheetContentColor = colorResource(id = R.color.white),
            content = {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The back arrow pops the fragment's back stack; the icon flips rearrange mode
                    // and gets true as its second argument only on page 0 while search is
                    // inactive.
                    NavigationComponent(
                        title = context.getStringForLocale(R.string.resources),
                        content = {
                            RearrangeIconView(inRearrangeMode, !searchActive && pagerState.currentPage == 0) {
                                inRearrangeMode = !inRearrangeMode
                            }
                        },
                        onBackClick = { fragment.findNavController().popBackStack() }
                    )
                    // Each tab tap passes its index to showErrorSnackBar, which either scrolls or
                    // warns.
                    TabBarView(selectedIndex = pagerState.currentPage, tabs = listName, onClickAction = showErrorSnackBar)
                    // Swiping is off in rearrange mode, so together with the tab check the page
                    // stays fixed while rearranging.
                    HorizontalPager(state = pagerState, userScrollEnabled = !inRearrangeMode) { page ->
                        // School resources is page 1 unless the user is lite; global resources is last.
                        when (if (page == 1 && UserUtil.isLite == true) 2 else page) {
                            // Looks the tapped row up by resourceId among loaded items only; for
                            // example, resourceId 7 picks the loaded folder with id 7, and if none
                            // is loaded, select gets null and fills every field with 0 or empty
                            // strings.
                            0 -> MyResourcesView(
                                folderId, displayName, resourceUrl, uploadTypeName,
                                inRearrangeMode, deleteRequested, downloadRequested,
                                navController = fragment.findNavController(),
                                onClickDownloadResource = download,
                                onClickDeleteResource = { deleteRequested = it },
                                onHideDragIcon = { searchActive = it },
                                onClickUploadShowButtonSheet = showUploadSheet,
                                onClickAction = { item, path ->
                                    select(myListItems.itemSnapshotList.items.firstOrNull { it.id == item.resourceId }, path)
                                }
                            )
                            // This page passes the path first; an item that is not a
                            // ResourcesFolder becomes null before it reaches select.
                            1 -> SchoolResourcesView(
                                folderId, displayName, resourceUrl, uploadTypeName,
                                inRearrangeMode, deleteRequested, downloadRequested,
                                navController = fragment.findNavController(),
                                onClickDownloadResource = download,
                                onClickDeleteResource = { deleteRequested = it },
                                onHideDragIcon = {},
                                onClickUploadShowButtonSheet = showUploadSheet,
                                onClickAction = { path, item -> select(item as? ResourcesFolder, path) }
                            )
                            else -> GlobalResourcesView(
                                displayName, resourceUrl, downloadRequested,
                                navController = fragment.findNavController(),
                                onClickDownloadResource = download,
                                onClickAction = select
                            )
                        }
                    }
                }
            },
            sheetContent = {
                ButtonSheetActionView(
                    context, showBottomSheetContent, resourceType, displayName,
                    folderId, uploadType, parentId, resourceName, fileSize,
                    order, resourceUrl, uploadTypeName, fragment.findNavController(),
                    onClickDownloadResource = { downloadRequested = true; toggleModalBottomSheet() },
                    onClickDeleteResource = { deleteRequested = true; toggleModalBottomSheet() },
                    onClickModalBottomSheet = toggleModalBottomSheet
                )
            },
        )
    }



}
