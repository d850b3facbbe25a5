package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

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
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.api.ApiHelper
import androidx.lifecycle.MutableLiveData
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.pagination.TeachingResourcesPagingSource
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.TeachingResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.nepal.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the paged contents of one resource folder and rebuilds the pager after deleting,
 * reordering or refreshing.
 */
class SubFolderResourcesViewModel : ViewModel(), KoinComponent {

    private val apiService: ApiService by inject()
    private val repository = TeachingResourcesRepoImpl()

    /**
     * These defaults drive the first load from init: page 1, 10 items, folder 0 and an empty name.
     */
    private var page: Int? = 1
    private var pageSize: Int? = 10
    private var folderId: Int? = 0
    private var folderName: String? = ""

    val isRefreshing = mutableStateOf(false)

    var uiState by mutableStateOf(TeachingResourcesState())

    val pagingData = MutableStateFlow(PagingData.empty<ResourcesFolder>())

    private var pagerJob: Job? = null

    init {
        getResourcesDetailsPager(page, folderName, pageSize, folderId)
    }

    fun getResourcesDetailsPager(page: Int?, folderName: String?, pageSize: Int?, folderId: Int?) {

        // The arguments are stored so that delete, reorder and refresh can rebuild the same query
        // later.
        this.page = page
        this.pageSize = pageSize
        this.folderId = folderId
        this.folderName = folderName

        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(
                    pageSize = pageSize ?: 10,
                    initialLoadSize = pageSize ?: 10
                ),
                pagingSourceFactory = {
                    TeachingResourcesPagingSource(
                        apiService,
                        folderName,
                        null,
                        folderId,
                        null,
                        pageSize ?: 10
                    )
                }
            ).flow.cachedIn(
                this
            ).collect {
                // Each emission replaces the whole PagingData, so the local filter in
                // getDeleteFolder lasts only until the next emission.
                pagingData.value = it
            }
        }
    }

    /** Loads the resources of folder folderPathId; typeOfResources is the type the pager sends. */
    fun fetchResources(page: Int?, limit: Int?, typeOfResources: String?, folderPathId: Int?) =
        getResourcesDetailsPager(page, typeOfResources, limit, folderPathId)

    fun getDeleteFolder(
        resourceId: String,
        parentId: Int?,
        resourceType: String,
        deletedFolderId: Int?,
        context: Context,
    ) {
        // Remove the deleted folder from the current list
        pagingData.value = pagingData.value.filter { it.id != deletedFolderId }

        viewModelScope.launch {
            val response = repository.getDeleteTeachingResource(
                resourceId = resourceId,
                parentId = parentId,
                resourceType = resourceType
            )
            // Reloading whatever the result brings the list back in line with the server,
            // including when the folder was hidden locally but the delete failed.
            getResourcesDetailsPager(page ,folderName, pageSize, folderId)

            if (response is Result.Success) {
                uiState = uiState.copy(
                    isLoading = false,
                    message = context.getStringForLocale(R.string.resourceDeletedSuccessfully)
                )
            } else if (response is Result.Error) {
                uiState =
                    uiState.copy(isLoading = false, error = response.error.message)
            } else {
                uiState = uiState.copy(
                    isLoading = false
                )
            }
        }
    }

    fun getDragAndDropFolder(
        sourceId: Int,
        destinationId: Int,
        folderId: Int,
        context: Context,
    ) {
        viewModelScope.launch {
            val response = repository.getSortingResources(
                from = sourceId,
                to = destinationId,
                folderId = folderId,
                resourceType = folderName ?: "",
            )

            // This passes the folderId parameter, not the stored field, so the stored folderId
            // becomes the folder given here.
            getResourcesDetailsPager(page, folderName, pageSize, folderId)

            if (response is Result.Success) {
                uiState = uiState.copy(
                    isLoading = false,
                    message = context.getStringForLocale(R.string.resourceRearrangedSuccessfully)
                )
            } else if (response is Result.Error) {
                uiState = uiState.copy(
                    isLoading = false,
                    error = response.error.message
                )
            } else {
                uiState = uiState.copy(
                    isLoading = true
                )
            }
        }
    }

    fun getPullToRefresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            getResourcesDetailsPager(page, folderName, pageSize, folderId)
            isRefreshing.value = false
        }
    }

    /** The snackbar handlers' names for reading and replacing uiState. */
    fun currentState() = uiState

    fun updateState(state: TeachingResourcesState) {
        uiState = state
    }

    /** The delete action's form: the row hidden at once is the one whose id is parentId. */
    fun getDeleteFolder(resourceId: String, parentId: Int?, resourceType: String, context: Context) =
        getDeleteFolder(resourceId, parentId, resourceType, parentId, context)

    /** The result of saving a folder's rows in a new order, for the rearrange icon. */
    val resourceOrders = MutableLiveData<Response<Unit>>()

    /** A folder's link and file rows, loaded again after their order was saved. */
    val modelResourcesData = MutableLiveData<Response<ResourcesOrderList>>()

    /** Whether the rows can be dragged into a new order. */
    val isEnableChange = mutableStateOf(false)

    /** Turns dragging the rows on or off. */
    fun setEnableChange() {
        isEnableChange.value = !isEnableChange.value
    }

    /**
     * Saves the order of a folder's rows after one row was dragged to another place. The server
     * moves one row at a time, from its order id to the order id of the place it was dropped on,
     * so the moved row is found by comparing the rows with their order before the drag.
     */
    fun updateResourcesOrder(folderId: Int, resources: List<Any>) {
        val rows = resources.filterIsInstance<MyResourcesModel>()
        val before = rows.sortedBy { it.orderId.toIntOrNull() ?: 0 }
        val first = rows.indices.firstOrNull { rows[it] != before[it] }
        if (first == null) {
            resourceOrders.value = Response.Success(Unit)
            return
        }
        val last = rows.indices.last { rows[it] != before[it] }
        // A row dragged up now stands first among the changed places; one dragged down stands last.
        val movedUp = rows[first] == before[last]
        val from = if (movedUp) rows[first].orderId else rows[last].orderId
        val to = if (movedUp) before[first].orderId else before[last].orderId
        resourceOrders.value = Response.Loading
        viewModelScope.launch {
            val response = repository.getSortingResources(
                from = from.toIntOrNull(),
                to = to.toIntOrNull(),
                folderId = folderId,
                resourceType = folderName ?: ""
            )
            resourceOrders.value = when (response) {
                is Result.Success -> Response.Success(Unit)
                is Result.Error -> Response.Failure(response.error.message)
                else -> Response.Loading
            }
        }
    }

    /** Loads the folder's link and file rows, in their saved order. */
    fun loadAllResourcesList(folderId: Int) {
        modelResourcesData.value = Response.Loading
        viewModelScope.launch {
            val response = ApiHelper.toResult(
                apiService.getTeachingResources(1, null, null, folderId, folderName)
            )
            modelResourcesData.value = when (response) {
                is Result.Success -> Response.Success(
                    ResourcesOrderList(
                        response.data.items.sortedBy { it.order ?: 0 }.mapNotNull { item ->
                            when (item.uploadType) {
                                1 -> MyResourcesModel.File(item.order.toString(), null, item.url)
                                2 -> MyResourcesModel.Link(item.order.toString(), null, item.url)
                                else -> null
                            }
                        }
                    )
                )
                is Result.Error -> Response.Failure(response.error.message)
                else -> Response.Loading
            }
        }
    }
}
