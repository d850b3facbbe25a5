/*
 * Click adapter that calls the wrapped handler with true when invoked.
 */
package com.ixrodor.components.compose

class ItemClickAction(private val onClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(true)
    }
}
