/*
 * An adapter whose statement deletes every UserChatrooms row whose email equals the entity's
 * email; the chatroom value plays no part in the match.
 */
package com.ixrodor.chatroom.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatroomsDAO_Impl$2 extends EntityDeletionOrUpdateAdapter<ChannelEntity> {
    protected ChatroomsDAO_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `UserChatrooms` WHERE `email` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ChannelEntity entity) {
        // Placeholder 1 is the only one in the query; email is bound here with no null check,
        // unlike the insert adapter in ChatroomsDAO_Impl$1.
        statement.bindString(1, entity.getEmail());
    }
}
