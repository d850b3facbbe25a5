package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerStringCallback4 : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
