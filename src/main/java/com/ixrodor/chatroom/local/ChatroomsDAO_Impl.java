/*
 * A Room-style DAO for the UserChatrooms table, built on one RoomDatabase that its helper classes
 * reach through this instance. insert runs synchronously on the calling thread. update, delete and
 * get each wrap a work item (ChatroomsDAO_Impl$5, $9 or $10) and hand it to CoroutinesRoom.execute
 * together with the caller's continuation. The work items read the database and insertionAdapter
 * fields directly from this object.
 */
package com.ixrodor.chatroom.local;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatroomsDAO_Impl extends ChatroomsDAO {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChannelEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ChatroomsDAO_Impl(RoomDatabase database) {
        this.database = database;
        // Kept in a field because insert reuses its null-aware bind and update's work item calls
        // its insert.
        this.insertionAdapter = new ChatroomsDAO_Impl$1(database);
        new ChatroomsDAO_Impl$2(database);
        new ChatroomsDAO_Impl$3(database);
        this.deleteAllStatement = new ChatroomsDAO_Impl$4(database);
    }

    @Override
    public void insert(ChannelEntity obj) {
        // Rejects a call made inside a suspending transaction, since this method blocks its thread
        // instead of suspending.
        database.assertNotSuspendingTransaction();
        // This statement uses OR ABORT rather than the adapter's OR REPLACE, so a constraint
        // conflict here fails the insert instead of replacing the row.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR ABORT INTO `UserChatrooms` (`email`,`chatroom`) VALUES (?,?)");
        ((ChatroomsDAO_Impl$1) insertionAdapter).bind(statement, obj);
        // Arguments are bound before the transaction opens; setTransactionSuccessful runs only if
        // executeInsert returns, so a failed insert is not committed.
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Object update(ChannelEntity obj, Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the work item in a transaction; the Object
        // result is either the value or Kotlin's suspension marker.
        return CoroutinesRoom.execute(database, true, new ChatroomsDAO_Impl$5(this, obj), continuation);
    }

    @Override
    public Object delete(SupportSQLiteQuery query, Continuation<? super Integer> continuation) {
        // Passed false here, because the work item opens its own transaction around the write.
        return CoroutinesRoom.execute(database, false, new ChatroomsDAO_Impl$9(this, query), continuation);
    }

    @Override
    public Object get(SupportSQLiteQuery query, Continuation<? super List<ChannelEntity>> continuation) {
        // Resumes the continuation with the list built by ChatroomsDAO_Impl$10 from the caller's
        // query.
        return CoroutinesRoom.execute(database, true, new ChatroomsDAO_Impl$10(this, query), continuation);
    }
}
