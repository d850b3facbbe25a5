/*
 * Casts its argument to a Number, then always throws NullPointerException.
 */
package com.ixrodor.chatroom.customcomposable

internal class ItemIndexFallback : Function1<Any?, Nothing> {
    override fun invoke(o: Any?): Nothing {
        (o as Number).toInt()
        throw NullPointerException()
    }
}
