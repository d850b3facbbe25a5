/*
 * Pairs an optional blockedUserId with an optional channelName, both null by default and mapped by
 * Gson to JSON keys of the same names.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IgnoreListBodyPojo(

    @SerializedName("blockedUserId")
    var blockedUserId: String? = null,

    @SerializedName("channelName")
    var channelName: String? = null,

)
