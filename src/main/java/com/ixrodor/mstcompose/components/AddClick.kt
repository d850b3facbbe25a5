/*
 * Click handler whose invoke does nothing, reused through one shared companion instance.
 */
package com.ixrodor.mstcompose.components

class AddClick : () -> Unit {
    companion object {
        val instance = AddClick()
    }

    override fun invoke() {}
}
