/*
 * Gson model of a user name and user ID; @Keep keeps the class through code shrinking.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Creator(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userID")
    val userID: String
)
