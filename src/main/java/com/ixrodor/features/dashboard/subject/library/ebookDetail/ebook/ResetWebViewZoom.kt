package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.components.EbookWebViewComponent

internal suspend fun resetWebViewZoom(
    webView: EbookWebViewComponent?,
    zoomEnabled: Boolean,
) {
    // Zoom all the way out before applying the zoom setting
    repeat(10) {
        webView?.zoomOut()
    }
    webView?.settings?.apply { setSupportZoom(zoomEnabled) }
}
