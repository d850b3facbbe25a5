package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerTripleCallback6 : (Triple<*, *, *>) -> Unit {
    override fun invoke(triple: Triple<*, *, *>) {
    }
}
