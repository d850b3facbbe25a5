/*
 * Gson body of a join-channel request, carrying the channel type as a plain Int; recaptchaToken
 * defaults to null when the caller omits it.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JoinChannelRequestPojo(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("passcode")
    val passcode: String,
    @SerializedName("channelType")
    val channelType: Int,
    @SerializedName("recaptchaToken")
    val recaptchaToken: String? = null
)
