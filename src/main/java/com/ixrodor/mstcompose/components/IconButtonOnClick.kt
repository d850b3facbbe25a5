/*
 * Wraps a click lambda in a class whose invoke simply forwards to it.
 */
package com.ixrodor.mstcompose.components

class IconButtonOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
