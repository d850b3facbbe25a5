/*
 * Shows a searchable, pull-to-refresh, paged list of global teaching resources and acts on the
 * item a user taps. GlobalResourcesView takes its rows from the pagingItems argument, or else from
 * the view model's pagingData, and copies the search text into the view model's searchQuery. It
 * then shows one of two empty messages or hands the rows to GlobalPagingResourcesView. That view
 * draws each loaded row, adds a footer that depends on the refresh state, and raises a snackbar
 * when a refresh fails. Downloads take two steps: a tap reports the file through
 * onClickDownloadResource, and the file is fetched only when the caller passes isDownload as true.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixrodor.chatroom.utils.isNull
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstSearchTextFieldView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.EmptyMessageView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.nepal.R
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isNotEmpty
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun GlobalPagingResourcesView(
    resourcesFlow: LazyPagingItems<ResourcesFolder>,
    context: FragmentActivity,
    onClickAction: (ResourcesFolder?) -> Unit,
    onClickShowButtonSheet: (ResourcesFolder?) -> Unit
) {
    // The effect is keyed on the refresh state, so an error shows one snackbar each time the state
    // becomes Error, not on every recomposition.
    val refreshState = resourcesFlow.loadState.refresh
    LaunchedEffect(refreshState) {
        if (refreshState is LoadState.Error) {
            SnackBarUtil.showErrorSnackBar(
                (context as TeacherDashboardActivity).coordinatorLayout,
                refreshState.error.message.toString()
            )
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.padding105))
    ) {
        // Stable paging keys keep each row's composition attached to its item when pages are
        // inserted or refreshed.
        items(
            count = resourcesFlow.itemCount,
            key = resourcesFlow.itemKey(),
            contentType = resourcesFlow.itemContentType()
        ) { index ->
            val item = resourcesFlow[index]
            item?.let {
                ResourcesLazyItemView(
                    title = it.displayName,
                    icon = fileTypeIconPainter(
                        it.uploadType,
                        it.fileExtension
                    ),
                    date = it.createdAt,
                    size = it.fileSize,
                    onClick = {
                        onClickAction(it)
                    },
                    onMoreClick = {
                        onClickShowButtonSheet(it)
                    },
                    isShared = it.isShared
                )
                // This adds a gap under each row, since the LazyColumn sets no spacing between
                // items.
                Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding)))
            }
        }

        // One footer item follows the rows, chosen by the refresh state: a spinner while loading,
        // an empty item on error, and bottom space once loading is done.
        when (resourcesFlow.loadState.refresh) {
            is LoadState.Loading -> {
                item {
                    CircularProgressBar()
                }
            }

            is LoadState.Error -> {
                item { }
            }

            is LoadState.NotLoading -> {
                item {
                    Spacer(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.padding200),
                                bottom = 0.dp
                            )
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GlobalResourcesView(
    displayName: String,
    uriOrLink: String,
    isDownload: Boolean? = false,
    pagingItems: LazyPagingItems<ResourcesFolder>? = null,
    navController: NavController,
    viewModel: GlobalResourcesViewModel = viewModel(),
    onClickDownloadResource: (String, String, Boolean) -> Unit,
    onClickAction: (ResourcesFolder?, String) -> Unit
) {
    val activity = LocalContext.current as FragmentActivity
    // This value is sent as RESOURCES_TYPE when a folder opens, so the subfolder screen knows
    // which source it is browsing.
    val pagingType = remember {
        mutableStateOf("GlobalResource")
    }
    // A caller-supplied pagingItems takes priority, and the view model's flow is collected only
    // when none is given.
    val globalResources = pagingItems ?: viewModel.pagingData.collectAsLazyPagingItems()
    val query = remember { mutableStateOf("") }

    val top = dimensionResource(R.dimen.padding205)
    val end = dimensionResource(R.dimen.padding05)
    val space = dimensionResource(R.dimen.padding3)

    // A pull clears the search and reloads with an empty query, using the view model's current
    // resource type, page and page size.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewModel.isLoading.value,
        onRefresh = {
            query.value = ""
            viewModel.isLoading.value = true

            viewModel.loadGlobalResources(
                viewModel.resourceType,
                viewModel.page,
                viewModel.pageSize,
                ""
            )

            viewModel.isLoading.value = false
        }
    )

    // Every change to the query is copied into the view model's searchQuery, keyed on the text so
    // that an unchanged value does not rerun the effect.
    LaunchedEffect(query.value) {
        viewModel.searchQuery.value = query.value
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = top)
                .padding(bottom = end),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field also stays visible when a search returns nothing, so the user can still
            // edit a query that matched no rows.
            if (globalResources.itemCount != 0 || query.value.isNotEmpty()) {
                Spacer(modifier = Modifier.padding(top = space))
                MstSearchTextFieldView(
                    value = query.value,
                    placeHolder = getLocalizedString(activity, R.string.searchResources),
                    onValueChange = {
                        query.value = it
                    }
                )
            }

            // Requiring endOfPaginationReached keeps the empty message hidden while the first page
            // is still loading and itemCount is still zero. For example, the query "abc" with no
            // matches shows this message, while a blank query with no rows falls through to the
            // next branch.
            if (query.value.isNotEmpty() && globalResources.itemCount == 0 && globalResources.loadState.append.endOfPaginationReached) {
                EmptyMessageView(
                    text = stringResource(R.string.noResourcesMatchYourSearchPleaseTrySomeOtherKeywords),
                    painter = painterResource(R.drawable.ic_bonus)
                )
            } else if (query.value.isEmpty() && globalResources.itemCount == 0 && globalResources.loadState.append.endOfPaginationReached) {
                EmptyMessageView(
                    text = stringResource(R.string.youHavenUploadedAnyResourcesYet),
                    painter = painterResource(R.drawable.ic_bonus)
                )
            } else {
                // The more button forwards the item together with the current search text, so the
                // handler also receives the query in use.
                GlobalPagingResourcesView(globalResources, activity, onClickShowButtonSheet = {
                    onClickAction(it, query.value)
                }, onClickAction = {
                    // Upload type 0 opens the subfolder, 1 downloads the file, 2 opens the link
                    when (it?.uploadType) {
                        0 -> {
                            val args = Bundle().apply {
                                // An item without an id opens parent folder 0.
                                putInt("PARENT_FOLDER_ID", it.id ?: 0)
                                putString(
                                    "RESOURCES_TYPE",
                                    pagingType.value
                                )
                                putString(
                                    "DISPLAY_NAME",
                                    it.displayName.orEmpty()
                                )
                            }

                            // The navigation passes the bundle with no NavOptions or navigator
                            // extras.
                            navController.navigate(
                                R.id.action_teachingResourcesFragment_to_subfolderResourcesFragment,
                                args,
                                null,
                                null
                            )
                        }
                        1 -> {
                            // The true flag asks the caller to start a download. An upload type
                            // other than 0, 1 or 2, or a null item, falls through the when and
                            // does nothing.
                            onClickDownloadResource(it.displayName.orEmpty(), it.url.orEmpty(), true)
                        }
                        2 -> {
                            // A missing url is passed as an empty string rather than null.
                            ResourcesUtils.openUrl(activity, it.url.orEmpty())
                        }
                    }
                })
            }
        }

        // The indicator and the pull state both read viewModel.isLoading, so the spinner follows
        // that flag.
        PullRefreshIndicator(
            refreshing = viewModel.isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.primary)
        )

        if (isDownload == true) {
            // uriOrLink is appended to a fixed base, so it must be a path that begins where that
            // base ends, not a full URL. The download starts once each time isDownload turns true.
            LaunchedEffect(uriOrLink) {
                DownloadUtil.downloadFile(activity, "https://static-files.example" + uriOrLink, displayName, true)

                // After downloadFile returns, false is reported back through the same callback
                // that requested the download, with empty name and url.
                onClickDownloadResource("", "", false)
            }
        }
    }
}
