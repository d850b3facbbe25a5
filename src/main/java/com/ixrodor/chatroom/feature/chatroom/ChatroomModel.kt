/*
 * Wraps chat API calls for the chatroom feature: each suspend method calls one endpoint on a
 * Koin-injected ChatApiService and returns what ApiHelper.handleResponse makes of the response.
 * Two service instances are looked up by string qualifier, one for ordinary calls and one used
 * only for token refresh, and neither is resolved until its first use.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.api.ApiHelper
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.JoinChannelRequestPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.HideConversation
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.NicknameBodyPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class ChatroomModel : KoinComponent {
    /**
     * Services are resolved lazily with LazyThreadSafetyMode.SYNCHRONIZED, so the
     * instance is created by only one thread and the same instance is used by all.
     */
    private val chatApiService: Lazy<ChatApiService> = inject(
        StringQualifier("ChatApiService"),
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * Resolved under its own qualifier and read only by refreshToken, so token refresh goes
     * through a service instance registered apart from the one the other calls use.
     */
    private val chatRefreshTokenApiService: Lazy<ChatApiService> = inject(
        StringQualifier("ChatRefreshTokenApiService"),
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * The first call here triggers resolution of chatApiService, and every request method except
     * refreshToken goes through it.
     */
    private fun getChatApiService(): ChatApiService {
        return chatApiService.value
    }

    suspend fun getChatRoomsOfUser() =
        ApiHelper.handleResponse(getChatApiService().getChatroomOfUser())

    suspend fun joinChannel(pojo: JoinChannelRequestPojo) =
        ApiHelper.handleResponse(getChatApiService().joinChannel(pojo))

    suspend fun getFriendList() =
        ApiHelper.handleResponse(getChatApiService().getFriendList())

    suspend fun getIgnoreList() =
        ApiHelper.handleResponse(getChatApiService().getIgnoreList())

    /**
     * Null arguments get defaults before the request: for example getUserChatroom(null, null,
     * null, 2) sends search "", type "", limit 10 and page 2.
     */
    suspend fun getUserChatroom(search: String?, type: String?, limit: Int?, page: Int) =
        ApiHelper.handleResponse(
            getChatApiService().getUserChatroom(search ?: "", type ?: "", limit ?: 10, page)
        )

    suspend fun hideConversation(conversationId: String) =
        ApiHelper.handleResponse(getChatApiService().hideConversation(HideConversation(conversationId)))

    suspend fun getUsersChatDetails() =
        ApiHelper.handleResponse(getChatApiService().getUsersChatDetails())

    suspend fun updateNickName(
        memberId: Int,
        nickNameBodyPojo: NicknameBodyPojo
    ) = ApiHelper.handleResponse(getChatApiService().updateChatNameOfUser(memberId, nickNameBodyPojo))

    /**
     * Reads chatRefreshTokenApiService directly instead of going through getChatApiService, so
     * this is the only call that resolves the refresh-token instance.
     */
    suspend fun refreshToken(map: HashMap<String, String>) =
        ApiHelper.handleResponse(chatRefreshTokenApiService.value.refreshToken(map))

}
