package com.ixrodor.chatroom.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room DAO over the UserChatrooms table. Every statement and adapter is built against the one
 * database passed in.
 */
public final class ChatroomsDAO_Impl extends ChatroomsDAO {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChannelEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ChatroomsDAO_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ChatroomsDAO_Impl$1(database);
        new ChatroomsDAO_Impl$2(database);
        new ChatroomsDAO_Impl$3(database);
        // Clears every row of UserChatrooms, whatever the email.
        this.deleteAllStatement = new ChatroomsDAO_Impl$4(database);
    }
}
