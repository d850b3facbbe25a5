/*
 * Draws a horizontally scrolling bar chart of how submissions are spread across a question's
 * options. StudentPerformanceChart reads the performance stats and submissions of an
 * IvyQuestionReportStatsPojo and pairs them by index. It passes each pair to
 * MstBarWithBottomLabel, which stacks an MstBar over the option label. Each MstBar keeps its own
 * expanded state, so a bar grows from zero on first composition and collapses or regrows when
 * tapped.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.helper

import androidx.annotation.ColorRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.utils.isNotNullOrEmpty

@Composable
fun StudentPerformanceChart(
    questionItem: IvyQuestionReportStatsPojo? = null
) {
    // In a tooling preview this is true and is passed as expanded, so bars show at full height
    // without waiting for the launch effect.
    val isPreview = LocalInspectionMode.current

    // A null questionItem and an empty stats list both give false, and then the container is given
    // an error message.
    val hasData = questionItem?.getPerformanceStats().isNotNullOrEmpty()
    // The tallest bar, at 100 percent, is 180dp plus its two labels, which fits within this
    // height.
    val maxHeight = 250.dp
    MstBaseContainer(
        modifier = Modifier.height(maxHeight).wrapContentHeight(),
        state = BaseState(
            isLoading = false,
            errorMessage = if (!hasData) {
                LocalContext.current.getStringCompat(R.string.something_went_wrong_try_again, null)
            } else {
                null
            },
            showEmptyLayout = hasData
        ),
        iconRes = R.drawable.img_bar_defaut_testing,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = dimensionResource(id = R.dimen.main_layout)), // Add padding here
                contentAlignment = Alignment.Center
            ) {
                // Bars are bottom-aligned so bars of different heights share one baseline. The row
                // scrolls sideways when there are more options than fit the width.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.main_layout)),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    questionItem?.getPerformanceStats()?.forEachIndexed { index, item ->
                        val submission = questionItem.getSubmissions()?.get(index)
                        // The first five bars each get their own color pair. Every bar from index
                        // 5 on shares the f pair.
                        val (backgroundColor, progressColor) = when (index) {
                            0 -> R.color.chart_background_a to R.color.chart_progress_a
                            1 -> R.color.chart_background_b to R.color.chart_progress_b
                            2 -> R.color.chart_background_c to R.color.chart_progress_c
                            3 -> R.color.chart_background_d to R.color.chart_progress_d
                            4 -> R.color.chart_background_e to R.color.chart_progress_e
                            else -> R.color.chart_background_f to R.color.chart_progress_f
                        }

                        // For a submission total of 12 and a percentage of 37.5, the label reads
                        // 12 (37%) because toInt truncates. A missing percentage is passed as 0.0,
                        // which MstBar draws as 1.
                        MstBarWithBottomLabel(
                            label = "${submission?.getTotalSubmission()} (${item?.getSubmissionPercentage()?.toDouble()?.toInt()}%)",
                            bottomLabel = submission?.getOptionLabel()?.lowercase() ?: "",
                            percent = item?.getSubmissionPercentage()?.toDouble() ?: 0.0,
                            color = progressColor,
                            backgroundColor = backgroundColor,
                            animationMillis = 2000,
                            expanded = isPreview
                        )
                    }
                }
                // Drawn after the row in the same Box and aligned to its bottom center, so the
                // divider is laid over the row.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = 2131166120)),
                ) { Divider() }
            }
        }
    )
}

/**
 * Stacks a bar above its option label in one centered column. Every bar argument is passed
 * unchanged to MstBar.
 */
@Composable
fun MstBarWithBottomLabel(
    label: String,
    bottomLabel: String,
    percent: Double,
    @ColorRes color: Int,
    @ColorRes backgroundColor: Int,
    animationMillis: Int = 1000,
    expanded: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MstBar(label, percent, color, backgroundColor, animationMillis, expanded)
        MstText(
            text = bottomLabel,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.main_layout_half))
        )
    }
}

/**
 * Draws one vertical bar whose height is the given percent of a 180dp maximum. The height animates
 * on first composition and toggles when the bar is tapped.
 */
@Composable
fun MstBar(
    label: String,
    percent: Double,
    @ColorRes color: Int,
    @ColorRes backgroundColor: Int,
    animationMillis: Int = 1000,
    expanded: Boolean = false // Set to false to test the animation
) {
    // When this starts as false, the launch effect flips it to true after the first composition,
    // and that change starts the grow animation.
    var isExpanded by remember { mutableStateOf(expanded) }
    var safePercent by remember { mutableStateOf(percent) }
    // Runs only once because its key never changes, so later recompositions do not re-expand a bar
    // the user collapsed.
    LaunchedEffect(true) { // Launch effect when the composable is first launched
        isExpanded = true
    }
    // A zero percent is drawn as 1 so the bar stays visible
    if (percent == 0.0) safePercent = 1.0
    // This is the bar height in dp at 100 percent. For example, 50 percent gives 90dp, and a zero
    // percent, drawn as 1, gives 1.8dp. A value above 100 makes a bar taller than 180dp.
    val maxHeight = 180
    // A collapsed bar targets 0dp. The move between 0 and the percent height uses the default
    // animation spec.
    val animatedHeightDp: Dp by animateDpAsState(
        targetValue = if (isExpanded) (((safePercent / 100) * maxHeight).toFloat()).dp else 0.dp,
        label = ""
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MstText(
            text = label,
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.main_layout_half)
            )
        )
        // Remembered so the clickable keeps the same interaction source across recompositions.
        // Because indication is null, a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Border and background come before height and width in the chain, so they follow the
        // bar's animated size. The width stays fixed at 30dp.
        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = colorResource(backgroundColor),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    color = colorResource(color),
                    shape = RectangleShape
                )
                .animateContentSize(animationSpec = tween(animationMillis)) // Animate the size change
                .height(animatedHeightDp) // Use the animated value here
                .width(30.dp)
                .padding(dimensionResource(id = R.dimen.main_layout_half))
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = { isExpanded = !isExpanded } // Toggle the isExpanded state on click
                )
        ) {
        }
    }
}
