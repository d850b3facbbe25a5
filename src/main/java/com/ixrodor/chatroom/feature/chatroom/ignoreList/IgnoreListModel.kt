/*
 * Wraps three chat API calls: the user's chatrooms, the user's chat detail, and removing a user
 * from the ignore list. Each call passes its raw response through ApiHelper.handleResponse. The
 * service is resolved lazily through Koin under the "ChatApiService" qualifier, so that binding
 * must be registered before the first call.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class IgnoreListModel : KoinComponent, IgnoreListContract.Model {
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))

    suspend fun getFriendList() = ApiHelper.handleResponse(chatApiService.getChatroomOfUser())

    suspend fun getUserChatDetail() = ApiHelper.handleResponse(chatApiService.getUserChatDetail())

    suspend fun unblockFriendFromList(removeIgnoreUserPojo: RemoveIgnoreUserPojo) =
        ApiHelper.handleResponse(chatApiService.removeUserFromIgnoreList(removeIgnoreUserPojo))
}
