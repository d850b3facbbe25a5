package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.nepal.R

/** The report tabs' typeface: the app bundles no Inter font, so the platform sans-serif stands in. */
val InterFontFamily: FontFamily = FontFamily.SansSerif

/**
 * The report's title block: the video (or assignment) title, then the student, class and chapter
 * lines of the diagnostic detail; missing lines are left out.
 */
@Composable
fun IvyReportOverallInformationHeader(modifier: Modifier, reportDetail: IvyReportDetailPojo, paddingEnd: Dp) {
    val detail = reportDetail.diagnosticReportDetail
    Column(modifier = modifier.fillMaxWidth().padding(end = paddingEnd)) {
        MstText(
            text = detail?.videoTitle ?: detail?.assignmentTitle ?: "",
            textType = TextType.LARGE_TEXT_SEMI_BOLD
        )
        listOfNotNull(detail?.userName, detail?.className, detail?.chapterName).forEach {
            MstText(text = it, textType = TextType.SMALL_TEXT_REGULAR, color = R.color.darkGreyText)
        }
    }
}

/**
 * The result card: the score as correct answers out of the total, then the diagnostic remarks as
 * bullets (a remark's link opens full screen). isAddWhiteSpaceShown adds a gap below the card.
 */
@Composable
fun IvyReportCompletedDetailCard(
    context: Context?,
    modifier: Modifier,
    reportDetail: IvyReportDetailPojo,
    openFullScreen: (String) -> Unit,
    isAddWhiteSpaceShown: Boolean
) {
    val detail = reportDetail.diagnosticReportDetail
    Column(modifier = modifier.fillMaxWidth()) {
        MstText(
            text = "${context.getStringForLocale(R.string.score, null)}: " +
                "${detail?.obtainedCorrectAnswerCount ?: 0}/${detail?.totalCorrectAnswerCount ?: 0}",
            textType = TextType.BASE_TEXT_SEMI_BOLD
        )
        detail?.diagnosticRemarks?.let { BulletItems(it, openFullScreen) }
        if (isAddWhiteSpaceShown) Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding3)))
    }
}
