/*
 * Holds one nullable ignoreUserId, which Gson maps to the JSON key ignoreUserId.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveIgnoreUserPojo(

    @SerializedName("ignoreUserId")
    var ignoreUserId: String? = null,

)
