/*
 * Shows a question's HTML inside Compose by hosting an IvyWebView in an AndroidView that fills the
 * width and has padding on start, end and bottom. The factory inflates item_ivy_webview, sets the
 * web view options, passes the content and the link callback to setupView, then wraps the view in
 * a FrameLayout that becomes the hosted view. Content and callback are read only in the factory,
 * which runs when the view is first created, and no update block is given, so a later content
 * value does not reach a web view that already exists.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.nepal.R

@Composable
fun IvyQuestion(content: String, callback: (link: String) -> Unit = {}) {
    // Inflating with attachToRoot false returns the wrapper itself, so findViewById runs on it and
    // addView below attaches it exactly once; with true the frame would be returned and the
    // wrapper already added.
    AndroidView(
        factory = { context ->
            val frameLayout = FrameLayout(context)
            val webViewWrapper = LayoutInflater.from(context).inflate(R.layout.item_ivy_webview, frameLayout, false)
            val webView = webViewWrapper.findViewById<IvyWebView>(R.id.ivyWebView).apply {

                settings.javaScriptEnabled = true
                settings.builtInZoomControls = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.setSupportZoom(true)
                // Wide viewport together with overview mode lays the page out at its own width and
                // zooms out on load so that it fits the view.
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                isHorizontalScrollBarEnabled = true
                // R.dimen.body in CSS pixels, since the web view applies screen density itself.
                settings.defaultFontSize = (this.context.resources.getDimension(R.dimen.body) /
                    this.context.resources.displayMetrics.density).toInt()

                // The callback is handed over as onOpenImage, questionId is empty, and the flags
                // mark this as a non-editable report view rather than an exercise.
                setupView(
                    html = content,
                    questionId = "",
                    isExercise = false,
                    onOpenImage = callback,
                    isEditable = false,
                    isReport = true,
                )
            }

            frameLayout.addView(webViewWrapper)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            frameLayout
        },
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding2),
                end = dimensionResource(id = R.dimen.padding2),
                bottom = dimensionResource(id = R.dimen.padding2)
            )
            .fillMaxWidth(),
    )
}


/**
 * Renders the composable in the IDE preview with the sample markup below.
 */
@Preview
@Composable
private fun PreviewIvyQuestion() {
    IvyQuestion(question)
}

private const val question =
    "<<p> This is a question</p>"
