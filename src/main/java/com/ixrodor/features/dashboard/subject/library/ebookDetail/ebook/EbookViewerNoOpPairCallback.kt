/*
 * Pair callback that ignores its argument, for hooks needing none.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerNoOpPairCallback : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
