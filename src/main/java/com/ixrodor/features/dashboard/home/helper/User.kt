/*
 * Gson model of a user's account fields and of buddy and ignore lists of Buddy entries, with
 * channelCount kept as a String. Every property is nullable with a null default, so fields missing
 * from the JSON stay null. @Keep with Serializable lets it survive shrinking and Java
 * serialization.
 */
package com.ixrodor.features.dashboard.home.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import java.io.Serializable

@Keep
data class User(
    @SerializedName("channelCount")
    var channelCount: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("buddyList")
    var buddyList: List<Buddy>? = null,
    @SerializedName("ignoreList")
    var ignoreList: List<Buddy>? = null
) : Serializable
