/*
 * Bottom-sheet content for confirming teacher remarks. Every button first hides the sheet. Submit
 * then calls onConfirm, cancel hands the stored triple to onResult, and close only hides the
 * sheet.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.EbookConfirmSheet(
    onVisibilityChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    onResult: (Triple<String?, String?, String?>) -> Unit,
    result: Triple<String?, String?, String?>
) {
    ebookAddRemarks(
        onSubmitClick = {
            onVisibilityChange(false)
            onConfirm()
        },
        onCancelClick = {
            onVisibilityChange(false)
            onResult(result)
        },
        onClose = {
            onVisibilityChange(false)
        }
    )
}
