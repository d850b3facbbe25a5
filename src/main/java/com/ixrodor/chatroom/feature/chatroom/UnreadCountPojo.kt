package com.ixrodor.chatroom.feature.chatroom

import androidx.annotation.Keep

@Keep
data class UnreadCountPojo(
    val unreadCount: Int? = 0
)
