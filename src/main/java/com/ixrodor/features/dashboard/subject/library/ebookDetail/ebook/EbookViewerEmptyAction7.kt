/*
 * Single shared instance of an action that does nothing.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerEmptyAction7 : () -> Unit {
    override fun invoke() {
    }
}
