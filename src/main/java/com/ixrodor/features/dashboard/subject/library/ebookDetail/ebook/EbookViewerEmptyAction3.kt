/*
 * Shared action object; invoking it has no effect whatsoever.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}
