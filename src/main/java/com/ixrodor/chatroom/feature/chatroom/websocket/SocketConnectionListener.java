/*
 * A socket.io event listener whose behaviour is chosen by the int given at construction. Mode 0
 * treats the event as a disconnect, and any other mode treats it as an error. Both paths log to
 * standard output and may publish a SocketEvent on RxBus tagged "SOCKET_CONNECTION_STATUS". Only
 * the disconnect path touches the static SocketManager.socket.
 */
package com.ixrodor.chatroom.feature.chatroom.websocket;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.socket.emitter.Emitter;

import unnamed.RxBus;
import unnamed.SocketEvent;

public final class SocketConnectionListener implements Emitter.Listener {
    // 0 handles a disconnect, any other value handles an error
    public final int mode;

    public SocketConnectionListener(int i) {
        this.mode = i;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public void call(Object[] args) {
        switch (this.mode) {
            case 0:
                System.out.println((Object) "Socket disconnected");
                // Cleared before the autoReconnect check, so the static reference is null after
                // every disconnect, whether or not a DISCONNECTED event follows.
                SocketManager.socket = null;
                // DISCONNECTED is published only when autoReconnect is false; when it is true, the
                // disconnect is logged and the socket cleared, but nothing reaches the bus.
                if (!SocketManager.autoReconnect) {
                    PublishSubject subject = RxBus.publisher;
                    RxBus.publish(SocketEvent.DISCONNECTED, "SOCKET_CONNECTION_STATUS");
                    break;
                }
                break;
            default:
                System.out.println((Object) "Error encountered");
                PublishSubject subject = RxBus.publisher;
                // Every non-zero mode publishes ERROR without checking autoReconnect and without
                // changing SocketManager.socket.
                RxBus.publish(SocketEvent.ERROR, "SOCKET_CONNECTION_STATUS");
                break;
        }
    }
}
