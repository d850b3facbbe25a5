/*
 * Holds one optional userName string read by Gson, serializable so it can be passed whole.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor.
 */
@Keep
data class Creator(
    @SerializedName("userName")
    var userName: String? = null
) : Serializable
