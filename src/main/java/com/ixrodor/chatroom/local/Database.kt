/*
 * Room database with one table, UserChatrooms from ChannelEntity, at schema version 1.
 */
package com.ixrodor.chatroom.local

import androidx.room.RoomDatabase

@androidx.room.Database(
    entities = [ChannelEntity::class],
    version = 1,
    exportSchema = false
)
abstract class Database : RoomDatabase() {
    abstract fun chatroomsDao(): ChatroomsDAO
}
