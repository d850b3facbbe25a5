/*
 * Data layer for the conversation screen: each suspend method builds one ChatApiService request
 * and passes its result to ApiHelper.safeApiCall, returning whatever that gives back. The requests
 * cover buddy-list and ignore-list membership, marking a message read, and hiding or unhiding a
 * conversation. The only state is the service, which Koin resolves on first use.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.HideConversation
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class ConversationModel : KoinComponent, ConversationContract.Model {

    /**
     * Resolved lazily from Koin under the "ChatApiService" qualifier; SYNCHRONIZED mode runs the
     * lookup once even if coroutines on different threads touch it first.
     */
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"), mode = LazyThreadSafetyMode.SYNCHRONIZED)

    suspend fun removeUserFromBuddyList(pojo: FriendListBodyPojo) =
        ApiHelper.safeApiCall(chatApiService.removeUserFromBuddyList(pojo))

    suspend fun addUserToBuddyList(pojo: FriendListBodyPojo) =
        ApiHelper.safeApiCall(chatApiService.addUserToBuddyList(pojo))

    suspend fun readMessage(messageId: String) =
        ApiHelper.safeApiCall(chatApiService.readMessage(messageId))

    /**
     * The bare id is wrapped in a HideConversation body, and unHideConversation sends the same
     * body shape to its own endpoint.
     */
    suspend fun hideConversation(conversationId: String) =
        ApiHelper.safeApiCall(chatApiService.hideConversation(HideConversation(conversationId)))

    suspend fun unHideConversation(conversationId: String) =
        ApiHelper.safeApiCall(chatApiService.unHideConversation(HideConversation(conversationId)))

    suspend fun addUserToIgnoreList(pojo: RemoveIgnoreUserPojo) =
        ApiHelper.safeApiCall(chatApiService.addUserToIgnoreList(pojo))
    suspend fun removeUserFromIgnoreList(pojo: RemoveIgnoreUserPojo) =
        ApiHelper.safeApiCall(chatApiService.removeUserFromIgnoreList(pojo))

    /**
     * The API service itself, for calls that have no wrapper here.
     */
    @JvmName("chatApiServiceValue")
    fun getChatApiService() = chatApiService
}
