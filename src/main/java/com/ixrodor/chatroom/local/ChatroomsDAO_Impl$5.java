/*
 * The work item behind ChatroomsDAO_Impl.update. It inserts one ChannelEntity through the DAO's
 * insertion adapter inside a transaction and returns Unit to the coroutine caller.
 */
package com.ixrodor.chatroom.local;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ChatroomsDAO_Impl$5 implements Callable<Unit> {
    public final ChannelEntity entity;
    public final ChatroomsDAO_Impl daoImpl;

    @Override
    public Unit call() {
        ChatroomsDAO_Impl impl = daoImpl;
        RoomDatabase database = impl.database;
        RoomDatabase transactionDatabase = impl.database;
        database.beginTransaction();
        try {
            // Goes through the adapter built from ChatroomsDAO_Impl$1, whose INSERT OR REPLACE
            // replaces a conflicting row instead of failing.
            impl.insertionAdapter.insert(entity);
            // Both locals refer to the same database, so this marks the transaction begun above.
            // If insert throws, the mark is skipped and endTransaction in the finally block leaves
            // the insert uncommitted.
            transactionDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            transactionDatabase.endTransaction();
        }
    }

    public ChatroomsDAO_Impl$5(ChatroomsDAO_Impl impl, ChannelEntity entity) {
        this.daoImpl = impl;
        this.entity = entity;
    }
}
