/*
 * Loads the member data for a chat room id through the ChatApiService that Koin injects under the
 * "ChatApiService" qualifier, then wraps the response with ApiHelper.handleResponse.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class PromoteOwnerModel: KoinComponent,
    PromoteOwnerContract.Model {
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))

    suspend fun getUsers(chatRoomId: String) =
        ApiHelper.handleResponse(chatApiService.findOnlineUsers(chatRoomId))

}
