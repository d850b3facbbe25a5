/*
 * Click handler whose invoke does nothing, reused through one shared companion instance.
 */
package com.ixrodor.mstcompose.components

class DeleteAccountClick : () -> Unit {
    companion object {
        val instance = DeleteAccountClick()
    }

    override fun invoke() {}
}
