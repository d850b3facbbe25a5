/*
 * A Dagger factory typed for ChatroomsRepoImpl; its get() throws a NullPointerException, so it
 * yields no instance.
 */
package com.ixrodor.chatroom.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatroomsRepoImpl_Factory implements Factory<ChatroomsRepoImpl> {

    @java.lang.Override
    public ChatroomsRepoImpl get() {
        throw null;
    }
}
