/*
 * Dismiss callback that clears the text to null and then reports the sheet as hidden.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookRemarksDismiss(
    private val onTextChange: (String?) -> Unit,
    private val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTextChange(null)
        onVisibilityChange(false)
    }
}
