package com.ixrodor.chatroom.signal

/**
 * Holds signals of mixed payload types in one list; it never emits them itself.
 */
class CompositeSignal {

    // keeps several signals together in one place
    val signals = ArrayList<Signal<*>>()

    fun add(signal: Signal<*>) {
        signals.add(signal)
    }

    fun addSignal(signal: Signal<*>) = add(signal)

    // Drops every slot of every held signal, then the signals themselves.
    fun dispose() {
        signals.forEach { it.clear() }
        signals.clear()
    }

    // The same list and disposal under the names the testpaper and chapter presenters use.
    val list: ArrayList<Signal<*>> get() = signals

    fun clear() = dispose()

    operator fun plusAssign(signal: Signal<*>) = add(signal)
}
