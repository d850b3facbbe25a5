/*
 * Draws a clickable white card with a border, showing an attachment icon followed by a one-line
 * file name, and calls onClickAction when tapped. The caller's modifier is applied first, and the
 * card's own wrap size, vertical padding and click handling are chained after it. The text color
 * is passed as a color resource id, not as a color value, and all spacing comes from dimension
 * resources.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

@Composable
fun AttachFileContentView(
    modifier: Modifier = Modifier,
    displayName: String,
    textColorRes: Int = R.color.secondary,
    onClickAction: () -> Unit
) {
    val padding = dimensionResource(id = R.dimen.padding)
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding105 = dimensionResource(id = R.dimen.padding105)
    val padding2 = dimensionResource(id = R.dimen.padding2)
    // The clickable uses a remembered interaction source with a null indication, so a tap calls
    // onClickAction without showing a ripple or press highlight.
    Card(
        modifier = modifier
            .wrapContentSize()
            .padding(vertical = padding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClickAction() }
            ),
        shape = RoundedCornerShape(padding05),
        backgroundColor = colorResource(id = R.color.white),
        border = BorderStroke(1.dp, colorResource(id = R.color.dimmedDivider))
    ) {
        Row(
            Modifier
                .wrapContentSize()
                .padding(horizontal = padding105, vertical = padding05),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(padding2),
                painter = painterResource(id = R.drawable.ic_attachment),
                contentDescription = null
            )
            // Names longer than 25 characters are cut to their first 25 and get "..." appended.
            // For example, a 30-character name shows 25 characters plus the dots, while a name of
            // exactly 25 characters shows unchanged. Ellipsis overflow still trims the result if
            // it does not fit on one line.
            MstText(
                modifier = Modifier.padding(horizontal = padding05),
                text = (displayName.take(25) + if (displayName.length > 25) "..." else ""),
                color = textColorRes,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
