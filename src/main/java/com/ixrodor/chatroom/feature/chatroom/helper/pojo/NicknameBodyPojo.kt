/*
 * Wraps a nickname as a one-field body serialized under chatUserName.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NicknameBodyPojo(
    @SerializedName("chatUserName")
    var chatUserName: String? = null,
)
