package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.graphics.Color
import com.ixrodor.ivy.components.IvyWebView

/**
 * Loads the analytics HTML into this web view through [IvyWebView.setupView]: folderName names the
 * download folder its images are read from and formulasOrNot is the formulas flag. onMessage gets
 * the address of a tapped image; onPageFinished and then onProgress run once the content has
 * loaded. isTransparent lets the card behind show through. The view always takes the full width
 * its layout gives it, and the page is loaded from the app's own HTML, so baseUrl is not used.
 */
@Suppress("UNUSED_PARAMETER")
internal fun IvyWebView.setupView(
    text: String,
    folderName: String,
    formulasOrNot: Boolean,
    onMessage: (String) -> Unit,
    onPageFinished: () -> Unit,
    isFullWidth: Boolean,
    isTransparent: Boolean,
    baseUrl: String?,
    onProgress: () -> Unit
) {
    if (isTransparent) setBackgroundColor(Color.TRANSPARENT)
    IvyWebView.setupView(
        this, text, folderName, formulasOrNot,
        onOpenFullScreenDialog = onMessage,
        onContentLoaded = {
            onPageFinished()
            onProgress()
        }
    )
}
