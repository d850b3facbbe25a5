/*
 * Start and stop hooks default to no-ops, so implementers override either.
 */
package com.ixrodor.chatroom.base.listener

interface LifeCycle {
    fun onStart() {}
    fun onStop() {}
}
