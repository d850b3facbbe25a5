package com.ixrodor.chatroom.local;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Reads one integer from the first column of the first row. Unlike the list query, it has no
 * c()/r()/f() bracket.
 */
class ChatroomsDAO_Impl$9 implements Callable<Integer> {
    public final SupportSQLiteQuery query;
    public final ChatroomsDAO_Impl daoImpl;

    @Override
    public Integer call() {
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        try {
            Integer result = null;
            // An empty result or a NULL cell returns null, not 0, so callers must handle a null
            // Integer.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = cursor.getInt(0);
                }
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public ChatroomsDAO_Impl$9(ChatroomsDAO_Impl impl, SupportSQLiteQuery query) {
        this.daoImpl = impl;
        this.query = query;
    }
}
