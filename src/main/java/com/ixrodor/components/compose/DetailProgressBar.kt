/*
 * Draws a progress display: a rounded linear bar with a percentage beside it, a "progress/max"
 * count beneath, and an optional label under that. DetailProgressBar places these pieces in a
 * ConstraintLayout and hands the bar itself to MSTLinearProgressIndicator. Both use the same rule:
 * an explicit percent overrides the ratio of progress to max.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.hasText
import com.ixrodor.utils.isNotNullOrEmpty
import kotlin.math.roundToInt

@Composable
fun DetailProgressBar(
    max: Float,
    progress: Float,
    label: String? = null,
    percent: Int? = null,
    modifier: Modifier
) {
    ConstraintLayout(modifier = modifier) {
        val (indicator, progressText, heading) = createRefs()
        // Both numbers are rounded, so progress 7.6 of max 10 shows "8/10".
        val progressTextValue = "${progress.roundToInt()}/${max.roundToInt()}"
        // These dimensions double as bar sizes: padding05 is the corner radius, padding075 the
        // bar's top padding, and padding both the bar height and the gap before the percentage.
        val smallPadding = dimensionResource(id = R.dimen.padding05)
        val mediumPadding = dimensionResource(id = R.dimen.padding075)
        val normalPadding = dimensionResource(id = R.dimen.padding)
        // The bar and its percentage share one row pinned to the top and both sides of the layout;
        // the texts below align to this row's edges.
        Row(
            modifier = Modifier.constrainAs(indicator) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            MSTLinearProgressIndicator(
                percent = percent,
                progress = progress,
                max = max,
                cornerRadius = smallPadding,
                topPadding = mediumPadding,
                height = normalPadding
            )
            Spacer(modifier = Modifier.width(normalPadding))
            // An explicit percentage wins over the one derived from progress and max
            val percentValue = if (percent.isNotNullOrEmpty()) percent else if (max == 0f) 0 else (progress / max * 100).roundToInt()
            MstText(
                value = "$percentValue%"
            )
        }
        // The count sits below the bar row, centred between its ends.
        MstText(
            modifier = Modifier.constrainAs(progressText) {
                top.linkTo(indicator.bottom, margin = mediumPadding)
                start.linkTo(indicator.start)
                end.linkTo(indicator.end)
            },
            value = progressTextValue,
            maxLines = 3,
            type = TextType.LARGE_TEXT_SEMI_BOLD
        )
        // Only a non-null label that passes hasText is drawn, placed below the count text.
        if (label != null && label.hasText()) {
            MstText(
                modifier = Modifier.constrainAs(heading) {
                    top.linkTo(progressText.bottom, margin = smallPadding)
                    start.linkTo(indicator.start)
                    end.linkTo(indicator.end)
                },
                value = label
            )
        }
    }
}

@Composable
fun MSTLinearProgressIndicator(
    percent: Int?,
    progress: Float,
    max: Float,
    cornerRadius: Dp,
    topPadding: Dp,
    height: Dp
) {
    // A percent of 40 fills the bar to 0.4; without one the fill is progress over max, so 3 of 8
    // gives 0.375.
    val progressValue = if (percent.isNotNullOrEmpty()) {
        percent?.toFloat()!! / 100
    } else {
        progress / max
    }
    LinearProgressIndicator(
        progress = progressValue,
        modifier = Modifier
            .padding(top = topPadding)
            .height(height)
            .clip(RoundedCornerShape(cornerRadius)),
        backgroundColor = colorResource(id = R.color.progressBarGray),
        color = colorResource(id = R.color.testpaperDot)
    )
}
