/*
 * Declares the chat backend's HTTP API as a Retrofit interface. Each suspend function maps to one
 * endpoint and passes its arguments as query parameters, path segments, a JSON body or a multipart
 * part. Each call returns a Retrofit Response, which the caller checks for success before reading
 * the body; on failure the error body is the kind of ResponseBody that setError parses. The
 * implementation is created in the ChatModules Koin module from a Retrofit built on the chat
 * OkHttp client. Paged calls take limit and page as plain integers, and the server decides how to
 * interpret them.
 */
package com.ixrodor.chatroom.api

import com.google.gson.JsonObject
import com.ixrodor.chatroom.feature.chatroom.RefreshTokenPojo
import com.ixrodor.chatroom.feature.chatroom.UnreadCountPojo
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.BrowseChannelResponsePojo
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.JoinChannelRequestPojo
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.JoinChannelResponsePojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AttachmentResponse
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.ConversationMessage
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.HideConversation
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.RenameChannel
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.RenameChannelResponse
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.CreateChannelPojo
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.CreateChannelResponsePojo
import com.ixrodor.chatroom.feature.chatroom.directMessage.BrowseUserResponsePojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.NicknameBodyPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.UserChatroom
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import com.ixrodor.chatroom.pagination.PagingResponse
import okhttp3.MultipartBody
import okhttp3.WebSocket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Kotlin would otherwise expose generic parameters such as List<SearchUserPojo> or HashMap<String,
 * String> to Java reflection as wildcard types (? extends ...). This annotation keeps the exact
 * types, so Retrofit sees the declared types when it picks converters.
 */
@JvmSuppressWildcards
interface ChatApiService {

    /**
     * Paths that start with "/" resolve against the root of the base URL's host, so any path
     * segment in the base URL is dropped. "userFriendsList" and "userBlockList" have no leading
     * slash, so they resolve relative to the base URL's path instead. Most return types are
     * declared nullable, and callers must handle null as the type says.
     */
    @GET("/searchUser")
    suspend fun searchUser(
        @Query("nickName") nickName: String,
        @Query("channelId") channelId: String
    ): Response<List<SearchUserPojo>>?

    @POST("/createChannel")
    suspend fun createChannel(@Body createChannelPojo: CreateChannelPojo): Response<CreateChannelResponsePojo>?

    @GET("/getMessageOfChannel")
    suspend fun getMessageOfChannel(
        @Query("channelId") channelId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Response<ConversationMessage>?

    @GET("/searchChannel")
    suspend fun searchChannel(
        @Query("channelName") channelName: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Response<BrowseChannelResponsePojo?>?

    @POST("/joinChannel")
    suspend fun joinChannel(@Body joinChannelRequestPojo: JoinChannelRequestPojo): Response<JoinChannelResponsePojo?>?

    @GET("/findonlineusers?")
    suspend fun findOnlineUsers(@Query("channelId") channelId: String?): Response<FindOnlineUsersPojo?>?

    @GET("/getUserChatRooms")
    suspend fun getUserChatroom(
        @Query("search") search: String?,
        @Query("type") type: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Response<UserChatroom?>?

    @GET("/getUserChatDetails")
    suspend fun getUsersChatDetails(): Response<GetUserChatDetailsPojo?>?

    @GET("userFriendsList")
    suspend fun getFriendList(): Response<PagingResponse<Buddy>?>?

    @GET("userBlockList")
    suspend fun getIgnoreList(): Response<PagingResponse<Buddy>?>?

    @POST("/logout")
    suspend fun logOut(): Response<Any?>?

    @POST("/addUserToBuddyList")
    suspend fun addUserToBuddyList(@Body friendListBodyPojo: FriendListBodyPojo): Response<FriendListResponsePojo?>?

    @POST("/removeUserFromBuddyList")
    suspend fun removeUserFromBuddyList(@Body friendListBodyPojo: FriendListBodyPojo): Response<FriendListResponsePojo?>?

    @POST("/addUserToIgnoreList")
    suspend fun addUserToIgnoreList(@Body removeIgnoreUserPojo: RemoveIgnoreUserPojo): Response<FriendListResponsePojo?>?

    @POST("/blockUserFromChannel")
    suspend fun blockUserFromChannel(@Body ignoreListBodyPojo: FriendListBodyPojo): Response<Any?>?

    @POST("/removeUserFromIgnoreList")
    suspend fun removeUserFromIgnoreList(@Body removeIgnoreUserPojo: RemoveIgnoreUserPojo): Response<FriendListResponsePojo?>?

    @POST("/removeBlockedUserFromChannel")
    suspend fun removeBlockedUserFromChannel(@Body ignoreListBodyPojo: FriendListBodyPojo): Response<BaseResponse<Any?>>

    @GET
    suspend fun connectWebSocket(@Url url: String): WebSocket

    /**
     * getUsersChatDetails and getUserChatDetail both call /getUserChatDetails but decode the same
     * response into different types: GetUserChatDetailsPojo and FriendListPojo. getChannelMembers
     * returns a raw JsonObject that the caller must pick apart. updateChatNameOfUser fills the
     * {userId} path segment from its announceId argument.
     */
    @PUT("/renameSystemChannel")
    suspend fun renameSystemChannel(@Body renameChannel: RenameChannel): Response<RenameChannelResponse?>?

    @GET("/getUserChatDetails")
    suspend fun getUserChatDetail(): Response<FriendListPojo?>?

    @POST("/unhideConversation")
    suspend fun unHideConversation(@Body hideConversation: HideConversation):Response<Any?>?

    @POST("/hideConversation")
    suspend fun hideConversation(@Body hideConversation: HideConversation):Response<Any?>?

    @GET("/getChannelUsers/{channelId}")
    suspend fun getChannelMembers(@Path("channelId")channelId: String,
                                  @Query("search")search: String,
                                  @Query("role")role: String?,
                                  @Query("limit")limit: Int,
                                  @Query("page")page: Int): Response<JsonObject?>?

    @PATCH("/updateChatNameOfUser/{userId}")
    suspend fun updateChatNameOfUser(@Path("userId") announceId: Int, @Body nicknameBodyPojo: NicknameBodyPojo): Response<Any?>?

    @PUT("/readMessageByUserId")
    suspend fun readMessage(@Query("channelId")channelId: String?): Response<Any?>?

    @Multipart
    @POST("/uploadFile")
    suspend fun uploadAttachment(@Query("channelId")channelId: String,
                                 @Part filePart: MultipartBody.Part): Response<AttachmentResponse?>?

    @GET("/getChatRoomsOfUser")
    suspend fun getChatroomOfUser(): Response<List<GetChatRoomsOfUserPojo>?>?

    @GET("/unreadCountOfMessagesForUser")
    suspend fun getUnreadCount():Response<UnreadCountPojo>

    /**
     * Gson serializes the HashMap body as a flat JSON object of string keys and values.
     * getPaginatedApiData takes a full URL and declares its result as PagingResponse<T> for
     * whatever T the caller names. The empty companion object gives a receiver that extension
     * members can attach to.
     */
    @POST("/refreshToken")
    suspend fun refreshToken(@Body data: HashMap<String, String>): Response<RefreshTokenPojo>?

    @GET("/browseUser")
    suspend fun browseUsers(
        @Query("nickName") nickName: String, @Query("limit") limit: Int, @Query(
            "page"
        ) page: Int
    ): Response<BrowseUserResponsePojo>?

    @GET
    suspend fun <T> getPaginatedApiData(
        @Url url: String
    ): Response<PagingResponse<T?>?>?

    companion object

}
