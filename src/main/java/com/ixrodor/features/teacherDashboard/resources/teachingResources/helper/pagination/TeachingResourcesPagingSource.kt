/*
 * Pages teaching resource folders from the API for the Paging library, using integer page numbers
 * as keys and starting from initialPage.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

import org.koin.core.component.KoinComponent

class TeachingResourcesPagingSource(
    private val apiService: ApiService,
    private val type: String?,
    private val search: String? = "",
    private val subjectId: Int? = null,
    private val initialPage: Int? = 1,
    private val pageSize: Int? = 10
) : PagingSource<Int, ResourcesFolder>(), KoinComponent {

    override fun getRefreshKey(state: PagingState<Int, ResourcesFolder>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // Example: when anchored in a page with prevKey 2, the refresh key is 3; the first
            // page has no prevKey, so it uses nextKey minus 1.
            anchorPage?.prevKey?.let { prevKey -> prevKey + 1 } ?: anchorPage?.nextKey?.let { nextKey ->
                nextKey - 1
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResourcesFolder> {
        return try {
            val pageNumber = params.key ?: initialPage
            val response = apiService.getTeachingResources(pageNumber, pageSize, search, subjectId, type)
            // A non-success response is turned into an exception, so the catch returns
            // LoadResult.Error.
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
            val data = response.body()?.result?.items ?: listOf()
            // nextPage holds the previous page's key, which is null on page 1 or when the page is
            // empty. An empty page also sets nextKey to null, which ends paging.
            val nextPage = if (data.isNotEmpty()) {
                pageNumber?.let {
                    if (it != 1) it - 1 else null
                }
            } else null
            LoadResult.Page(
                data = data,
                prevKey = nextPage,
                nextKey = if (data.isNotEmpty()) pageNumber?.plus(1) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
