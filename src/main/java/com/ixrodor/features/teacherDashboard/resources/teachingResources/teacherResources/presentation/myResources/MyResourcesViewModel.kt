package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.flow.map

import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.pagination.TeachingResourcesPagingSource
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.TeachingResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState

import com.ixrodor.nepal.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyResourcesViewModel() : ViewModel(), KoinComponent {

    internal val repository = TeachingResourcesRepoImpl()
    private val apiService: ApiService by inject()

    /**
     * These keep the last arguments given to getMyResourcesPager. The search collector and the
     * folder actions reuse them, so a reload keeps the current type, page and page size.
     */
    internal var resourceType: String? = "MyResource"
    internal var page: Int? = 1
    internal var pageSize: Int? = 10

    val isLoading = mutableStateOf(false)
    var uiState by mutableStateOf(TeachingResourcesState())
    val pagingData = MutableStateFlow<PagingData<com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder>>(PagingData.empty())

    /** pagingData as the rows of MyResourcesView show them. */
    val myResourcesPagingData = pagingData.map { data -> data.map { it.toMyResourcesDataClass() } }

    /** The rows picked while the list is in edit mode; a second tap on a row unpicks it. */
    val selectedResources = mutableStateListOf<MyResourcesDataClass>()

    fun updateIsSelect(item: MyResourcesDataClass) {
        if (!selectedResources.remove(item)) selectedResources.add(item)
    }

    private val searchQuery = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = searchQuery.asStateFlow()

    /** The collector of the current Pager; a new load cancels it before starting its own. */
    private var pagerJob: Job? = null

    init {
        // Reload the resources whenever the search query changes
        viewModelScope.launch {
            // A StateFlow emits its current value at once, so the empty query triggers the first
            // load. It skips a value equal to the previous one, so repeating the same query does
            // not reload.
            searchQueryState.collect {
                getMyResourcesPager(resourceType, page, pageSize, it)
            }
        }
    }

    internal fun getUiState() = uiState
    internal fun setUiState(state: TeachingResourcesState) {
        uiState = state
    }

    fun getMyResourcesPager(resourceType: String?, page: Int?, pageSize: Int?, searchQuery: String?) {
        this.resourceType = resourceType
        this.page = page
        this.pageSize = pageSize
        // Each call builds a new Pager, so the paging source gets the new type, query, page and
        // size.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = pageSize ?: 10, initialLoadSize = pageSize ?: 10),
                pagingSourceFactory = {
                    TeachingResourcesPagingSource(
                        apiService,
                        resourceType,
                        searchQuery,
                        pageSize = pageSize,
                        initialPage = page
                    )
                }
            ).flow
                .cachedIn(viewModelScope)
                .collectLatest {
                    // Only the newest PagingData is kept, and the UI reads it from this flow.
                    pagingData.value = it
                }
        }
    }

    /** Called once the screen has shown the message, so it is not shown again. */
    fun clearMessage() = setUiState(getUiState().copy(message = null))

    fun clearError() = setUiState(getUiState().copy(error = null))

    /** A new query reloads the list through the collector in init; an equal one does nothing. */
    fun searchResources(query: String) {
        searchQuery.value = query
    }

    /**
     * Hides the folder (the row whose id is parentId) at once, then deletes it and reloads, as the
     * school list does; the outcome goes to uiState.
     */
    fun getDeleteFolder(folderName: String, parentId: Int?, path: String, context: Context) {
        val keep = OtherFoldersFilter(parentId)
        pagingData.value = pagingData.value.filter { keep(it) }
        viewModelScope.launch {
            DeleteFolderAndReload(this@MyResourcesViewModel, folderName, parentId, path, context)()
        }
    }

    /**
     * Moves the row at order from to order to (inside folderId, or at the top level when null),
     * then reloads the list; the outcome goes to uiState.
     */
    fun getDragAndDropFolder(from: Int?, to: Int?, folderId: Int? = null, context: Context) {
        viewModelScope.launch {
            RearrangeFolderAndReload(this@MyResourcesViewModel, from, to, folderId, context)()
        }
    }

    /** The pull-to-refresh handler's name for [getMyResourcesPager]. */
    fun fetchMyResources(resourceType: String?, page: Int?, pageSize: Int?, query: String?) =
        getMyResourcesPager(resourceType, page, pageSize, query)

    /** Reloads the list for the current query, as pull to refresh does. */
    fun refreshResources(query: String) = getMyResourcesPager(resourceType, page, pageSize, query)

    /**
     * Deletes one resource of this list (the list's own level, no parent folder) and reloads the
     * list whatever the outcome. language is the culture the screen works in; the delete call
     * takes none.
     */
    fun deleteResource(context: Context, resourceId: Int, uploadTypeName: String, language: String) {
        setUiState(getUiState().copy(isLoading = true))
        viewModelScope.launch {
            val response = repository.getDeleteTeachingResource(resourceId.toString(), null, uploadTypeName)
            getMyResourcesPager(resourceType, page, pageSize, searchQuery.value)
            setUiState(
                when (response) {
                    is Result.Success -> getUiState().copy(
                        isLoading = false,
                        message = context.getStringForLocale(R.string.resourceDeletedSuccessfully)
                    )
                    is Result.Error -> getUiState().copy(isLoading = false, error = response.error.message)
                    else -> getUiState().copy(isLoading = false)
                }
            )
        }
    }
}
