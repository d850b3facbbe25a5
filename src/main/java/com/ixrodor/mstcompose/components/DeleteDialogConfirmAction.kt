/*
 * Wraps an optional confirm callback as a function; invoking it with null does nothing.
 */
package com.ixrodor.mstcompose.components

internal class DeleteDialogConfirmAction(
    private val onClick: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        onClick?.invoke()
    }
}
