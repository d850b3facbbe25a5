package com.ixrodor.chatroom.customcomposable

/**
 * Accepts the Boolean, ignores it and does nothing.
 */
internal object MstCategory2 : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {

    }
}
