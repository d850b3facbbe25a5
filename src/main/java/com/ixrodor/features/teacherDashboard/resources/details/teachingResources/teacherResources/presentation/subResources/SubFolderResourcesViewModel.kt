/*
 * Holds a paged list of resource folders for one screen and exposes it through pagingFlow, with
 * delete, reorder and pull-to-refresh actions on top. Every action ends by calling
 * getResourcesDetailsPager, which cancels the running pager job and starts a new Pager with the
 * last stored page, query, page size and start page. Delete and reorder call the repository first,
 * then restart paging and write a snackbar message into state. Screens read the Compose-backed
 * state and isRefreshing.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.ixrodor.R
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.pagination.TeachingResourcesPagingSource
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.TeachingResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubFolderResourcesViewModel : ViewModel(), KoinComponent {
    private val apiService: ApiService by inject()
    val repo = TeachingResourcesRepoImpl()
    /**
     * These hold the arguments of the latest pager request, so refresh, delete and reorder can
     * rebuild the same list without the caller passing them again.
     */
    private var page: Int? = 1
    private var pageSize: Int? = 10
    private var startPage: Int? = 0
    private var query: String? = ""
    val isRefreshing = mutableStateOf(false)
    private var pagerJob: Job? = null
    private val uiState = mutableStateOf(TeachingResourcesState())
    var state: TeachingResourcesState
        get() = uiState.value
        set(value) {
            uiState.value = value
        }

    /**
     * Collectors only ever see the latest PagingData, because each pager run overwrites this
     * value.
     */
    val pagingFlow: MutableStateFlow<PagingData<ResourcesFolder>> =
        MutableStateFlow(value = PagingData.empty())

    init {
        getResourcesDetailsPager(page, query, pageSize, startPage)
    }

    /**
     * Stores the given arguments before restarting paging, so later calls reuse them. A null
     * pageSize falls back to 10 for the page size, the initial load size and the paging source.
     */
    fun getResourcesDetailsPager(page: Int?, query: String?, pageSize: Int?, startPage: Int?) {
        this.page = page
        this.pageSize = pageSize
        this.startPage = startPage
        this.query = query
        // Without this cancel, an older pager would keep collecting and could overwrite pagingFlow
        // with stale pages.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(
                    pageSize = pageSize ?: 10,
                    initialLoadSize = pageSize ?: 10,
                ),
                pagingSourceFactory = {
                    TeachingResourcesPagingSource(
                        apiService,
                        query,
                        null,
                        startPage,
                        null,
                        pageSize ?: 10
                    )
                }
            ).flow.cachedIn(this).collect {
                pagingFlow.value = it
            }
        }
    }

    fun getDeleteFolder(resourceId: String, id: Int?, type: String, context: Context) {
        // Hide the deleted folder from the current page right away
        pagingFlow.value = pagingFlow.value.filter { folder -> folder.id != id }
        viewModelScope.launch {
            val response =
                repo.getDeleteTeachingResource(
                    resourceId = resourceId,
                    type = id,
                    resourceType = type
                )
            // Paging restarts after the server call whatever its result, so the list reloads from
            // the server and replaces the locally filtered page.
            getResourcesDetailsPager(page, query, pageSize, startPage)
            // A success text goes into errorSnackbarMessage, while a failure's throwable message
            // goes into showSnackBar.
            state = when (response) {
                is Result.Success -> {
                    state.copy(
                        isLoading = false,
                        errorSnackbarMessage = context.getStringCompat(R.string.resources_file_deleted_toast)
                    )
                }

                is Result.Error -> {
                    state.copy(
                        isLoading = false,
                        showSnackBar = response.throwable.message
                    )
                }

                else -> {
                    state.copy(isLoading = false)
                }
            }
        }
    }

    fun getDragAndDroFolder(
        parentFoldersId: Int,
        classId: Int,
        orderingType: Int,
        context: Context
    ) {
        viewModelScope.launch {
            val response =
                repo.getSortingResources(
                    parentFoldersId = parentFoldersId,
                    classId = classId,
                    orderingType = orderingType,
                    code = query ?: ""
                )
            // orderingType is passed in the startPage slot. getResourcesDetailsPager stores it, so
            // later deletes and refreshes reuse it as startPage.
            getResourcesDetailsPager(page, query, pageSize, orderingType)
            state = when (response) {
                is Result.Success -> {
                    state.copy(
                        isLoading = false,
                        errorSnackbarMessage = context.getStringCompat(R.string.resources_sort_successful_toast)
                    )
                }

                is Result.Error -> {
                    state.copy(
                        isLoading = false,
                        showSnackBar = response.throwable.message
                    )
                }

                else -> {
                    state.copy(isLoading = true)
                }
            }
        }
    }

    fun getPullToRefresh() {
        viewModelScope.launch {
            // getResourcesDetailsPager only launches the new pager and returns, so the next line
            // runs right after the restart begins.
            isRefreshing.value = true
            getResourcesDetailsPager(page, query, pageSize, startPage)
            isRefreshing.value = false
        }
    }
}
