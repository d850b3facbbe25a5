/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.ixrodor.chatroom.customcomposable

internal object MstCategoryDefaultValueChange : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {

    }
}
