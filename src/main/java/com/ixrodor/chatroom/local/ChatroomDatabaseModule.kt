/*
 * Process-wide holder for the Room database: initialize builds Chatroom.db on its first call and
 * ignores later calls, so the first context given wins.
 */
package com.ixrodor.chatroom.local

import android.content.Context
import androidx.room.Room

object ChatroomDatabaseModule {

    var database: Database? = null

    fun initialize(appContext: Context) {
        if (database == null) {
            // If the stored schema version has no migration, the tables are dropped and recreated,
            // losing every cached row.
            database = Room.databaseBuilder(appContext, Database::class.java, "Chatroom.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }

    /**
     * The database made by initialize, or null before it runs.
     */
    @JvmName("databaseOrNull")
    fun getDatabase(): Database? = database
}
