/*
 * Backs a Compose screen with a paged, searchable list of school resource folders. A search-query
 * flow starts a load when the view model is created and again on each new query. Each load cancels
 * the previous paging job and pushes fresh PagingData into pagingData. Delete and drag-reorder
 * call the repository, reload the list, and then write a success message or an error into the
 * shared state.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.pagination.TeachingResourcesPagingSource
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.TeachingResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesEvent
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.MstApplication
import com.ixrodor.nepal.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SchoolResourcesViewModel : ViewModel(), KoinComponent {
    private val teachingResourcesRepo = TeachingResourcesRepoImpl()
    private val apiServiceLazy: Lazy<ApiService> = inject()
    /**
     * These three fields are overwritten by every load, so later reloads from delete or reorder
     * reuse whatever the last load used.
     */
    var resourceType: String? = "SchoolResource"
    var page: Int? = 1
    var pageSize: Int? = 10

    val isLoading = mutableStateOf(false)

    val state = mutableStateOf(TeachingResourcesState())

    val pagingData = MutableStateFlow<PagingData<ResourcesFolder>>(PagingData.empty())

    /**
     * Holds the running pager collector so that the next load can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    /**
     * A StateFlow emits its current value straight away, so the empty query triggers the first
     * load without any search text.
     */
    init {
        viewModelScope.launch {
            searchQuery.collect { query ->
                loadSchoolResources(resourceType, page, pageSize, query)
            }
        }
    }

    fun loadSchoolResources(resourceType: String?, page: Int?, pageSize: Int?, query: String){
        this.resourceType = resourceType
        this.page = page
        this.pageSize = pageSize
        // Cancelling the old job stops its collector, so results for a stale query can no longer
        // overwrite pagingData.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A null page size becomes 10 for the paging config, but the paging source still
            // receives pageSize as it was passed, which may be null.
            val currentPageSize = pageSize ?: 10
            // cachedIn uses the launched job's scope, so the cache is dropped when loadJob is
            // cancelled, and collectLatest republishes each new PagingData.
            Pager(
                config = PagingConfig(
                    pageSize = currentPageSize,
                    initialLoadSize = currentPageSize
                ),
                pagingSourceFactory = { TeachingResourcesPagingSource(apiServiceLazy.value, resourceType, query, null, null, pageSize) }
            ).flow
                .cachedIn(this)
                .collectLatest { value ->
                    pagingData.value = value
                }
        }
    }


    fun getDeleteFolder(resourceId: String?, parentId: Int?, folderName: String?, context: Context) {
        // Removes the entry whose id equals parentId before the server answers, so the list
        // updates at once.
        pagingData.value = pagingData.value.filter { it.id != parentId }
        viewModelScope.launch {
            val res = teachingResourcesRepo.getDeleteTeachingResource(resourceId, parentId, folderName)
            // Reloads with the current query whatever the delete result was, using the type and sizes
            // stored by the last load.
            loadSchoolResources(resourceType, page, pageSize, searchQuery.value)
            // Any Result case other than Success or Error leaves isLoading set to true.
            val newState = when(res) {
                is Result.Success -> getState().copy(isLoading = false, message = context.getStringForLocale(R.string.resourceDeletedSuccessfully, null))

                is Result.Error -> getState().copy(isLoading = false, error = res.error.message)
                else -> getState().copy(isLoading = true)
            }

            setState(newState)
        }
    }

    fun getDragAndDropFolder(context: Context, from: Int, to: Int, folderId: Int?) {
        viewModelScope.launch {
            val res = teachingResourcesRepo.getSortingResources(
                from = from,
                to = to,
                resourceType = resourceType ?: "",
                folderId = folderId
            )

            // This reload uses an empty query, even though searchQuery keeps any earlier search
            // text.
            loadSchoolResources(resourceType, page, pageSize, "")
            val newState = when(res) {
                is Result.Success -> getState().copy(isLoading = false, message = context.getStringForLocale(R.string.resourceRearrangedSuccessfully, null))


                is Result.Error -> getState().copy(isLoading = false, error = res.error.message)
                else -> getState().copy(isLoading = true)
            }

            setState(newState)
        }
    }


    fun onEvent(event: TeachingResourcesEvent) {
        when (event) {
            is TeachingResourcesEvent.SchoolResourceSearchText -> _searchQuery.value = event.text
            is TeachingResourcesEvent.DeleteSchoolResources -> MstApplication.appContext?.let {
                getDeleteFolder(event.activeEducatorTab, event.resourceId, event.language, it)
            }
        }
    }

    fun getState(): TeachingResourcesState {
        return state.value
    }

    /**
     * Replaces the whole state value, which Compose readers of state then observe.
     */
    fun setState(state: TeachingResourcesState) {
        this.state.value = state
    }
}
