/*
 * A no-argument callback whose invocation does nothing at all.
 */
package com.ixrodor.chatroom.customcomposable

internal object MstCategoryDefaultAction : () -> Unit {
    override fun invoke() {

    }
}
