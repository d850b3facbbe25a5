package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerPairCallback5 : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
