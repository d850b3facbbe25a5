/*
 * A String callback that ignores its argument and does nothing.
 */
package com.ixrodor.chatroom.customcomposable

internal object OperatorNoClick : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
