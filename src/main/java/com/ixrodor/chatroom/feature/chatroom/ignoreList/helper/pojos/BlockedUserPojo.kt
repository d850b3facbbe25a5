/*
 * Holds one nullable blockedBy string, which Gson maps to the JSON key blockedBy.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUserPojo(

    @SerializedName("blockedBy")
    var blockedBy: String? = null,

)
