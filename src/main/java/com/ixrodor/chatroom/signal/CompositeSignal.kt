package com.ixrodor.chatroom.signal

/**
 * Holds signals of mixed payload types in one list; it never emits them itself.
 */
class CompositeSignal {

    // keeps several signals together in one place
    val signals = ArrayList<Signal<*>>()
}
