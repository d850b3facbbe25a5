package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import android.view.View
import com.ixrodor.ivy.components.IvyWebView

/**
 * Loads a question or answer of the Ivy report into this web view through [IvyWebView.setupView]:
 * questionId names the download folder its images are read from, isExercise is passed as the
 * formulas flag and onOpenImage gets the address of a tapped image. The report is always
 * read-only (isEditable, isReport); isScrollEnabled false leaves the scrolling to the list around it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun IvyWebView.setupView(
    html: String,
    questionId: String,
    isExercise: Boolean,
    onOpenImage: (String) -> Unit,
    isEditable: Boolean = false,
    isReport: Boolean = false,
    isScrollEnabled: Boolean = true,
    textAlign: IvyWebView.TextAlign? = null
) {
    isVerticalScrollBarEnabled = isScrollEnabled
    if (!isScrollEnabled) overScrollMode = View.OVER_SCROLL_NEVER
    IvyWebView.setupView(
        this, html, questionId, isExercise,
        onOpenFullScreenDialog = onOpenImage,
        textAlign = textAlign
    )
}
