/*
 * Serves pages of resource folders from the API as a StateFlow of PagingData. Each
 * loadGlobalResources call stores its type, page and size, cancels the previous load and starts a
 * new Pager whose emissions replace pagingData. A collector started in init calls it again with
 * the stored parameters whenever searchQuery changes, so a new search restarts paging with those
 * settings.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.pagination.TeachingResourcesPagingSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GlobalResourcesViewModel : ViewModel(), KoinComponent {
    val pagingData = MutableStateFlow<PagingData<com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder>>(PagingData.empty())
    val apiService by inject<ApiService>()

    /**
     * These hold the last parameters given to loadGlobalResources, and the search collector reads
     * them. Their initial values are what the first load uses.
     */
    var resourceType: String = "GlobalResource"
    var page: Int? = 1
    var pageSize: Int? = 10

    val isLoading = mutableStateOf(false)

    val searchQuery = MutableStateFlow("")
    private val searchQueryFlow: StateFlow<String> = searchQuery.asStateFlow()

    private var loadJob: Job? = null

    init {
        // Reload the resources with the last used parameters whenever the search query changes
        viewModelScope.launch {
            // A StateFlow hands over its current value at once, so building the view model
            // triggers a load with an empty query. Setting a query equal to the current one
            // triggers nothing.
            searchQueryFlow.collect { query ->
                loadGlobalResources(resourceType, page, pageSize, query)
            }
        }
    }

    fun loadGlobalResources(
        resourceType: String,
        page: Int?,
        pageSize: Int?,
        searchString: String
    ) {
        this.resourceType = resourceType
        this.page = page
        this.pageSize = pageSize

        // Cancelling first stops the previous pager from writing older results into pagingData
        // after the new load has begun.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Setting initialLoadSize to pageSize keeps the first request the same size as later
            // ones. A null pageSize gives 10 for both.
            val pager = Pager(PagingConfig(pageSize = pageSize ?: 10,initialLoadSize = pageSize ?: 10), pagingSourceFactory = {
                TeachingResourcesPagingSource(
                    apiService,
                    type = resourceType,
                    search = searchString,
                    initialPage = page,
                    pageSize = pageSize
                )
            })

            // cachedIn keeps loaded pages in this load's scope, so a new collector gets them
            // without refetching.
            pager.flow.cachedIn(this).collectLatest {
                pagingData.value = it
            }
        }
    }
}
