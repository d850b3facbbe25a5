/*
 * Renders TvDeleteConfirmationDialog with fixed sample title, message and a "Yes, Delete" confirm
 * label. The confirm and cancel callbacks are empty lambdas, so taps have no effect.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable

internal object DeleteConfirmationDialogPreviewContent {

    @Composable
    operator fun invoke() {
        TvDeleteConfirmationDialog(
            title = "Delete shared resource",
            message = "you are about to delete a resource from your resource collection",
            confirmText = "Yes, Delete",
            onConfirmClick = { },
            onCancelClick = { }
        )
    }
}
