/*
 * String callback that ignores its argument, for hooks needing none.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerNoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
