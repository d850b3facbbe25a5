/*
 * An Ack that ignores both its constructor argument and any acknowledgement arguments passed to
 * call.
 */
package com.ixrodor.chatroom.feature.chatroom.websocket;

import io.socket.client.Ack;

public final class EmptyAckCallback implements Ack {

    public EmptyAckCallback(int i) {
    }

    @Override // io.socket.client.Ack
    public void call(Object[] args) {
    }
}
