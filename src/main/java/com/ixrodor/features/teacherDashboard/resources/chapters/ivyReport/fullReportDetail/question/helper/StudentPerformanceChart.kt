/*
 * Draws a horizontally scrolling bar chart of how students' submissions split across a question's
 * options, or an empty-state message when there are no stats. StudentPerformanceChart chooses
 * between the two through MstBaseStateContainer. It then walks performanceStats by index, pairing
 * each entry with the submission at the same index and a color pair picked by that index. Each
 * entry becomes an MstBarWithBottomLabel, which stacks an MstBar over the lowercased option label.
 * MstBar keeps its own animated flag and grows from zero to a height scaled from the percentage
 * once it first composes; tapping a bar toggles the flag.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmpty

/**
 * The bar height is value percent of 180 dp, so 50.0 gives 90 dp and 100.0 gives the full 180 dp.
 * The bar is always 30 dp wide, and it has height only while the local animated state is true.
 */
@Composable
fun MstBar(
    label: String,
    value: Double,
    backgroundColorRes: Int,
    borderColorRes: Int,
    animationDuration: Int = 1000,
    animated: Boolean = false
) {
    // This is remembered without a key, so the animated argument sets only the starting state.
    // After that, only the launch effect below and taps change it.
    var animated by remember {
        mutableStateOf(animated)
    }
    var barValue by remember {
        mutableStateOf(value)
    }
    // When the composable is launched
    LaunchedEffect(true) {
        // Trigger the animation by setting animated to true
        animated = true
    }
    // A zero value is rewritten to 1.0, so an empty option still shows a short bar. barValue
    // otherwise follows the current value.
    barValue = if (value == 0.0) 1.0 else value
    // animateDpAsState uses its default spec here, so the animationDuration tween applies only to
    // animateContentSize. A zero value is drawn as 1.0, which targets 1.8 dp.
    val barHeight by animateDpAsState(
        targetValue = if (animated) ((barValue / 100) * 180).toFloat()
            .dp else 0.dp, label = ""
    )
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        MstText(
            text = label,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding))
        )
        // Passing this source together with a null indication makes the bar tappable without a
        // ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes after height and width, so it insets the empty content rather than adding
        // to the 30 dp by barHeight size.
        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = colorResource(id = borderColorRes),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(colorResource(id = backgroundColorRes))
                .animateContentSize(animationSpec = tween(durationMillis = animationDuration))
                .height(barHeight)
                .width(30.dp)
                .padding(dimensionResource(id = R.dimen.padding))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        animated = !animated
                    }
                )
        ) {

        }
    }
}

/**
 * Stacks a bar over its bottom label, with the label padded away from the bar. Every argument
 * except bottomLabel goes straight to MstBar.
 */
@Composable
fun MstBarWithBottomLabel(
    label: String,
    bottomLabel: String,
    value: Double,
    barColorRes: Int,
    borderColorRes: Int,
    animationDuration: Int = 1000,
    animated: Boolean = false
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        MstBar(label, value, barColorRes, borderColorRes, animationDuration, animated)
        MstText(
            text = bottomLabel,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding))
        )
    }
}

@Composable
fun StudentPerformanceChart(pojo: IvyQuestionReportStatsPojo? = null) {
    // This is true only under a preview tool. It is passed as each bar's starting animated state,
    // so in previews the bars start raised instead of waiting for the launch effect.
    val inspection = LocalInspectionMode.current
    // The success content is drawn when isNoData is false. Otherwise the empty-state message is
    // shown.
    val isNoData = pojo?.performanceStats.isEmpty()
    MstBaseStateContainer(
        modifier = Modifier
            .height(250.dp)
            .wrapContentHeight(),
        baseState = BaseState(
            isLinearProgressbar = false,
            errorMessage = if (isNoData) LocalContext.current.getStringForLocale(
                R.string.ivy_question_stat_empty_state,
                null
            ) else null,
            success = !isNoData
        ),
        onSuccess = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding2)
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding2)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Entries are paired with submissions by position, so both lists must be in
                    // the same option order. get throws if submissions is shorter than
                    // performanceStats. For 12 submissions at 40 percent, the top label reads 12
                    // (40%). A missing percentage becomes a value of 0.0, which MstBar draws at
                    // its 1.8 dp minimum.
                    pojo?.performanceStats?.forEachIndexed { index, item ->
                        val submission = pojo.submissions?.get(index)
                        // The first five options each get their own color pair. From index 5
                        // onward every bar is white with a black border, so the sixth and later
                        // options look alike.
                        val colors = when (index) {
                            0 -> {
                                // purple
                                R.color.purple to R.color.purpleBorder
                            }

                            1 -> {
                                // blue
                                R.color.blue to R.color.blueBorder
                            }

                            2 -> {
                                // green
                                R.color.green to R.color.greenBorder
                            }

                            3 -> {
                                // red
                                R.color.danger to R.color.dimDangerBackground
                            }

                            4 -> {
                                // orange
                                R.color.orangeText to R.color.orangeBorder
                            }

                            else -> {
                                // white and black border
                                R.color.white to R.color.black
                            }
                        }
                        // The first color of the pair fills the bar and the second draws its
                        // border. For index 3, this makes danger the fill and dimDangerBackground
                        // the border.
                        MstBarWithBottomLabel(
                            label = "${submission?.totalSubmission} (${item?.submissionPercentage}%)",
                            bottomLabel = submission?.optionLabel?.lowercase() ?: "",
                            value = item?.submissionPercentage?.toDouble() ?: 0.0,
                            barColorRes = colors.first,
                            borderColorRes = colors.second,
                            animationDuration = 2000,
                            animated = inspection
                        )
                    }
                }
                // This is drawn after the Row inside the same Box, so the divider sits over the
                // bottom of the chart area as a baseline, lifted by padding3.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = dimensionResource(R.dimen.padding3))
                ) {
                    Divider()
                }
            }
        },
        nonIdealStateIcon = R.drawable.ic_student_disabled
    )
}

@Preview
@Composable
private fun PreviewStudentPerformanceChart() {
    Scaffold {
        // Called with no pojo, so the preview shows whatever the container draws when the stats
        // are missing.
        StudentPerformanceChart()
    }
}
