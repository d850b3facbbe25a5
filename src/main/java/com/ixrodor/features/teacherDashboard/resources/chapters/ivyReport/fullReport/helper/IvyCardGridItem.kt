/*
 * Draws a full-width row with a square tinted icon followed by a regular-weight text label. When
 * the arguments are null, it falls back to an info icon, the orange text colour and empty text.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.helper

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

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

@Composable
fun IvyCardGridItem(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    mstColor: Int? = null,
    text: String? = ""
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width and height come from the same dimension resource, so the icon is always square
        // whatever drawable is passed.
        Icon(
            painter = painterResource(id = icon ?: R.drawable.ic_info_blue),
            tint = colorResource(id = mstColor ?: R.color.orangeText),
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding1075))
                .width(dimensionResource(id = R.dimen.padding1075))
        )

        // The start padding reuses the icon-size dimension, so the gap between icon and label
        // equals the icon's width.
        MstText(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.padding1075))
                .fillMaxWidth(),
            text = text ?: "",
            type = TextType.BASE_TEXT_REGULAR
        )
    }
}

/**
 * Passes only text, so the preview shows the fallback icon and tint.
 */
@Preview
@Composable
private fun PreviewIvyCardGridItem() {
    IvyCardGridItem(
        text = "This is awesome"
    )
}
