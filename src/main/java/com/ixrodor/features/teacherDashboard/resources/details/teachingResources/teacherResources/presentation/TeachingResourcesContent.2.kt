/*
 * Builds the teaching resources screen, a tabbed pager of paged resource lists placed inside a
 * modal bottom sheet layout. It gets three paging view models, runs the fragment's setup once with
 * them and with the page-number and page-size states, and collects their paging flows. The
 * remembered states made here are passed by reference to both the sheet content and the tab pager,
 * so both read and change the same values. The tab list sets the page count, and the error flag
 * drives both the fragment's error handling and the snackbar callback.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.R
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesViewModel
import com.ixrodor.utils.UserUtil

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class
)
@Composable
fun TeachingResourcesContent(fragment: TeachingResourcesFragment) {
    // The cast throws if the composition's context is not itself a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    // viewModel() keeps each view model in the nearest ViewModelStoreOwner, so the same instance
    // is returned on every recomposition.
    val myResourcesViewModel: MyResourcesViewModel = viewModel()
    val schoolResourcesViewModel: SchoolResourcesViewModel = viewModel()
    val globalResourcesViewModel: GlobalResourcesViewModel = viewModel()

    // Starts at page 1 with 10 items per page; both are passed to the fragment below as mutable
    // state, not as plain numbers.
    val publicPage = remember { mutableIntStateOf(1) }
    val pageSize = remember { mutableIntStateOf(10) }

    // Keyed on Unit, so the fragment's setup runs once when this composable enters the composition
    // and not on recomposition.
    LaunchedEffect(Unit) {
        fragment.onViewCreatedEffect(
            myResourcesViewModel,
            schoolResourcesViewModel,
            globalResourcesViewModel,
            publicPage,
            pageSize
        )
    }

    val myResources =
        myResourcesViewModel.pagingData.collectAsLazyPagingItems()

    val schoolResources =
        schoolResourcesViewModel.pagingDataFlow.collectAsLazyPagingItems()

    val globalResources =
        globalResourcesViewModel.pagingData.collectAsLazyPagingItems()

    val hasError = remember { mutableStateOf(false) }
    val showEmptyMsg = remember { mutableStateOf(false) }
    val isSearchEnabled = remember { mutableStateOf(false) }
    val isOpenedInSearch = remember { mutableStateOf(false) }
    val isSearchFromModal = remember { mutableStateOf(false) }
    val tabTitle = remember { mutableStateOf("MyResource") }
    val repeatSelected = remember { mutableIntStateOf(0) }
    val sourceSelected = remember { mutableIntStateOf(0) }
    val searchText = remember { mutableStateOf("") }
    val searchText1 = remember { mutableStateOf("") }
    val searchText2 = remember { mutableStateOf("") }
    val searchText3 = remember { mutableStateOf("") }
    val nodeSelected = remember { mutableIntStateOf(0) }
    val standardSelected = remember { mutableIntStateOf(0) }
    val searchText4 = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Rebuilt on every recomposition; a regular user gets three titles, while an individual user
    // loses index 1, the school resources title, which leaves two pages.
    val tabs = listOf(
        activity.getStringCompat(R.string.myResources, null),
        activity.getStringCompat(R.string.schoolResources, null),
        activity.getStringCompat(R.string.globalResources, null)
    ).toMutableList()
    // The check compares with true, so a null flag keeps all three tabs.
    if (UserUtil.isIndividualUser == true) tabs.removeAt(1)
    // fragment.selectedTab only sets the starting page when the pager state is first created; the
    // page count is read from the tab list.
    val pagerState = rememberPagerState(fragment.selectedTab, pageCount = PagerPageCount(tabs))
    // Restarts each time the error flag flips, and also runs once for its first value, false,
    // passing the flag to the fragment.
    LaunchedEffect(hasError.value) {
        fragment.onHasErrorChanged(activity, hasError)
    }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Not remembered, so a new callback object is built on every recomposition, but it always
    // reads the same remembered states.
    val showErrorSnackBar = ShowErrorSnackBar(scope, fragment, activity, hasError, pagerState)
    // Runs once on entry and hides the sheet, even though it was created hidden.
    LaunchedEffect(Unit) {
        sheetState.hide()
    }
    val toggleModalBottomSheet = ModalBottomSheetAction(scope, sheetState)
    val sheetContentColor = colorResource(2131100726)
    // Only the top corners of the sheet are rounded.
    val bottomSheetShape = RoundedCornerShape(
        topStart = dimensionResource(2131166117),
        topEnd = dimensionResource(2131166117)
    )

    // The sheet content and the tab pager both get toggleModalBottomSheet, so either one can open
    // or close the sheet.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        sheetContent = {
            ModalBottomSheetContent(
                fragment,
                activity,
                isSearchFromModal,
                toggleModalBottomSheet,
                isSearchEnabled,
                tabTitle,
                repeatSelected,
                sourceSelected,
                searchText,
                searchText1,
                searchText2,
                searchText3,
                nodeSelected,
                standardSelected,
                searchText4
            )
        },
        sheetShape = bottomSheetShape,
        sheetContentColor = sheetContentColor
    ) {
        // All three paging item sets are passed even when the school tab is removed; the number of
        // pages still follows the tabs list.
        TeachingResourcesTabs(
            fragment = fragment,
            activity = activity,
            tabs = tabs,
            pagerState = pagerState,
            showErrorSnackBar = showErrorSnackBar,
            myResources = myResources,
            schoolResources = schoolResources,
            hasError = hasError,
            showEmptyMsg = showEmptyMsg,
            searchText = searchText,
            searchText4 = searchText4,
            isOpenedInSearch = isOpenedInSearch,
            isSearchFromModal = isSearchFromModal,
            tabTitle = tabTitle,
            isSearchEnabled = isSearchEnabled,
            toggleModalBottomSheet = toggleModalBottomSheet,
            repeatSelected = repeatSelected,
            searchText1 = searchText1,
            searchText2 = searchText2,
            standardSelected = standardSelected,
            nodeSelected = nodeSelected,
            sourceSelected = sourceSelected,
            searchText3 = searchText3,
            globalResources = globalResources
        )
    }
}
