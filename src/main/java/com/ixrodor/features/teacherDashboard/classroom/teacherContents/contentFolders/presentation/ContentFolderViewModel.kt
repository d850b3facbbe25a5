/*
 * Loads a teacher's folder contents as paged data, and lets the screen fetch a resource's access
 * URL, delete an item and refresh the list. Each load stores its filters, cancels the running
 * pager job and starts a new Pager, whose pages are copied into pagingDataFlow. A successful
 * delete filters the removed item out of that same flow instead of reloading, so a later load or
 * refresh brings back server data. Access and delete results go into Compose state holders, each
 * copied from its current value with isLoading cleared.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation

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
import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.contentPagination.TeacherContentsPagingSource
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDeleteDAO
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentItemPojo
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.data.TeacherContentFolderRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.nepal.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentFolderViewModel : ViewModel(), KoinComponent {
    val repository: TeacherContentFolderRepoImpl = TeacherContentFolderRepoImpl()

    private val apiService: ApiService by inject()


    /**
     * These hold the filters from the latest load, and getPullToRefresh passes them back to
     * loadTeachersContents, so a refresh repeats the last query.
     */
    var classId: Int? = 0
    var folderId: Int? = 0
    var subjectId: Int? = 0
    var teacherId: Int? = 0
    /**
     * As a val this stays 1, so every load and every refresh gives the paging source the same
     * starting page.
     */
    val pageNumber: Int? = 1
    var pageSize: Int? = 10

    val isRefreshing = mutableStateOf(false)

    val deleteState = mutableStateOf(TeachingResourcesState())

    val accessState = mutableStateOf(TeachingResourcesState())

    var hasAccess by mutableStateOf(false)


    var isLoading by mutableStateOf(false)

    /**
     * Both the load collector and a successful delete write here, and it stays empty until the
     * first page arrives.
     */
    val pagingDataFlow = MutableStateFlow<PagingData<TeachersContentItemPojo>>(PagingData.empty())

    /**
     * The running pager is kept here so that the next load can cancel it along with its cached
     * pages.
     */
    private var loadJob: Job? = null

    init {

        // This runs once at construction, with ids of 0 and a page size of 10, before any screen
        // has supplied real filters.
        loadTeachersContents(classId, folderId, subjectId, teacherId, pageNumber, pageSize)
    }

    fun getAccessState(): TeachingResourcesState = accessState.value
    fun getDeleteState(): TeachingResourcesState = deleteState.value


    fun loadTeachersContents(
        classId: Int?,
        folderId: Int?,
        subjectId: Int?,
        teacherId: Int?,
        pageNumber: Int?,
        pageSize: Int?,
    ) {
        this.classId = classId
        this.folderId = folderId
        this.subjectId = subjectId
        this.teacherId = teacherId
        this.pageSize = pageSize
        // Cancelling first stops the old collector, so two pagers never write into pagingDataFlow
        // at the same time.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(
                    pageSize = pageSize ?: 10,
                    initialLoadSize = pageSize ?: 10,
                ),
                pagingSourceFactory = {
                    TeacherContentsPagingSource(
                        apiService,
                        classId,
                        subjectId,
                        folderId,
                        teacherId,
                        pageNumber,
                        pageSize
                    )
                }
            ).flow
                .cachedIn(this)
                .collectLatest {
                    // Each call replaces the previous collector that wrote into this same flow.
                    pagingDataFlow.value = it
                }
        }
    }


    fun getAccessResource(contentId: Int, folderId: Int) {
        viewModelScope.launch {
            when (val response = repository.getResourceAccess(contentId, folderId)) {
                is Result.Success -> {
                    hasAccess = true

                    // On success the data is read as Gson's untyped map, and its
                    // resourceContentUrl entry becomes the access URL; a missing entry gives null.
                    accessState.value = getAccessState().copy(
                        isLoading = false,
                        accessURL = (response.data as LinkedTreeMap<Any, Any>)["resourceContentUrl"] as String?,
                    )
                }

                is Result.Error -> {
                    accessState.value = getAccessState().copy(
                        isLoading = false,
                        error = response.error.message
                    )
                }

                else -> {
                    accessState.value = getAccessState().copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    fun getDeleteTeacherContents(
        classId: Int?,
        contentId: Int?,
        context: Context
    ) {
        viewModelScope.launch {
            // Both ids are sent as text, so a null id becomes the string "null" through toString.
            val request = TeacherContentDeleteDAO(
                classId = classId.toString(),
                userContentId = contentId.toString()
            )
            when (val response = repository.getDeleteContents(request)) {
                is Result.Success<*> -> {

                    // This drops every item whose id equals contentId from the current paging
                    // data, so the list updates without a network reload.
                    val updatedPagingData =
                        pagingDataFlow.value.filter { pagingData -> pagingData.id != contentId }
                    pagingDataFlow.value = updatedPagingData

                    deleteState.value = getDeleteState().copy(
                        isLoading = false,
                        message = getStringForLocale(
                            context, R.string.resourceDeletedSuccessfully
                        )
                    )
                }

                is Result.Error -> {
                    deleteState.value = getDeleteState().copy(
                        isLoading = false,
                        error = response.error.message
                    )
                }

                else -> {
                    deleteState.value = getDeleteState().copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    fun getPullToRefresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            // This reuses the stored filters and page size, and pageNumber is still 1.
            loadTeachersContents(classId, folderId, subjectId, teacherId, pageNumber, pageSize)
            isRefreshing.value = false
        }
    }
}
