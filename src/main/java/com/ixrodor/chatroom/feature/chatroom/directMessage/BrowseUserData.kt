/*
 * Models one user entry from a browse-users response; every field is nullable with a default, so
 * an entry still deserializes when JSON keys are absent.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BrowseUserData(
    @SerializedName("apolloNickName")
    var apolloNickName: String? = null,
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("isOnline")
    var isOnline: Boolean? = false
)
