/*
 * A chat push message whose nullable fields Gson fills from the annotated JSON keys; the key
 * messageChannelType lands in channelType. Serializable lets an instance pass through Java
 * serialization.
 */
package com.ixrodor.chatroom.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ChatPushMessagePojo(
    @SerializedName("channelId") var channelId: String? = null,
    @SerializedName("channelName") var channelName: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("messageType") var messageType: String? = null,
    @SerializedName("senderId") var senderId: Int? = null,
    @SerializedName("senderName") var senderName: String? = null,
    @SerializedName("photoUrl") var photoUrl: String? = null,
    @SerializedName("messageChannelType") var channelType: String? = null,
) : Serializable {
    /**
     * Joins six of the nine fields, leaving out createdAt, messageType and senderId, with no
     * separator between entries.
     */
    override fun toString(): String {
        return "channelId : $channelId" +
                "channelName : $channelName" +
                "channelType : $channelType" +
                "senderName : $senderName" +
                "photoUrl : $photoUrl" +
                "message : $message"
    }
}
