/*
 * Holds the Gson-mapped result of an update request: an acknowledged flag, matched, modified and
 * upserted counts, and an upserted id, all nullable; @Keep keeps the class through shrinking.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenameChannelResponse(
    @SerializedName("acknowledged")
    val acknowledged: Boolean? = true,
    @SerializedName("matchedCount")
    val matchedCount: Int? = null,
    @SerializedName("modifiedCount")
    val modifiedCount: Int? = null,
    @SerializedName("upsertedCount")
    val upsertedCount: Int? = null,
    @SerializedName("upsertedId")
    val upsertedId: Int? = null
)
