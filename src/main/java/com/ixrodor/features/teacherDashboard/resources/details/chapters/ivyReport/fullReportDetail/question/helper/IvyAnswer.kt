/*
 * Renders one answer option of a question report as a row: an optional check or cross icon, the
 * option label, then the answer content. The content is an HTML string. When useWebView is true it
 * is drawn by an IvyWebView that an AndroidView builds; otherwise it goes to QuestionAnalyticsView
 * as htmlText. In Compose preview mode the IvyWebView is replaced by a plain TextView holding
 * fixed text. The preview function stacks a selected and an unselected answer so both icon states
 * can be seen.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.helper

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.QuestionAnalyticsView
import com.ixrodor.ivy.components.IvyWebView

/**
 * selected sets both the icon and its tint: true gives ic_check_green_circled in apple, false
 * gives ic_close_circle in rtStyleRed_25. The label is drawn with a period and a space after it,
 * so label "A" shows as "A. ".
 */
@Composable
fun IvyAnswer(
    index: Int,
    content: String,
    selected: Boolean = true,
    label: String,
    useWebView: Boolean = true,
    showIcon: Boolean = true,
    onLinkClick: (String) -> Unit = {}
) {
    // Both locals are read here in composable scope because the AndroidView factory is a plain
    // lambda and cannot read CompositionLocals itself.
    val isInPreviewMode = LocalInspectionMode.current
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With showIcon false the row begins directly with the label, whose 7dp start padding then
        // sits against the row edge.
        if (showIcon) Icon(
            modifier = Modifier.size(
                height = (dimensionResource(id = R.dimen.dp_20)),
                width = (dimensionResource(id = R.dimen.dp_20))
            ),
            painter = painterResource(
                if (selected) R.drawable.ic_check_green_circled else
                    R.drawable.ic_close_circle
            ),
            contentDescription = null,
            tint = colorResource(
                if (selected) R.color.apple else
                    R.color.rtStyleRed_25
            )
        )
        MstText(
            modifier = Modifier.padding(start = (dimensionResource(id = R.dimen.dp_7))),
            text = "$label. "
        )
        // AndroidView calls the factory only when it creates the view and no update lambda is
        // given, so the content and onLinkClick captured at that moment are the ones loaded.
        if (useWebView)
            AndroidView(
                modifier = Modifier
                    .padding(end = (dimensionResource(id = R.dimen.dp_15)))
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                factory = {
                    when (isInPreviewMode) {
                        false -> IvyWebView(it).apply {

                            // Width matches the parent and height wraps, in line with the
                            // fillMaxWidth and wrapContentHeight modifiers on the AndroidView.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            settings.javaScriptEnabled = true
                            // Zoom stays supported while the built-in zoom controls are hidden;
                            // the wide viewport with overview mode lets the page scale to the view
                            // width.
                            settings.builtInZoomControls = false
                            settings.allowContentAccess = true
                            settings.allowFileAccess = true
                            settings.supportZoom = true
                            settings.useWideViewPort = true
                            settings.loadWithOverviewMode = true
                            isHorizontalScrollBarEnabled = true

                            // The default font size is the pixel size that the w_px_48 dimension
                            // resolves to on the current screen.
                            settings.defaultFontSize =
                                context.resources.getDimensionPixelSize(R.dimen.w_px_48)

                            // Text selection is turned off and TextAlign.Top is requested, while
                            // onLinkClick is passed through unchanged.
                            loadHtml(
                                content,
                                "",
                                false,
                                onLinkClick,
                                enableSelection = false,
                                textAlign = IvyWebView.TextAlign.Top
                            )
                        }

                        // A web view cannot render in the preview, so a placeholder text is shown
                        true -> TextView(context).apply {
                            text = "This is the content\n and this is multiline"
                            // With font padding removed and no minimum height, the placeholder is
                            // only as tall as its two lines of text.
                            includeFontPadding = false
                            minHeight = 0
                        }
                    }
                }
            ) else QuestionAnalyticsView(
            htmlText = content,
            modifier = Modifier
                .padding(end = (dimensionResource(id = R.dimen.dp_15)))
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            isAnswer = true,
        )
    }
}

/**
 * Shows a selected answer above an unselected one on a gray_4 background, with a 15dp spacer
 * between them.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIvyAnswer() {
    Column(
        modifier = Modifier.background(
            colorResource(
                R.color.gray_4
            ), shape = RectangleShape
        )
    ) {
        IvyAnswer(0, "<<p> This is an answer>", label = "A")
        Box(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_15)))
        // Positional arguments: index 1, the content, selected false and label "A", so this row
        // shows the close icon.
        IvyAnswer(1, "<<p> This is an answer>", false, "A")
    }
}
