/*
 * Builds the Compose UI for a subfolder of teacher resources by getting the screen's view model
 * from the current ViewModelStoreOwner and keeping the screen's UI state in remembered values.
 * One-time effects start loading through loadResources and give the bottom sheet state to
 * handleSheet. Keyed effects react to changes in the error flag, the view state's message and the
 * view state's error. All state, dimensions, the paging items and the sheet toggle are passed
 * positionally into SubfolderContent inside a Scaffold that hosts the snackbar.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

/**
 * The invoke operator lets an instance be called like a composable function, so the fragment's
 * content is rendered by calling the object itself.
 */
class SubfolderResourcesFragmentContent(private val fragment: SubfolderResourcesFragment) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val localViewModelStoreOwner = LocalViewModelStoreOwner.current
        // The view model below needs a store owner, so an empty composition local stops here with
        // an IllegalStateException.
        if (localViewModelStoreOwner == null) error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The owner's default creation extras are used when it provides them, and
        // CreationExtras.Empty otherwise. Asking for the same owner returns the same view model
        // instance on every recomposition.
        val viewmodel = viewModel<SubFolderResourcesViewModel>(
            viewModelStoreOwner = localViewModelStoreOwner,
            extras = if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory) localViewModelStoreOwner.defaultViewModelCreationExtras
            else CreationExtras.Empty,
        )
        // The composition's context must be a FragmentActivity, because any other context makes
        // this cast throw.
        val context = LocalContext.current as FragmentActivity
        // The Unit key runs this effect once, when the composable enters composition, and not on
        // recomposition.
        LaunchedEffect(Unit) {
            loadResources(viewmodel, fragment)
        }
        val padding2 = dimensionResource(R.dimen.padding2)
        val padding205 = dimensionResource(R.dimen.padding205)
        val padding05 = dimensionResource(R.dimen.padding05)
        val padding = dimensionResource(R.dimen.padding)
        val padding3 = dimensionResource(R.dimen.padding3)
        val padding5 = dimensionResource(R.dimen.padding5)

        val lazyPagingItems = viewmodel.pagedResources.collectAsLazyPagingItems()
        val viewState = viewmodel.state

        // The initial values are read only on the first composition, and a null resourcesType from
        // the fragment becomes "".
        var resourcesType by remember { mutableStateOf(fragment.resourcesType ?: "") }
        var language by remember { mutableStateOf("en") }
        var selectedIndex by remember { mutableIntStateOf(0) }
        var folderName by remember { mutableStateOf("") }
        var pageTitle by remember { mutableStateOf("") }
        var downloadRequestedIndex by remember { mutableIntStateOf(0) }
        var deleteName by remember { mutableStateOf("") }
        var sheetTitle by remember { mutableStateOf("") }
        var folderId by remember { mutableIntStateOf(fragment.folderId) }
        var sheetIndex by remember { mutableIntStateOf(0) }
        var folderLabelType by remember { mutableStateOf("") }

        // This flag is an effect key, so each change of its value restarts showErrors.
        var errorMessage by remember { mutableStateOf(false) }
        var isSheetShown by remember { mutableStateOf(false) }
        var requestDownloadItem by remember { mutableStateOf(false) }
        // Only this value is kept as a MutableState object, so SubfolderContent receives something
        // it can write back to, while the other values are passed as plain values.
        val requestSharePermission = remember { mutableStateOf(false) }

        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(errorMessage) {
            showErrors(snackbarHostState, context, errorMessage)
        }
        // Keys are compared by equality, so the same message arriving twice in a row does not run
        // handleMessage again.
        LaunchedEffect(viewState.message) {
            handleMessage(viewState, fragment, viewmodel)
        }
        LaunchedEffect(viewState.error) {
            handleAccessUrl(viewState, fragment, viewmodel)
        }
        // The refreshing indicator follows isRefreshing, and a pull gesture calls
        // getPullToRefresh.
        val pullRefreshState = rememberPullRefreshState(viewmodel.isRefreshing.value, {
            viewmodel.getPullToRefresh()
        })
        // The sheet starts hidden, and the half-expanded state is allowed.
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = false)
        LaunchedEffect(Unit) {
            handleSheet(sheetState)
        }
        // Toggles the bottom sheet between shown and hidden
        val modalBottomSheet: () -> Unit = {
            coroutineScope.launch {
                // The sheet counts as visible in any non-hidden state, so a tap hides a sheet that
                // is half or fully open.
                if (sheetState.isVisible) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
        }
        // The Scaffold hosts the snackbar that showErrors writes to through snackbarHostState. The
        // arguments to SubfolderContent are positional, so their order must match its parameter
        // list.
        Scaffold(
            snackbarHost = {
                SubfolderSnackbarHost(snackbarHostState = snackbarHostState)
            },
        ) { it ->
            SubfolderContent(
                padding205,
                sheetState,
                context,
                fragment,
                isSheetShown,
                modalBottomSheet,
                requestDownloadItem,
                resourcesType,
                sheetTitle,
                selectedIndex,
                downloadRequestedIndex,
                folderId,
                folderName,
                pageTitle,
                sheetIndex,
                folderLabelType,
                deleteName,
                viewState,
                pullRefreshState,
                lazyPagingItems,
                errorMessage,
                padding,
                viewmodel,
                requestSharePermission,
                padding3,
                padding5,
                padding05,
                padding2,
                language
            )
        }
    }

}
