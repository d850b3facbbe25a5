/*
 * Gson model of a join-channel reply. Every parameter has a default, so Kotlin supplies a no-arg
 * constructor: keys missing from the JSON leave success false and every other field null.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JoinChannelErrorPojo(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("attempt")
    val attempt: Int? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("lockoutTime")
    val lockoutTime: Int? = null,
    @SerializedName("remainingAttempt")
    val remainingAttempt: Int? = null
)
