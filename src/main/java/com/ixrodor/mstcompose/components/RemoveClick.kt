/*
 * Click handler whose invoke does nothing, reused through one shared companion instance.
 */
package com.ixrodor.mstcompose.components

class RemoveClick : () -> Unit {
    companion object {
        val instance = RemoveClick()
    }

    override fun invoke() {}
}
