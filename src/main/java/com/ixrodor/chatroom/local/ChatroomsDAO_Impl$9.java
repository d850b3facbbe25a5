/*
 * ChatroomsDAO_Impl.delete builds one of these per call with the caller's SupportSQLiteQuery and
 * passes it to CoroutinesRoom.execute, which invokes call(). The statement is compiled and bound
 * before the transaction opens and is closed only after it ends.
 */
package com.ixrodor.chatroom.local;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the given write statement in a transaction and returns the number of rows it changed.
 */
class ChatroomsDAO_Impl$9 implements Callable<Integer> {
    public final SupportSQLiteQuery query;
    public final ChatroomsDAO_Impl daoImpl;

    @Override
    public Integer call() {
        SupportSQLiteStatement statement = daoImpl.database.compileStatement(query.getSql());
        // getSql supplies only the text, so the query's own arguments must be applied to the
        // compiled statement here, before it runs.
        query.bindTo(statement);
        daoImpl.database.beginTransaction();
        try {
            // The int count is boxed to Integer; a DELETE matching 3 rows returns 3, and one
            // matching none returns 0.
            Integer result = statement.executeUpdateDelete();
            daoImpl.database.setTransactionSuccessful();
            return result;
        } finally {
            daoImpl.database.endTransaction();
            // Closed after endTransaction; any exception from close is discarded, so it cannot
            // replace the returned count or an exception already in flight.
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    public ChatroomsDAO_Impl$9(ChatroomsDAO_Impl impl, SupportSQLiteQuery query) {
        this.daoImpl = impl;
        this.query = query;
    }
}
