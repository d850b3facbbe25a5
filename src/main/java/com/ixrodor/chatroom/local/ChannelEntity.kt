/*
 * One row per email, holding that user's chatroom list as JSON text.
 */
package com.ixrodor.chatroom.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserChatrooms")
data class ChannelEntity(
    @PrimaryKey val email: String,
    val chatroom: String
)
