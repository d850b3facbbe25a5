/*
 * Runs onAction first, then reports the flipped checked value, so true becomes false.
 */
package com.ixrodor.components.compose

class ControlWrapperToggle(private val onAction: () -> Unit, private val onCheckedChange: (Boolean) -> Unit, private val checked: Boolean) : Function0<Unit> {
    override fun invoke() {
        onAction()
        onCheckedChange(!checked)
    }
}
