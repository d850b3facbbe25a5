/*
 * Loads channel search results from the API for a paging list, 10 at a time, from a zero-based
 * page number. It only moves forward and stops once a page comes back empty.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

import org.koin.core.component.KoinComponent

class BrowseChannelPagingSource(
    val apiService: ChatApiService,
    val searchText: String?
) : PagingSource<Int, GetChatRoomsOfUserPojo>(), KoinComponent {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetChatRoomsOfUserPojo> {
        return try {
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0
            val response = apiService.searchChannel(searchText ?: "", 10, page)!!
            val data = response.body()!!.data
            // An empty page marks the end of the list
            val isLastPage =
                response.body() != null && response.body()!!.data != null && response.body()!!.data!!.isEmpty()
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (isLastPage) null else page + 1
            )
        } catch (e: Exception) {
            // A failed call or a null body (thrown by !!) becomes an error result instead of a
            // crash.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetChatRoomsOfUserPojo>): Int? {
        // prevKey is always null here, so this gives nextKey minus one. An anchor on page 3
        // (nextKey 4) reloads page 3. On the empty last page both keys are null, so a refresh
        // starts again at page 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
