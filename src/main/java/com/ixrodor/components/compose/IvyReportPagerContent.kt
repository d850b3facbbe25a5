/*
 * Renders one page of a report pager: page 0 shows the summary, which takes all three spacing
 * values, and any other page shows the answers table. Each page is a ConstraintLayout that fills
 * the pager and scrolls vertically. The class only holds the values it is constructed with, and
 * the pager calls invoke with a page index from inside its PagerScope.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.accompanist.pager.PagerScope
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.utils.isNotNullOrEmpty

internal class IvyReportPagerContent(
    private val topSpacing: Float,
    private val middleSpacing: Float,
    private val bottomSpacing: Float,
    private val context: Context,
    private val pojo: IvyReportDetailPojo,
    private val onClick: (Any?) -> Unit,
) {
    @Composable
    operator fun PagerScope.invoke(
        page: Int,
    ) {
        // Both branches use this modifier, and rememberScrollState runs in each page's own
        // composition, so each page keeps a separate scroll position.
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())

        if (page == 0) {
            ConstraintLayout(modifier = modifier) {
                IvyReportSummary(
                    topSpacing,
                    middleSpacing,
                    bottomSpacing,
                    context,
                    pojo,
                    onClick,
                )
            }
        } else {
            // Any nonzero page index, including values above 1, shows the answers.
            ConstraintLayout(modifier = modifier) {
                ConstraintLayoutBody()
            }
        }
    }

    // Answers page: the answers table followed by a bottom spacer
    @Composable
    fun ConstraintLayoutScope.ConstraintLayoutBody() {
        // The helper's result is split into two constraint references through its component
        // functions: the first anchors the table and the second anchors the spacer.
        val base = ChatComponentHelpers.getConstraintReferences(this)
        val body = base.component1()
        val spacer = base.component2()

        if (isNotNullOrEmpty(pojo.qAndADetail)) {
            // topSpacing is used as a dp value for the table's start, top and end margins and for
            // the spacer height, so 16f gives 16.dp for each.
            val answerTableTopSpacer = Dp(topSpacing)

            ivyReportAnswersTable(
                modifier = Modifier
                    .constrainAs(body) {
                        start.linkTo(parent.start, margin = answerTableTopSpacer)
                        top.linkTo(parent.top, margin = answerTableTopSpacer)
                        end.linkTo(parent.end, margin = answerTableTopSpacer)
                    },
                context = context,
                data = pojo.qAndADetail,
            )

            Spacer(
                Modifier
                    .height(answerTableTopSpacer)
                    .constrainAs(spacer) {
                        // Tying the spacer to the table's bottom leaves a gap of the same size
                        // below the table at the end of the scroll.
                        top.linkTo(body.bottom)
                    }
            )
        }
    }
}
