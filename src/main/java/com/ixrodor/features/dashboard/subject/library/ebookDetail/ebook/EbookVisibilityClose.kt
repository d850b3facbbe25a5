/*
 * Reports visibility false. The web view uses it to hide the loader.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookVisibilityClose(
    private val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onVisibilityChange(false)
    }
}
