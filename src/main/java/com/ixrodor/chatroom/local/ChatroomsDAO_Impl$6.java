/*
 * A Callable typed to return one ChannelEntity; its call() throws a NullPointerException instead
 * of returning one.
 */
package com.ixrodor.chatroom.local;

import java.util.concurrent.Callable;

class ChatroomsDAO_Impl$6 implements Callable<ChannelEntity> {
    @Override
    public ChannelEntity call() {
        throw null;
    }
}
