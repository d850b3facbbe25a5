/*
 * Action object with an empty body; calling it changes nothing.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyAction8 : () -> Unit {
    override fun invoke() {
    }
}
