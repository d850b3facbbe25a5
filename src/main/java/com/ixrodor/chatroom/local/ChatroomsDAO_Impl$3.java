/*
 * An adapter whose statement rewrites email and chatroom on UserChatrooms rows matched by the
 * entity's own email, aborting the statement on a constraint conflict.
 */
package com.ixrodor.chatroom.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatroomsDAO_Impl$3 extends EntityDeletionOrUpdateAdapter<ChannelEntity> {
    protected ChatroomsDAO_Impl$3(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR ABORT `UserChatrooms` SET `email` = ?,`chatroom` = ? WHERE `email` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ChannelEntity entity) {
        statement.bindString(1, entity.getEmail());
        statement.bindString(2, entity.getChatroom());
        statement.bindString(3, entity.getEmail());
    }
}
