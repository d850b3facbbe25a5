/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped function.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverCallback<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        callback

    /**
     * Two wrappers around the same lambda compare equal, for example when an observer is looked up
     * for removal.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = callback
        val thatFunction = (other as? Observer<*> as? FunctionAdapter)?.functionDelegate
        return thisFunction == thatFunction
    }

    /**
     * Hashes the lambda so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
