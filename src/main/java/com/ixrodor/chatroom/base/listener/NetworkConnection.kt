/*
 * A single query returning the current connection state as a Boolean.
 */
package com.ixrodor.chatroom.base.listener

interface NetworkConnection {
    fun isConnected(): Boolean
}
