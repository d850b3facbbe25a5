/*
 * A shared statement with no placeholders that deletes every row of UserChatrooms, so it needs no
 * bind step.
 */
package com.ixrodor.chatroom.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ChatroomsDAO_Impl$4 extends SharedSQLiteStatement {
    protected ChatroomsDAO_Impl$4(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM UserChatrooms";
    }
}
