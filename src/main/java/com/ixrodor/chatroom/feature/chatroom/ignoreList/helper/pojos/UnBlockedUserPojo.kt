/*
 * Holds one nullable unBlockedBy string, null by default, which Gson maps to the JSON key
 * unBlockedBy.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnBlockedUserPojo(

    @SerializedName("unBlockedBy")
    var unBlockedBy: String? = null,
)
