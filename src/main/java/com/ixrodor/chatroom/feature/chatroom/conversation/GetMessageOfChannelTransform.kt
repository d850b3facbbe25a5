/*
 * Holds a paging stream of messages plus a message list. invoke applies a map that passes each
 * item through unchanged, once per list entry, then returns the result.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.paging.PagingData
import androidx.paging.map
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message

class GetMessageOfChannelTransform(
    val pagingData: PagingData<Message>,
    val messages: List<Message?>
) {
    suspend fun invoke(): PagingData<Message> {

        var data = pagingData
        messages.forEach {
            data = data.map { data ->
                data
            }
        }

        return data
    }
}
