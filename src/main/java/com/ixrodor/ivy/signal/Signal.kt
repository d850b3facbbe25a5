package com.ixrodor.ivy.signal

/**
 * The Ivy module's signal: listeners are called in the order they were added, each with the
 * emitted value.
 */
class Signal<T> {
    val listeners = ArrayList<(T) -> Unit>()

    /** A disconnected signal calls no listener; holders set it false to stop theirs. */
    var connected = true

    fun addListener(listener: (T) -> Unit) = subscribe(listener)

    fun subscribe(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    fun emit(value: T) {
        if (!connected) return
        // A copy, so a listener that adds listeners does not disturb this pass.
        for (listener in ArrayList(listeners)) {
            listener(value)
        }
    }
}
