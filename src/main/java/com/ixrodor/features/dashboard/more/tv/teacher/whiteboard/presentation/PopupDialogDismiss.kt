package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

/**
 * SAM wrapper for the popup dialog's `onDismissRequest`.
 *
 * Delegates to [onDismiss].
 */
private class PopupDialogDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Adds nothing beyond forwarding the dismiss request.
        onDismiss()
    }
}
