/*
 * Room DAO for ChannelEntity rows: it inherits insert, update and delete, and reads rows from any
 * caller-built SQL query inside a transaction.
 */
package com.ixrodor.chatroom.local

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
abstract class ChatroomsDAO : MstBaseDao<ChannelEntity> {
    @Transaction
    @RawQuery
    abstract suspend fun get(query: SupportSQLiteQuery): List<ChannelEntity>
}
