/*
 * Feeds the Paging library with search results, using page numbers as keys. Each load fetches one
 * page from the API and flattens the response's five category lists into one list of
 * IvySearchDataItem wrappers in a fixed order. It returns that list with the neighbouring page
 * keys. Paging forward stops when a page comes back empty.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.helper

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixrodor.api.ApiService
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import org.koin.core.component.KoinComponent

class IvySearchVideoPagingSource(
    private val apiService: ApiService,
    private val query: String?,
    private val type: String?,
    private val initialPage: Int?,
    private val pageSize: Int?
) : PagingSource<Int, IvySearchDataItem>(), KoinComponent {

    /**
     * Refresh reloads the page nearest the anchor position: if that page's prevKey is 3 it reloads
     * page 4, and with no prevKey it uses nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, IvySearchDataItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IvySearchDataItem> {
        return try {
            // The first load has no key, so it falls back to initialPage, then to 1.
            val page = params.key ?: initialPage ?: 1
            val httpResponse = apiService.getIvySearch(query, type, page, pageSize)
            if (!httpResponse.isSuccessful) {
                // A non-successful HTTP status becomes an error result rather than an empty page.
                return LoadResult.Error(IllegalStateException("HTTP ${httpResponse.code()}"))
            }
            // A missing body or result is treated as an empty pojo, which yields an empty page and
            // ends paging.
            val response = httpResponse.body()?.result ?: IvySearchPojo()

            val dTypeEBOOK = response.eBooks?.items ?: emptyList()
            val dTypeIVY = response.ivys?.items ?: emptyList()
            val dTypeSUBJECT = response.subjects?.items ?: emptyList()
            val dTypeCHAPTER = response.chapters?.items ?: emptyList()
            val dTypeTOPIC = response.topics?.items ?: emptyList()

            // Items keep category order: all e-books first, then ivys, subjects, chapters and
            // topics.
            val mData = mutableListOf<IvySearchDataItem>().apply {
                addAll(dTypeEBOOK.map { IvySearchDataItem.EBook(it) })
                addAll(dTypeIVY.map { IvySearchDataItem.Ivy(it) })
                addAll(dTypeSUBJECT.map { IvySearchDataItem.Subject(it) })
                addAll(dTypeCHAPTER.map { IvySearchDataItem.Chapter(it) })
                addAll(dTypeTOPIC.map { IvySearchDataItem.Topic(it) })
            }

            // Page 1 has no previous key; page 3, for example, returns prevKey 2 and nextKey 4
            // unless its list was empty.
            LoadResult.Page(
                mData,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (mData.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Exceptions from the request or the mapping are returned as an error result instead
            // of being thrown.
            LoadResult.Error(e)
        }
    }
}
