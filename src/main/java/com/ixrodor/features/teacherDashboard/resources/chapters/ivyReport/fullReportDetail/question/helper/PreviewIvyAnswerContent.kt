/*
 * Shows two IvyAnswer rows, one checked and one unchecked, on a white column with a fixed gap
 * between them, rendered under the night UI mode.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.nepal.R

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun PreviewIvyAnswer() {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the defaults, so checked, useWebView and showIcon are all true; in preview
        // IvyAnswer shows its placeholder text instead of this HTML.
        IvyAnswer(
            index = 0,
            content = "<<p> This is an answer>",
            label = "A"
        )
        // An empty Box of padding2 height serves as the vertical gap.
        Box(Modifier.height(dimensionResource(R.dimen.padding2)))
        // Same content and label with checked = false, so the gray close icon appears instead of
        // the tick.
        IvyAnswer(
            index = 1,
            content = "<<p> This is an answer>",
            checked = false,
            label = "A"
        )
    }
}
