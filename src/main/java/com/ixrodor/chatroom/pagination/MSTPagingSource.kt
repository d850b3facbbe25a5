/*
 * Loads numbered pages of buddies for the Paging library. It builds a URL from baseUrl, the
 * optional query and the page number, passes the call result through ApiHelper.handleResponse, and
 * turns the returned data into a list. Pages start at 0 and each request asks for 10 items.
 */
package com.ixrodor.chatroom.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.utils.isNotNull
import java.lang.reflect.Type
import java.util.ArrayList
import org.koin.core.component.KoinComponent

class MSTPagingSource<T : Any>(
    val baseUrl: String?,
    val apiService: ChatApiService,
    val query: String?,
) : PagingSource<Int, T>(), KoinComponent {

    /**
     * Items are always decoded as Buddy, whatever T is.
     */
    private val itemType: Type = Buddy::class.java

    private val pageSize = 10

    /**
     * Picks the page around the anchor: if the closest page has prevKey 2, the refresh reloads
     * page 3; otherwise it uses nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val page = params.key ?: 0
            // With query q=a and page 3, this gives baseUrl?q=a&limit=10&page=3.
            val url = if (query.isNullOrEmpty()) {
                "$baseUrl?limit=$pageSize&page=$page"
            } else {
                "$baseUrl?$query&limit=$pageSize&page=$page"
            }
            when (val response = ApiHelper.handleResponse(apiService.getPaginatedApiData<Any>(url))) {
                is Result.Success -> {
                    if (response.isNotNull() && response.data.isNotNull()) {
                        val type = TypeToken
                            .getParameterized(ArrayList::class.java, itemType)
                        // The data is written back to JSON and read again as an ArrayList of
                        // Buddy, so the untyped result of getPaginatedApiData<Any> becomes typed
                        // items.
                        val data = Gson().toJson(response.data?.getData())
                        val converted = Gson().fromJson<List<T>>(data, type.type)
                        LoadResult.Page(
                            data = converted,
                            prevKey = if (page == 0) null else page - 1,
                            nextKey = if (response.data?.getData()?.isEmpty() == true) null else page + 1
                        )
                    } else {
                        LoadResult.Page(emptyList(), null, null)
                    }
                }

                is Result.Error -> {
                    LoadResult.Error(Throwable("${response.error.error}"))
                }

                else -> {
                    LoadResult.Error(Throwable("An error occurred, please try again later"))
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
