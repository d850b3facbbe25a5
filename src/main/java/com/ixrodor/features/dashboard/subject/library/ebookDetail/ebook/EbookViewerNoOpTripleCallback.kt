/*
 * Triple callback that ignores its argument, for hooks needing none.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerNoOpTripleCallback : (Triple<*, *, *>) -> Unit {
    override fun invoke(triple: Triple<*, *, *>) {
    }
}
