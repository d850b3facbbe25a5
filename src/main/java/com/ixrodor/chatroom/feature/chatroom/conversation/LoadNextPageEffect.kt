package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.utils.isNotNull
import kotlinx.coroutines.CoroutineScope

internal class LoadNextPageEffect(
    private val isRefreshing: MutableState<Boolean>,
    private val pageCount: MutableState<Int>,
    private val isLoadingPage: MutableState<Boolean>,
    private val lastPage: MutableState<Int>,
    private val viewModel: ConversationViewModel,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val chatDetails: GetUserChatDetailsPojo?,
    private val messages: SnapshotStateList<Message>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (isRefreshing.value) {
            if (pageCount.value == 0) return
            isLoadingPage.value = true

            // Check difference between new page and last page
            // If difference is 1, then set last page to new page
            if ((pageCount.value - lastPage.value) == 1) {
                lastPage.value = pageCount.value
            } else {
                // Otherwise continue from the page after the last loaded one
                pageCount.value = lastPage.value + 1
            }

            val newMessages =
                viewModel.getMessagePagination(
                    chatRoom?.id.orEmpty(),
                    page = pageCount.value,
                )
            (newMessages.second as MutableList<Message>?)?.let {
                messages.addAll(it)
            }

            if(isNotNull(chatRoom?.unreadCount) && chatRoom?.unreadCount!! > 0) {
                try {
                    val newMessage = Message(
                        channelId = chatRoom.id,
                        text = "New Message",
                        createdAt = "",
                        role = "OPERATOR",
                        userId = chatDetails?.userId,
                        user = "",
                        messageType = "new_message",
                        hasUrl = false,
                        files = emptyList(),
                        status = "Sent",
                    )

                    // Insert the new-message marker at the unread position
                    if(!messages.contains(newMessage)) {
                        chatRoom.unreadCount?.let {
                            messages.add(it, newMessage)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            isLoadingPage.value = false
        }
    }
}
