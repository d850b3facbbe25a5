/*
 * A full-width list row that shows a single line or paragraph of text, optionally parsed from
 * HTML, with a trailing arrow icon. The whole row and the icon share one click handler, and the
 * row draws a ripple in the primary color on a gray background.
 */
package com.ixrodor.mstcompose.components

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.nepal.R

@Composable
fun MstListItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    showIcon: Boolean = true,
    onClick: (() -> Unit)? = null,
    isHtml: Boolean = true
) {
    // The interaction source is remembered so it survives recomposition and keeps press state
    // across frames.
    val interactionSource = remember { MutableInteractionSource() }

    val ripple = ripple(
        color = colorResource(id = R.color.primary)
    )

    // The caller's modifier is chained after background, width and clickable, so any padding it
    // adds falls inside the tappable, gray area.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.grayBackground))
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick ?: {}
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the text take all width left after the icon, so long text wraps instead
        // of pushing the icon off screen.
        MstText(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding205),
                    vertical = dimensionResource(id = R.dimen.padding105)
                )
                .weight(1f),
            text = if (isHtml) Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_COMPACT).toString() else text.toString(),
            textType = TextType.BASE_TEXT_REGULAR
        )
        // The icon button has its own click target, so a tap on the arrow goes to it rather than
        // to the row.
        if (showIcon) {
            IconButton(
                onClick = onClick ?: {},
                content = {
                    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            )
        }
    }
}
