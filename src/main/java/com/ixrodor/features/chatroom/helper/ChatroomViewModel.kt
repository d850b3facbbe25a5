package com.ixrodor.features.chatroom.helper

import androidx.lifecycle.ViewModel
import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.feature.chatroom.UnreadCountPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

/**
 * The teacher dashboard's chat state: the user's unread message count from the chat server.
 */
class ChatroomViewModel : ViewModel(), KoinComponent {
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))

    suspend fun getUnreadCount(): Result<UnreadCountPojo> =
        ApiHelper.safeApiCall(chatApiService.getUnreadCount())
}
