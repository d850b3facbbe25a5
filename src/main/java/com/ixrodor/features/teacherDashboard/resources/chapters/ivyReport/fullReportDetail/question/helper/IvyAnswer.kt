/*
 * Renders one answer row of a question report: an optional tick-or-cross icon, then the label with
 * a period, then the answer content. The useWebView flag chooses how content is shown: as HTML in
 * an IvyWebView hosted through AndroidView, or passed to QuestionAnalyticsView. Preview mode and
 * the context are read from composition locals first, because the AndroidView factory is not
 * composable. In preview, the factory builds a placeholder TextView instead of the web view.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.components.compose.MstText
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.QuestionAnalyticsView
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.nepal.R

/**
 * Content and callback reach the web view only inside the AndroidView factory, which runs once per
 * view instance; with no update block, recomposing with new values leaves an existing web view
 * showing what it first loaded.
 */
@Composable
fun IvyAnswer(
    index: Int,
    content: String,
    checked: Boolean = true,
    label: String,
    useWebView: Boolean = true,
    showIcon: Boolean = true,
    callback: ((url: String) -> Unit) = {}
){
    // Both locals must be read here during composition, because the factory lambda below runs
    // outside it and cannot read CompositionLocals.
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // checked affects only this icon, so with showIcon false the row gives no sign of whether
        // the answer is correct.
        if (showIcon) {
            // For example, checked = true draws the success drawable tinted cardCheckedColor,
            // while false draws the close drawable tinted gray; the null content description keeps
            // the icon out of accessibility.
            Icon(
                painterResource(
                    if (checked) R.drawable.ic_success_with_padding
                    else R.drawable.ic_close_disabled_with_padding
                ),
                null,
                Modifier.size(
                    dimensionResource(R.dimen.padding3),
                    dimensionResource(R.dimen.padding3)
                ),
                colorResource(
                    if (checked) R.color.cardCheckedColor
                    else R.color.gray
                )
            )
        }
        // A label of "A" renders as "A. ", and the trailing space separates it from the content.
        MstText(
            Modifier.padding(start = dimensionResource(R.dimen.padding)),
            text = "$label. "
        )
        if (useWebView) {
            AndroidView(
                factory = {
                    // A WebView cannot render in preview mode, so a placeholder text is shown there
                    if (!isPreview) IvyWebView(it).apply {
                        // Full width and content height let the web view grow with its HTML inside
                        // the wrapContentHeight modifier.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        with(settings) {
                            javaScriptEnabled = true
                            builtInZoomControls = false
                            allowContentAccess = true
                            allowFileAccess = true
                            // Zoom stays supported while the built-in controls are hidden; wide
                            // viewport with overview mode fits the page to the view width.
                            setSupportZoom(true)
                            useWideViewPort = true
                            loadWithOverviewMode = true
                            isHorizontalScrollBarEnabled = true
                            // Converts the body dimension from pixels to CSS pixels, since the web
                            // view applies screen density itself.
                            defaultFontSize = (context.resources.getDimension(R.dimen.body) /
                                context.resources.displayMetrics.density).toInt()
                        }
                        // Scrolling inside the web view is turned off and text is aligned to the
                        // top, so the row sizes to the whole content; callback is handed to
                        // setupView unchanged.
                        setupView(
                            content,
                            "",
                            false,
                            callback,
                            isScrollEnabled = false,
                            textAlign = IvyWebView.TextAlign.Top
                        )
                    } else TextView(context).apply {
                        // The two-line sample gives the preview a multi-line height, and no font
                        // padding with a zero minimum height keeps the placeholder tight to its
                        // text.
                        text = "This is the content\n and this is multiline"
                        includeFontPadding = false
                        minHeight = 0
                    }
                },
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.padding2))
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        } else QuestionAnalyticsView(
            data = content,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding2))
                .fillMaxWidth()
                .wrapContentHeight(),
            centered = true
        )
    }
}
