/*
 * Each call reports true to onToggle, then returns the fixed value.
 */
package com.ixrodor.components.compose

class ToggleResult(
    private val onToggle : (Boolean) -> Unit,
    private val value : Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        onToggle(true)
        return value
    }
}
