/*
 * A function that maps any value, null included, to null.
 */
package com.ixrodor.chatroom.customcomposable

internal object OperatorNoContentType : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
