/*
 * Draws one row of a report card grid: a square icon followed by a line of text, both centred
 * vertically. Every parameter is optional. A null icon or colour falls back to bundled resources,
 * and null text becomes an empty string, so the preview renders from text alone.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

@Composable
fun IvyCardGridItem(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    colorRes: Int? = null,
    text: String? = ""
) {
    // fillMaxWidth is chained after the caller's modifier, so the row fills whatever width the
    // caller's modifier leaves.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is margin_medium in both height and width, so it stays square. A null iconRes
        // draws ic_ivy_seen, and a null colorRes tints with ivy_icon_color.
        Icon(
            painter = painterResource(id = iconRes ?: R.drawable.ic_ivy_seen),
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.margin_medium))
                .width(dimensionResource(id = R.dimen.margin_medium)),
            tint = colorResource(id = colorRes ?: R.color.ivy_icon_color)
        )
        // The start padding uses the same dimension as the icon's size, which leaves a gap one
        // icon wide. fillMaxWidth lets the text take the rest of the row.
        MstText(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_medium),
                )
                .fillMaxWidth(),
            text = text ?: "",
            type = TextType.BASE_TEXT_REGULAR
        )
    }
}

/**
 * Passes only text, which exercises the default icon and tint.
 */
@Preview
@Composable
private fun PreviewIvyCardGridItem() {
    IvyCardGridItem(
        text = "This is awesome"
    )
}
