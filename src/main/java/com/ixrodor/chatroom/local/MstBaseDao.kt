/*
 * Generic Room DAO operations: insert aborts on a primary-key clash, update inserts or replaces
 * the whole row, and delete runs caller-supplied SQL.
 */
package com.ixrodor.chatroom.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface MstBaseDao<in T> {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: T)

    @RawQuery
    suspend fun delete(query: SupportSQLiteQuery): Int
}
