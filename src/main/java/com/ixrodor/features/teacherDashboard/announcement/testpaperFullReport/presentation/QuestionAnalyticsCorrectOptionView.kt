/*
 * Draws a horizontal strip of a question's answer options on a light primary background. Each
 * option appears as an icon marking whether it is correct, followed by its label in lowercase. The
 * outer row supplies the side and bottom padding and the background. The inner row indents the
 * options and lays them out left to right, one small row per option.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.MstText
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.OptionsList
import com.ixrodor.nepal.R

@Composable
fun QuestionAnalyticsCorrectOptionView(options: List<OptionsList?>?) {

    // The padding comes before the background in the modifier chain, so the colour fills only the
    // area inside the 20dp side margins and the 16dp bottom margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
            .background(colorResource(id = R.color.primaryLighter)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Row(
            modifier = Modifier
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null list draws nothing inside the strip. An empty list does the same, leaving
            // only the padded background.
            options?.forEach {
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        modifier = Modifier.size(
                            width = dimensionResource(id = R.dimen.padding3),
                            height = dimensionResource(id = R.dimen.padding3)
                        ),
                        painter = painterResource(
                            when (it?.isCorrect ?: false) {
                                true -> R.drawable.ic_success_with_padding
                                else -> R.drawable.ic_empty_radio
                            }
                        ),
                        contentDescription = null,
                        tint = colorResource(
                            id = when (it?.isCorrect ?: false) {
                                true -> R.color.cardCheckedColor
                                else -> R.color.gray
                            }
                        ),
                    )
                    // The label is lowercased, and a trailing space plus end padding separate it
                    // from the next option's icon.
                    MstText(
                        text = "${it?.label?.lowercase()} ",
                        modifier = Modifier
                            .padding(end = dimensionResource(id = R.dimen.padding))
                    )
                }
            }
        }
    }
}
