/*
 * Pairs a user id with a nickname; either may be null.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep

@Keep
data class NickNameUpdated(
    var userId: String? = null,
    var nickName: String? = null,
)
