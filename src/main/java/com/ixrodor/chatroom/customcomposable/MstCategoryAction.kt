/*
 * Wraps a no-argument lambda, and invoking this object runs it.
 */
package com.ixrodor.chatroom.customcomposable

internal class MstCategoryAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
