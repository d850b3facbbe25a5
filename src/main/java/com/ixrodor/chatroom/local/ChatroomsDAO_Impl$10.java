/*
 * Runs a caller-supplied read query inside a transaction and turns each row, through its email and
 * chatroom columns, into a ChannelEntity. ChatroomsDAO_Impl.get builds one per call and hands it
 * to CoroutinesRoom.execute, which invokes call(). The returned list keeps the cursor's row order.
 */
package com.ixrodor.chatroom.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ChatroomsDAO_Impl$10 implements Callable<List<ChannelEntity>> {
    public final SupportSQLiteQuery query;
    public final ChatroomsDAO_Impl daoImpl;

    @Override
    public List<ChannelEntity> call() {
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.query, false);
            try {
                int emailInd = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int chatroomInd = CursorUtil.getColumnIndexOrThrow(cursor, "chatroom");
                // Sized to the cursor's row count, so the list does not regrow while rows are
                // added.
                ArrayList<ChannelEntity> result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A column index of -1 or an SQL NULL gives a null field; for example, a row
                    // with email NULL and chatroom "math" becomes ChannelEntity(null, "math").
                    ChannelEntity channelEntity = new ChannelEntity(emailInd == -1 || cursor.isNull(emailInd) ? null : cursor.getString(emailInd), chatroomInd == -1 || cursor.isNull(chatroomInd) ? null : cursor.getString(chatroomInd));
                    result.add(channelEntity);
                }
                // Marked successful only after every row is read; if reading throws,
                // endTransaction runs without this mark and the transaction is not committed.
                database.setTransactionSuccessful();
                return result;
            } finally {
                // The inner finally closes the cursor, so it is released before the outer finally
                // ends the transaction.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    public ChatroomsDAO_Impl$10(ChatroomsDAO_Impl impl, SupportSQLiteQuery query) {
        this.daoImpl = impl;
        this.query = query;
    }
}
