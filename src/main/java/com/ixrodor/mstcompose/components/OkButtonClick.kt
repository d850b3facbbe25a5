/*
 * Function object that runs the wrapped callback, and does nothing when it is null.
 */
package com.ixrodor.mstcompose.components

internal class OkButtonClick(
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
