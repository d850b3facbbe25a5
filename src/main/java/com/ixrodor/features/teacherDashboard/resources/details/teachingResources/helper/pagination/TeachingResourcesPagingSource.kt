/*
 * Supplies page-numbered ResourcesFolder items to Paging from the teaching-resources API. Each
 * load sends the page along with the filter, query, category and class, then returns the items
 * with the neighbouring page numbers as keys, or a final page with no keys when nothing comes
 * back. Any exception becomes LoadResult.Error. On refresh, getRefreshKey picks the page nearest
 * the scroll anchor.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.ixrodor.api.ApiService
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

import org.koin.core.component.KoinComponent

class TeachingResourcesPagingSource(
    private val apiService: ApiService,
    private val filter: String,
    private val query: String = "",
    private val categoryId: Int? = null,
    private val startPage: Int? = 1,
    private val classId: Int?,
) : PagingSource<Int, ResourcesFolder>(), KoinComponent {

    override fun getRefreshKey(
        state: PagingState<Int, ResourcesFolder>
    ): Int? {
        // For example, a closest page with prevKey 2 gives 3; when prevKey is null, a nextKey of 4
        // also gives 3.
        return state.anchorPosition?.let { anchorPosition ->

            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                    1
                )
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ResourcesFolder> {
        try {
            // The first load has no key and starts at startPage.
            val page = params.key ?: startPage
            val response =
                apiService.getTeachingResources(
                    page = page,
                    classId = classId,
                    query = query,
                    categoryId = categoryId,
                    filter = filter,
                )
            // A missing body or data counts as an empty page.
            val resourcesList = response.body()?.data?.items ?: emptyList()
            return if (resourcesList.isNotEmpty()) {
                // Page 1 has no previous page; page 3 gives prevKey 2 and nextKey 4.
                val prevPage = if (page == 1) null else page?.minus(1)
                val nextPage =
                    if (resourcesList.isEmpty()) null else page?.plus(1)

                LoadResult.Page(
                    data = resourcesList,
                    prevKey = prevPage,
                    nextKey = nextPage,
                )
            } else {
                // An empty result ends paging in both directions.
                LoadResult.Page(data = resourcesList, prevKey = null, nextKey = null)
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
