/*
 * Carries one user's names, id, photo link and online flag, mapped to JSON keys via Gson.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields have defaults, so Buddy() is valid; isOnline starts false, not null.
 */
@Keep
data class Buddy(
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @SerializedName("isOnline")
    var isOnline: Boolean? = false
) : Serializable
