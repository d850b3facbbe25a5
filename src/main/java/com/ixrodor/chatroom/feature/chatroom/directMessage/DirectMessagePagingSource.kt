/*
 * Supplies the Paging library with users matching a query, fetched from browseUsers ten at a time.
 * Keys are page indexes that start at 0 and rise by one. An empty page ends the list, and any
 * exception, including a null response or body, becomes LoadResult.Error.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixrodor.chatroom.api.ChatApiService
import org.koin.core.component.KoinComponent

class DirectMessagePagingSource(
    private val apiService: ChatApiService,
    private val query: String?,
) : PagingSource<Int, BrowseUserData>(), KoinComponent {
    override fun getRefreshKey(state: PagingState<Int, BrowseUserData>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // prevKey is always null here, so this yields the anchored page's own key: nextKey 3
            // gives 2. A last page has neither key, so refresh restarts from 0.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BrowseUserData> {
        return try {
            val position = params.key ?: 0

            val response = apiService.browseUsers(query ?: "", 10, position)!!

            LoadResult.Page(
                data = response.body()!!.data,
                prevKey = null, // Only paging forward.
                nextKey = if (response.body()?.data?.isEmpty() == true) null else position + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
