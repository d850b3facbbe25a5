/*
 * Holds the state for the school resources screen: paging parameters, a flow of paged folders, a
 * search query flow and a UI state. Query changes and calls from the delete and drag-and-drop
 * actions all go through refreshResources. It stores the parameters and starts a fresh Pager whose
 * pages are written into pagingDataFlow. The actions use the repository and the stored parameters,
 * then write their outcome back through setUiState.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrodor.api.ApiService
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

class SchoolResourcesViewModel : ViewModel(), KoinComponent {
    /**
     * Public so the actions can call the repository directly.
     */
    val repository = TeachingResourcesRepoImpl()
    private val apiService: ApiService by inject()

    /**
     * These three are overwritten by each refreshResources call and read back by the actions for
     * their own reloads.
     */
    var resourceType: String? = "SchoolResource"
    var page: Int? = 1
    var pageSize: Int? = 10

    private val isLoading = mutableStateOf(false)
    private val uiState: MutableState<TeachingResourcesState> =
        mutableStateOf(TeachingResourcesState())

    val pagingDataFlow = MutableStateFlow<PagingData<ResourcesFolder>>(PagingData.empty())
    /**
     * Kept so each refresh can cancel the previous collection before it starts a new one.
     */
    private var refreshJob: Job? = null
    val searchQueryFlow = MutableStateFlow("")
    val searchQueryState = searchQueryFlow.asStateFlow()

    init {
        // Reload the resources whenever the search query changes
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector at once, so the first load
            // starts here with an empty query. Setting the same query again emits nothing.
            searchQueryState.collect { searchQuery ->
                refreshResources(resourceType, page, pageSize, searchQuery)
            }
        }
    }

    fun refreshResources(
        resourceType: String?,
        page: Int?,
        pageSize: Int?,
        searchQuery: String,
    ) {
        this.resourceType = resourceType
        this.page = page
        this.pageSize = pageSize

        // Without the cancel, an older pager could keep writing stale pages into pagingDataFlow
        // after a newer refresh.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // If pageSize is null, both page sizes fall back to 10. The paging source still gets
            // page exactly as given, even when it is null.
            Pager(
                config = PagingConfig(
                    pageSize = pageSize ?: 10,
                    initialLoadSize = pageSize ?: 10,
                ),
                pagingSourceFactory = {
                    TeachingResourcesPagingSource(
                        apiService = apiService,
                        resourceType = resourceType,
                        searchQuery = searchQuery,
                        startPage = page,
                    )
                },
            ).flow
                .cachedIn(viewModelScope)
                .collectLatest { pagingData ->
                    pagingDataFlow.value = pagingData
                }
        }
    }

    /**
     * Callers copy this value and pass the copy to setUiState, which replaces the whole state.
     */
    fun getUiState() = uiState.value
    fun setUiState(state: TeachingResourcesState) {
        uiState.value = state
    }
}
