/*
 * Holds one nullable buddy user id, which Gson reads and writes under the JSON key "buddyUserId".
 */
package com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendListBodyPojo(
    @field:SerializedName("buddyUserId")
    var buddyUserId: String? = null
)
