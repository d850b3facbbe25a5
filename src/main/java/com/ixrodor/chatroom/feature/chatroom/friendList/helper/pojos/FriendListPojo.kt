/*
 * Groups a user's id, email and name, which default to empty strings, with required buddy and
 * ignore lists, a channel count and an active flag.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos

import androidx.annotation.Keep
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy

@Keep
data class FriendListPojo(
    val userId: String? = "",
    val email: String? = "",
    val userName: String? = "",
    val buddyList: List<Buddy>,
    val ignoreList: List<Buddy>,
    val channelCount: Long,
    val active: Boolean
)
