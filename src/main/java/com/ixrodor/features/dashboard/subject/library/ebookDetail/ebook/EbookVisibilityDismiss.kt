/*
 * Sheet dismiss callback that reports visibility false, which hides the add-remarks sheet.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookVisibilityDismiss(
    private val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVisibilityChange(false)
    }
}
