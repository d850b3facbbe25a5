package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.ivySearch.averageTreeSearch.data.SearchRepoImpl
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchDataItem
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchVideoPagingSource
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import com.ixrodor.utils.GlobalSearchUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotNullOrEmpty
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchViewModel : ViewModel(), KoinComponent {

    private val searchRepo = SearchRepoImpl()

    private val apiService: ApiService by inject() // Injected globally

    // For Previous Searches
    val previousSearchState = mutableStateOf(PreviousSearchState())
    /**
     * Replaced wholesale on every load; saveSearchSuggestion checks this list for duplicates, so
     * it must stay in step with the loaded suggestions.
     */
    private var previousSearches = mutableListOf<PreviousSearchPojo>()

    // For Ivy Search Videos
    val ivySearchState = mutableStateOf(IvySearchState())

    // For Ivy Search Video Paging for Infinite Scrolling
    val pagingDataFlow = MutableStateFlow<PagingData<IvySearchDataItem>>(PagingData.empty())


    //searchQueries will give us a StateFlow on the overall String. That means, we can collect it even outside
    //so that when user types search query, these will be our flow param
    val searchQueryFlow = MutableStateFlow("")
    private val searchQueries = searchQueryFlow.asStateFlow()

    private var searchJob: Job? = null
    private var pagerJob: Job? = null


    /**
     * The non-paged search always asks for the first page.
     */
    val page: Int? = 1
    val pageSize = 10

    //We're listening for any change in user search with the SearchQueryFlow
    init {
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so setting the same query twice
            // does not run the search again.
            searchQueries.collect { searchQuery ->
                if (isNotNullOrEmpty(searchQuery)) {
                    searchJob?.cancel()
                    // The request runs in its own coroutine so the collector is not held up and
                    // can take the next query right away.
                    searchJob = viewModelScope.launch {
                        // Function to get Ivy Search videos which have been searched
                        getIvySearchVideos(searchQuery)
                    }
                } else { // else part shall only be called on first composition or when user has cleared entire search text.
                    //To load previous search suggestions
                    GlobalSearchUtil.loadPreviousSearch(
                        pageSize,
                        result = { previousSearchArr ->
                            previousSearches = previousSearchArr
                            previousSearchState.value = PreviousSearchState(
                                isLoading = false,
                                data = previousSearchArr
                            )
                        },
                        onError = { errorMsg ->
                            previousSearchState.value = PreviousSearchState(
                                isLoading = false,
                                error = errorMsg
                            )
                        })
                }
            }
        }
    }

    fun saveSearchSuggestion(search: String) {
        // Exact, case-sensitive match against the local list; a query already present is not saved
        // again.
        var hasMatchedSearch = 0
        previousSearches.forEach { item ->
            if (item.search == search) hasMatchedSearch++
        }
        if (hasMatchedSearch > 0) return
        GlobalSearchUtil.saveSearchSuggestion(
            search,
            onSuccess = {
                previousSearches.add(0, it) // On Single New Item Added, we are inserting it at 0th index of previousSearches
            },
            onError = {
                previousSearchState.value = PreviousSearchState(
                    isLoading = false,
                    error = it
                )
            }
        )
    }

    private suspend fun getIvySearchVideos(query: String) {
        // A fresh state object resets data and error to their defaults, so results from an earlier
        // query are not shown while this one loads.
        ivySearchState.value = IvySearchState(isLoading = true)

        // Locale.ROOT keeps the lowercased role the same on every device locale; null when no role
        // is set.
        val user = UserUtil.role?.name?.lowercase(Locale.ROOT)
        when (val apiCall = searchRepo.getIvySearch(user, query, page, pageSize)) {
            is Result.Success -> {
                // Copying keeps any fields the loading state set and only changes the ones given
                // here.
                ivySearchState.value = ivySearchState.value.copy(
                    isLoading = false,
                    data = apiCall.data
                )
            }

            is Result.Error -> {
                ivySearchState.value = ivySearchState.value.copy(
                    isLoading = false,
                    error = apiCall.error.message
                )
            }

            else -> ivySearchState.value = ivySearchState.value.copy(isLoading = true)
        }

    }

    fun getIvySearchVideoPager(
        query: String,
        pageSize: Int?,
        pageNumber: Int?
    ) {
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            // The query is stored as a recent search before any page is loaded.
            saveSearchSuggestion(query)
            // The null fallback of 10 applies only to the config; the paging source gets the raw
            // pageSize, which may still be null.
            val finalPageSize = pageSize ?: 10
            val pager = Pager(
                config = PagingConfig(
                    pageSize = finalPageSize,
                    initialLoadSize = finalPageSize
                ),
                pagingSourceFactory = {
                    IvySearchVideoPagingSource(
                        apiService,
                        UserUtil.role?.name?.lowercase(Locale.ROOT),
                        query,
                        pageNumber,
                        pageSize
                    )
                }
            )

            // cachedIn keeps loaded pages for the life of this collection, and collectLatest drops
            // work on older PagingData when a newer one arrives.
            pager.flow
                .cachedIn(this)
                .collectLatest { pagingData ->
                    pagingDataFlow.value = pagingData
                }
        }
    }

    // Removes all saved searches, then reloads the recent search list
    fun removeAllSearchSuggestion() {
        GlobalSearchUtil.removeAllSearchSuggestions(
            {
                // Reloading after removal refreshes both the shown list and previousSearches,
                // which the duplicate check reads.
                GlobalSearchUtil.loadPreviousSearch(
                    pageSize,
                    result = { previousSearchArr ->
                        previousSearches = previousSearchArr
                        previousSearchState.value = PreviousSearchState(
                            isLoading = false,
                            data = previousSearchArr
                        )
                    },
                    onError = { errorMsg ->
                        previousSearchState.value = PreviousSearchState(
                            isLoading = false,
                            error = errorMsg
                        )
                    })
            },
            { errorMsg ->
                previousSearchState.value = PreviousSearchState(
                    isLoading = false,
                    error = errorMsg
                )
            })
    }


}
