/*
 * Preview that renders DeleteConfirmationDialog with a fixed sample title, message and confirm
 * label, and with no-op callbacks.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DeleteConfirmationDialogPreview() {
    DeleteConfirmationDialog(
        title = "Delete shared resource",
        message = "you are about to delete a resource from your resource collection",
        confirmText = "Yes, Delete",
        onCancel = {},
        onConfirm = {},
    )
}
