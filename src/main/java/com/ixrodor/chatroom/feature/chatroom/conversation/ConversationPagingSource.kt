/*
 * Feeds chat messages to Android Paging in pages of 12, keyed by page number. load fetches a page,
 * derives the neighbouring keys, and on its first success registers a "message" listener with
 * SocketManager. Any exception becomes LoadResult.Error.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.ConversationMessage
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.isNotEmpty
import io.socket.emitter.Emitter
import org.koin.core.component.KoinComponent
import retrofit2.Response

class ConversationPagingSource : PagingSource<Int, Message>(), KoinComponent {


    private lateinit var messages: MutableList<Message>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
        return try {
            val currentPage = params.key ?: 0
            messages = loadChatMessages(currentPage, 12)!!
            // With key 3, prevKey is 2, and keys 0 and 1 give null; nextKey is 4 only if page 3
            // returned rows, so an empty page stops appending.
            val prevKey = if (currentPage > 1) currentPage - 1 else null
            val nextKey = if (messages.isNotEmpty()) currentPage + 1 else null

            // The field stays set after the first registration, so each source instance adds its
            // listener once.
            if (socketListener == null) {
                socketListener = Emitter.Listener { }
                SocketManager.addEventListener("message", socketListener!!)
            }
            LoadResult.Page(messages, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes a refresh use the Pager's initial key, which load reads as page 0
     * when it is null.
     */
    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        return null
    }

    private var socketListener: Emitter.Listener? = null

    private suspend fun loadChatMessages(page: Int, pageSize: Int): MutableList<Message>? {
        // No request source is available, so loading always fails here
        val response: Response<ConversationMessage>? = null
        return response!!.body()?.messages?.toMutableList()
    }

}
