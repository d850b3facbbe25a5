package com.ixrodor.chatroom.feature.chatroom.friendList

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Model of friend list screen
 */
internal class FriendListModel: FriendListContract.Model, KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so a missing binding named "ChatApiService" fails at
     * the first request, not at construction. Every method passes the raw service response through
     * ApiHelper.handleResponse to get a Result.
     */
    private val chatApiService: ChatApiService by inject(named("ChatApiService"))

    /**
     * Model of fetching user chat detail
     *
     * @return  Result of fetching user chat detail
     */
    suspend fun getUserChatDetail() = ApiHelper.handleResponse(chatApiService.getUserChatDetail())

    /**
     * Model of fetching chatroom of user
     *
     * @return  Result of fetching chatroom of user
     */
    suspend fun getChatroomOfUser() = ApiHelper.handleResponse(chatApiService.getChatroomOfUser())

    /**
     * Remove friend from friend list
     *
     * @param friendListBodyPojo: [FriendListBodyPojo] request body
     * @return  Result of removing friend from buddy list
     */
    suspend fun removeFriendFromList(friendListBodyPojo: FriendListBodyPojo) = ApiHelper.handleResponse(chatApiService.removeUserFromBuddyList(friendListBodyPojo))

    /**
     * Fetches the chatrooms of the user as the friend list
     */
    suspend fun getFriendList() = ApiHelper.handleResponse(chatApiService.getChatroomOfUser())
}
