/*
 * Holds the signature, policy and key pair id that come with a page of messages, read by Gson
 * under the names given.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null when its key is absent.
 */
@Keep
@Stable
data class AccessSignature(
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("policy")
    val policy: String? = null,
    @SerializedName("keyPairId")
    val keyPairId: String? = null
)
