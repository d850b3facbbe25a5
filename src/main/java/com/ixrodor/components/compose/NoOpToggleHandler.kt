/*
 * Accepts a handler function and discards it without ever calling it.
 */
package com.ixrodor.components.compose

object NoOpToggleHandler : (() -> Unit) -> Unit {
    override fun invoke(handler: () -> Unit) {
    }
}
