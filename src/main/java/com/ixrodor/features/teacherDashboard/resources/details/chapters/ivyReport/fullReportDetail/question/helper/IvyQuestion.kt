/*
 * Shows question HTML in a full-width web view with 15dp padding at the start, end and bottom. The
 * factory inflates item_ivy_web_view into a FrameLayout, finds the IvyWebView with id ivyWebView,
 * and gives it the same settings that IvyAnswer uses. It then loads the content with fitToContent
 * and returns the FrameLayout as the view that Compose hosts.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.helper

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
import com.ixrodor.R
import com.ixrodor.ivy.components.IvyWebView

@Composable
fun IvyQuestion(
    content: String,
    onLinkClick: (String) -> Unit = {}
) {
    // The factory runs only when the view is created and there is no update lambda, so the content
    // is loaded once for each view.
    AndroidView(
        modifier = Modifier
            .padding(
                start = (dimensionResource(id = R.dimen.dp_15)),
                end = (dimensionResource(
                    id = R.dimen.dp_15
                )),
                bottom = (dimensionResource(
                    id = R.dimen.dp_15
                ))
            )
            .fillMaxWidth(1f),
        factory = {
            val view = FrameLayout(it)
            val itemView = LayoutInflater.from(it)
                .inflate(R.layout.item_ivy_web_view, view, false)
            itemView.findViewById<IvyWebView>(R.id.ivyWebView).apply {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = false
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.supportZoom = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                isHorizontalScrollBarEnabled = true

                // Inside apply, context is the web view's own Context, so the pixel size of
                // w_px_48 is resolved against it.
                settings.defaultFontSize = context.resources.getDimensionPixelSize(R.dimen.w_px_48)

                // fitToContent is true here, where IvyAnswer asks for top text alignment.
                loadHtml(
                    content,
                    "",
                    false,
                    onLinkClick,
                    enableSelection = false,
                    fitToContent = true
                )
            }
            view.addView(itemView)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view
        })
}

/**
 * Renders a single question with sample HTML for the layout preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIvyQuestion() {
    IvyQuestion("<<p> This is a question</p>")
}
