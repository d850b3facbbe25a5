/*
 * Keeps paged global-resource data for a screen and rebuilds the pager when the query or settings
 * change. Each call to getGlobalResourcesPager stores filter, page and size, cancels the previous
 * collection job and starts a new Pager over TeachingResourcesPagingSource, writing every
 * PagingData it emits into pagingData. The init block collects queryFlow, which emits its current
 * empty value first, so the first load runs with the default settings.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.pagination.TeachingResourcesPagingSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class GlobalResourcesViewModel : ViewModel(), KoinComponent {

    private val apiService: Lazy<ApiService> = inject()
    /**
     * Last used settings, overwritten by every pager call and reused by the query collector and
     * swipe refresh.
     */
    var filter: String = "GlobalResource"
    var page: Int? = 1
    var pageSize: Int? = 10

    val isRefreshing = mutableStateOf(false)
    val pagingData = MutableStateFlow<PagingData<GlobalResourceData>>(PagingData.empty())
    private val queryInput = MutableStateFlow("")
    /**
     * Holds the single running pager collection so that it can be replaced on each reload.
     */
    private var pagerJob: Job? = null
    val queryFlow = queryInput.asStateFlow()

    init {
        // Reload the pager with the last used settings whenever the query changes
        viewModelScope.launch {
            queryFlow.collect { collectedValue ->
                getGlobalResourcesPager(filter, page, pageSize, collectedValue)
            }
        }
    }

    fun getGlobalResourcesPager(filter: String, page: Int?, pageSize: Int?, query: String) {
        this.filter = filter
        this.page = page
        this.pageSize = pageSize
        // Cancelling first stops the old pager from writing stale pages into pagingData after the
        // new one starts.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(
                    pageSize = pageSize ?: 10,
                    initialLoadSize = pageSize ?: 10
                ),
                pagingSourceFactory = {
                    TeachingResourcesPagingSource(
                        apiService = apiService.value,
                        filter = filter,
                        query = query,
                        page = page,
                        pageSize = pageSize
                    )
                }
            ).flow.cachedIn(this).collectLatest {
                pagingData.value = it
            }
        }
    }

    /**
     * Resolves dependencies from the global Koin context, so Koin must be started before
     * apiService is first read.
     */
    override fun getKoin(): Koin = GlobalContext.get()

}
