/*
 * Binds a ChannelEntity to an INSERT OR REPLACE into UserChatrooms, writing email to placeholder 1
 * and chatroom to placeholder 2.
 */
package com.ixrodor.chatroom.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatroomsDAO_Impl$1 extends EntityInsertionAdapter<ChannelEntity> {
    protected ChatroomsDAO_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `UserChatrooms` (`email`,`chatroom`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ChannelEntity entity) {
        String email = entity.getEmail();
        // A null email is bound as SQL NULL instead of being passed to bindString; the chatroom
        // value below is handled the same way.
        if (email == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, email);
        }
        String chatroom = entity.getChatroom();
        if (chatroom == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, chatroom);
        }
    }
}
