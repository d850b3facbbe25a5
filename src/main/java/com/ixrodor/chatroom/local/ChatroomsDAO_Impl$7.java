/*
 * A Callable typed to return a list of ChannelEntity; its call() throws a NullPointerException and
 * produces no list.
 */
package com.ixrodor.chatroom.local;

import java.util.List;
import java.util.concurrent.Callable;

class ChatroomsDAO_Impl$7 implements Callable<List<ChannelEntity>> {
    @Override
    public List<ChannelEntity> call() {
        throw null;
    }
}
