/*
 * A key selector that ignores its argument and always returns null.
 */
package com.ixrodor.chatroom.customcomposable

internal class NullKeySelector : Function1<Any?, Nothing?> {
    override fun invoke(o: Any?): Nothing? {
        return null
    }
}
