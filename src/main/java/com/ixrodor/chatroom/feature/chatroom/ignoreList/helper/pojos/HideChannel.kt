/*
 * Holds one channelId, which is non-null and has no default, so every construction must supply it.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos

import androidx.annotation.Keep

@Keep
data class HideChannel(

    val channelId: String,

)
