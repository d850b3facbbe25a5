/*
 * Holds the paged list of resource folders for the My Resources screen and runs delete and reorder
 * actions on it. A search query flow collected in init rebuilds the pager, and getMyResourcesPager
 * cancels the previous collection before publishing each new PagingData to pagingData. The delete
 * and reorder actions call the repository in viewModelScope, reload the pager with an empty query,
 * and record the result in uiState through copy. The type, page and page size stored by each pager
 * call are reused by later reloads, so these calls share that state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import android.content.Context
import androidx.compose.runtime.MutableState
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
import com.ixrodor.extensions.getString
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.pagination.TeachingResourcesPagingSource
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.TeachingResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gets ApiService from Koin through KoinComponent, but builds the repository directly.
 */
class MyResourcesViewModel : ViewModel(), KoinComponent {

    val repository = TeachingResourcesRepoImpl()
    private val apiService: ApiService by inject()

    /**
     * The last type, page and size passed to getMyResourcesPager; later reloads reuse them.
     */
    private var resourceType: String? = "MyResource"
    private var page: Int? = 1
    private var pageSize: Int? = 10
    /**
     * The collection job of the current pager, kept so it can be cancelled before a new pager
     * starts.
     */
    private var pagerJob: Job? = null

    /**
     * Screen loading and message state, read and replaced through getUiState and setUiState.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    private val uiState: MutableState<TeachingResourcesState> =
        mutableStateOf(TeachingResourcesState())
    /**
     * Starts empty and is replaced with each PagingData the active pager emits.
     */
    val pagingData = MutableStateFlow<PagingData<ResourcesFolder>>(PagingData.empty())

    /**
     * Starts as an empty string, and the StateFlow emits that value on collection, so the first
     * list load happens in init.
     */
    private val searchQuery = MutableStateFlow("")
    val searchQueryFlow = searchQuery.asStateFlow()

    init {
        viewModelScope.launch {
            // Each new query rebuilds the pager with the stored type, page and size.
            searchQueryFlow.collect { query ->
                getMyResourcesPager(resourceType, this@MyResourcesViewModel.page, this@MyResourcesViewModel.pageSize, query)
            }
        }
    }

    /**
     * Stores its arguments for later reloads and cancels the previous job, so only the newest
     * pager writes to pagingData.
     */
    fun getMyResourcesPager(type: String?, curPage: Int?, curPageSize: Int?, query: String?) {
        resourceType = type
        page = curPage
        pageSize = curPageSize
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            // A null page size falls back to 10 for both the page size and the first load, so null
            // gives pages of 10 and a first load of 10.
            val pager =
                Pager(
                    config = PagingConfig(
                        pageSize = curPageSize ?: 10,
                        initialLoadSize = curPageSize ?: 10
                    ),
                    pagingSourceFactory = {
                        TeachingResourcesPagingSource(
                            apiService,
                            type,
                            query,
                            page = curPage,
                            pageSize = curPageSize
                        )
                    }
                )

            // collectLatest moves on to each newer emission, and each one replaces pagingData as a
            // whole.
            pager.flow
                .cachedIn(viewModelScope)
                .collectLatest {
                    pagingData.value = it
                }

        }

    }

    /**
     * Deletes a folder
     * */
    fun getDeleteFolder(resourceType: String?, folderId: Int?, name: String?, context: Context?) {
        // Hide the deleted folder right away, before the list is reloaded
        pagingData.value = pagingData.value.filter { folder -> folder.id != folderId }
        // The reload below uses the stored resourceType, not this method's parameter, and runs
        // whatever the result.
        viewModelScope.launch {
            val result = repository.getDeleteTeachingResource(resourceType, folderId, name)
            getMyResourcesPager(
                this@MyResourcesViewModel.resourceType,
                page,
                pageSize,
                ""
            )
            setUiState(
                when (result) {
                    is Result.Success -> {
                        // On success the message comes from a string resource.
                        getUiState().copy(
                            isLoading = false,
                            successMessage = context.getString(R.string.StringFolderDeleted, null)
                        )

                    }
                    is Result.Error -> {
                        // On error the exception message is shown; it may be null.
                        getUiState().copy(
                            isLoading = false,
                            errorMessage = result.exception.message
                        )
                    }
                    else -> {
                        // Any other Result variant leaves the state marked as loading.
                        getUiState().copy(
                            isLoading = true,
                        )
                    }
                }
            )
        }
    }

    /**
     * Handles drag and drop of files and folders
     */
    fun getDragAndDroFolder(fromIndex: Int?, toIndex: Int?, folderId: Int?, context: Context?) {
        viewModelScope.launch {
            // A null stored type is sent as an empty string.
            val result = repository.getSortingResources(fromIndex, toIndex, folderId, resourceType ?: "")
            // Reloads with an empty query, so the reloaded list is not filtered by search.
            getMyResourcesPager(
                resourceType,
                page,
                pageSize,
                ""
            )
            // The same three-way outcome handling as delete, with a file-updated success message.
            setUiState(
                when (result) {
                    is Result.Success -> {
                        getUiState().copy(
                            isLoading = false,
                            successMessage = context.getString(R.string.StringFileUpdated, null)
                        )

                    }
                    is Result.Error -> {
                        getUiState().copy(
                            isLoading = false,
                            errorMessage = result.exception.message
                        )
                    }
                    else -> {
                        getUiState().copy(
                            isLoading = true,
                        )
                    }
                }
            )
        }
    }

    fun getUiState(): TeachingResourcesState {
        return uiState.value
    }

    /**
     * Replaces the whole state; callers build it from getUiState().copy(...) so they keep the
     * other fields.
     */
    fun setUiState(state: TeachingResourcesState) {
        uiState.value = state
    }

}
