/*
 * Wraps each chat API call needed by the channel member screen as a suspend function that forwards
 * to the injected ChatApiService and passes the response through ApiHelper.handleResponse. The
 * class holds no state besides the service reference, so these calls can be made in any order.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.HideConversation
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class ChannelMemberModel : ChannelMemberContract.Model, KoinComponent {

    /**
     * Koin resolves this lazily on first access using the "ChatApiService" string qualifier, so a
     * binding must be registered under exactly that name or that first call throws.
     */
    private val chatService: ChatApiService by inject(qualifier = StringQualifier("ChatApiService"))

    /**
     * Null is passed as the only argument to findOnlineUsers.
     */
    suspend fun getUsers() = ApiHelper.handleResponse(chatService.findOnlineUsers(null))

    suspend fun addUserToBuddyList(pojo: FriendListBodyPojo) = ApiHelper.handleResponse(chatService.addUserToBuddyList(pojo))

    suspend fun removeUserFromBuddyList(pojo: FriendListBodyPojo) = ApiHelper.handleResponse(chatService.removeUserFromBuddyList(pojo))

    suspend fun addUserToIgnoreList(pojo: RemoveIgnoreUserPojo) = ApiHelper.handleResponse(chatService.addUserToIgnoreList(pojo))

    suspend fun removeUserFromIgnoreList(pojo: RemoveIgnoreUserPojo) = ApiHelper.handleResponse(chatService.removeUserFromIgnoreList(pojo))

    suspend fun getChatroomOfUser() = ApiHelper.handleResponse(chatService.getChatroomOfUser())

    /**
     * The HideConversation body is built with null as its only value.
     */
    suspend fun hideConversation() =
        ApiHelper.handleResponse(chatService.hideConversation(HideConversation(null)))
}
