/*
 * Shared action object whose invocation does nothing at all.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
