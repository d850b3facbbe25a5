/*
 * Socket.IO acknowledgement callback whose variant chooses the action: 0 ignores the ack, and any
 * other value prints a line with the ack arguments to standard output.
 */
package com.ixrodor.ivy;

import io.socket.client.Ack;

public final class SocketEmitAck implements Ack {
    public final int variant;

    public SocketEmitAck(int i) {
        this.variant = i;
    }

    @Override
    public final void call(Object[] args) {
        switch (this.variant) {
            case 0:
                return;
            default:
                System.out.println("Socket Event Emitted successfully  :: " + args);
                return;
        }
    }
}
