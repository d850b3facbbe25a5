/*
 * Sends each value it gets to signal's emit. With a null signal it does nothing and returns null.
 */
package com.ixrodor.chatroom.customcomposable

import com.ixrodor.chatroom.signal.Signal

internal class SignalEmitLambda(
    private val signal: Signal<Any>?
) : Function1<Any, Unit?> {
    override fun invoke(idIt: Any): Unit? {
        return signal?.emit(idIt)
    }
}
