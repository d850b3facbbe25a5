/*
 * Builds the top of a diagnostic report inside a ConstraintLayout. A logo is pinned at the top
 * start, with a header column beside it and a shaded data row below it, and a footer of remark
 * bullets sits under that row. Every displayed value is read null-safely from
 * detail.diagnosticReportDetail and falls back through alternative fields. logoOffset is the
 * horizontal inset for every block and also spaces some inner content, while horizontalMargin is
 * the vertical gap between the stacked blocks. Clicks on remark bullets are handed to
 * onDiagnosticClick.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.isNotNullOrBlank
import kotlin.math.roundToInt

/**
 * context resolves the localized strings through the getStringForLocale and getStringWithArgs
 * extensions, while colours, dimensions and drawables go through Compose resource functions.
 */
@Composable
fun IvyReportConstraintContent(
    logoOffset: Dp,
    verticalPadding: Dp,
    horizontalMargin: Dp,
    context: Context,
    detail: IvyReportDetailPojo,
    onDiagnosticClick: (String) -> Unit,
) {
    ConstraintLayout {
        // Each reference returned by createRefs ties one child to the constraints that other
        // children link against.
        val (
            logo,
            headerNode,
            dataNode,
            footerNode,
        ) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(logo) {
                        // The logo is anchored only to the parent's top and start and has a fixed
                        // 70 by 51 dp size, so its bottom edge sets where the data row begins.
                        start.linkTo(parent.start, margin = logoOffset)
                        top.linkTo(parent.top)
                    }.width(70.dp)
                    .height(51.dp),
        )

        // Subject, title and pre/post test badge beside the logo
        Column(
            modifier =
                Modifier.constrainAs(headerNode) {
                    // The header's top lines up with the logo's top, and its start and end are
                    // linked to the logo end and the parent end. With width left at its default,
                    // ConstraintLayout centres the column between those two anchors.
                    top.linkTo(logo.top)
                    start.linkTo(logo.end, margin = logoOffset)
                    end.linkTo(parent.end, margin = logoOffset)
                },
            horizontalAlignment = Alignment.End,
        ) {
            // When chapterName is null, paperTitle fills the second argument. For example, a
            // chapterName of null and a paperTitle of Paper A pass Paper A.
            MstText(
                text =
                    context.getStringWithArgs(
                        R.string.chapterSubject,
                        detail.diagnosticReportDetail?.subjectName,
                        detail.diagnosticReportDetail?.chapterName
                            ?: detail.diagnosticReportDetail?.paperTitle,
                    ),
                color = R.color.grayLight,
                textAlign = TextAlign.Start,
                textType = TextType.SMALL_TEXT_REGULAR,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding05)))
            // The title prefers videoTitle, then assignmentTitle, and shows an empty string when
            // both are null.
            MstText(
                text = (detail.diagnosticReportDetail?.videoTitle ?: (detail.diagnosticReportDetail?.assignmentTitle ?: "")),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding05)))
            // The badge appears only when assignmentId passes isNotNullOrBlank. An isPreTest of
            // true gives the green pre-test styling, and false or null gives the blue post-test
            // styling.
            if (detail.diagnosticReportDetail?.assignmentId.isNotNullOrBlank()) {
                Box(
                    modifier =
                        Modifier.background(
                            colorResource(
                                if (detail.diagnosticReportDetail?.isPreTest == true) R.color.greenBorder else R.color.blueBorder,
                            ),
                            RoundedCornerShape(4.dp),
                        ),
                ) {
                    MstText(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding)),
                        text =
                            context.getStringForLocale(
                                if (detail.diagnosticReportDetail?.isPreTest == true) R.string.preTest else R.string.postTest,
                            ),
                        color = if (detail.diagnosticReportDetail?.isPreTest == true) R.color.green else R.color.blue,
                        textAlign = TextAlign.End,
                        textType = TextType.SMALL_TEXT_SEMI_BOLD,
                    )
                }
            }
        }

        // Learner details on the left, score and quiz time on the right
        Row(
            modifier =
                Modifier
                    .background(colorResource(R.color.rippleOutlineButton))
                    .padding(horizontal = logoOffset, vertical = verticalPadding)
                    .constrainAs(dataNode) {
                        // The row starts horizontalMargin below the logo's bottom and is inset by
                        // logoOffset from both parent edges.
                        top.linkTo(logo.bottom, margin = horizontalMargin)
                        start.linkTo(parent.start, margin = logoOffset)
                        end.linkTo(parent.end, margin = logoOffset)
                    },
        ) {
            // The learner column is capped at 40 percent of the screen width in dp, so a 360 dp
            // screen limits it to 144 dp. This leaves the rest of the row for the score column.
            Column(
                modifier = Modifier.widthIn(max = (LocalConfiguration.current.screenWidthDp * 0.4).dp),
            ) {
                MstText(
                    text = detail.diagnosticReportDetail?.userName.toString(),
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                )
                // Vertical padding of 2 dp applies above and below, so each of these spacers is 4
                // dp tall.
                Spacer(Modifier.padding(vertical = 2.dp))
                MstText(
                    text = detail.diagnosticReportDetail?.schoolName.toString(),
                    textType = TextType.SMALL_TEXT_REGULAR,
                )
                Spacer(Modifier.padding(vertical = 2.dp))
                MstText(
                    text = detail.diagnosticReportDetail?.className.toString(),
                    textType = TextType.SMALL_TEXT_REGULAR,
                )
                Spacer(Modifier.padding(vertical = 2.dp))
                // The latest interaction date is used when present, otherwise the submission date,
                // and either is passed to formatDate with the fullDateTime key.
                MstText(
                    text =
                        InteractionDateTimeUtil.formatDate(
                            detail.diagnosticReportDetail?.latestInteractionDate
                                ?: detail.diagnosticReportDetail?.submittedOn,
                            "fullDateTime",
                        ),
                    textType = TextType.SMALL_TEXT_REGULAR,
                )
            }

            // Row measures the capped learner column first, so fillMaxWidth here takes only the
            // width that remains and right-aligns its content.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // logoOffset also serves as this block's top and bottom padding, which keeps it
                // aligned with the learner details.
                Column(
                    modifier =
                        Modifier
                            .padding(vertical = logoOffset)
                            .align(Alignment.End),
                ) {
                    // The numerator and denominator each fall back on their own. For example, a
                    // null obtainedCorrectAnswerCount with securedMarks of 7.6 and a
                    // totalCorrectAnswerCount of 10 shows 8/10.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // Answer counts take precedence; rounded marks are the fallback
                        MstText(
                            text =
                                "${detail.diagnosticReportDetail?.obtainedCorrectAnswerCount
                                    ?: detail.diagnosticReportDetail?.securedMarks?.roundToInt()
                                }/${detail.diagnosticReportDetail?.totalCorrectAnswerCount
                                    ?: detail.diagnosticReportDetail?.totalMarks?.roundToInt()}",
                            textAlign = TextAlign.End,
                            textType = TextType.TITLE3,
                        )
                        Spacer(Modifier.padding(vertical = 2.dp))
                        MstText(
                            text = context.getStringForLocale(R.string.myScore),
                            textAlign = TextAlign.End,
                            textType = TextType.SMALL_TEXT_REGULAR,
                        )
                    }
                    // A padding-sized gap separates the score block from the quiz time block.
                    Spacer(Modifier.height(dimensionResource(R.dimen.padding)))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The text from formatDuration gets a min suffix appended.
                        MstText(
                            text = InteractionDateTimeUtil.formatDuration(detail.diagnosticReportDetail?.quizTime, true) + " min",
                            textAlign = TextAlign.End,
                            textType = TextType.TITLE3,
                        )
                        Spacer(Modifier.padding(vertical = 2.dp))
                        MstText(
                            text = context.getStringForLocale(R.string.myQuizTime),
                            textAlign = TextAlign.End,
                            textType = TextType.SMALL_TEXT_REGULAR,
                        )
                    }
                }
            }
        }

        Column(
            modifier =
                Modifier.constrainAs(footerNode) {
                    // The footer is placed horizontalMargin below the data row and uses the same
                    // logoOffset side insets as the row.
                    top.linkTo(dataNode.bottom, margin = horizontalMargin)
                    start.linkTo(parent.start, margin = logoOffset)
                    end.linkTo(parent.end, margin = logoOffset)
                },
        ) {
            // orEmpty replaces a null remarks value with an empty one before bulletItems is called
            // with the click callback.
            detail.diagnosticReportDetail?.diagnosticRemarks.orEmpty().bulletItems(onDiagnosticClick)
            // A logoOffset-tall spacer closes the layout below the remarks.
            Spacer(Modifier.height(logoOffset))
        }
    }
}
