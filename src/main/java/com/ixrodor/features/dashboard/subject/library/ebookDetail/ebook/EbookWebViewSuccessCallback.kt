package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.components.EbookWebViewComponent

/** Invokes the given result lambda with true */
internal class EbookWebViewSuccessCallback(
    private val onResult: (Boolean) -> Unit
) : (EbookWebViewComponent) -> Unit {
    /**
     * The view argument is ignored, and every call reports true, never false.
     */
    override fun invoke(view: EbookWebViewComponent) {
        onResult(true)
    }
}
