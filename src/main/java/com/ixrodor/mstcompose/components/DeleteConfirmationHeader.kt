/*
 * Draws the title row of a delete confirmation. An optional icon, tinted with the primary color,
 * comes first. The title text follows, aligned to the start and filling the remaining width. A
 * null title is shown as an empty string.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.utils.isNotEmpty
import com.ixrodor.nepal.R

@Composable
internal fun DeleteConfirmationHeader(
    icon: Painter?,
    title: String?,
    iconSize: Float,
    endPadding: Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when both checks pass, and the explicit null check lets Kotlin
        // smart-cast icon to a non-null Painter.
        if (icon.isNotEmpty() && icon != null) {
            // Size is applied before padding, so the end padding comes out of the iconSize box:
            // iconSize 24 with endPadding 8 leaves 16dp of width for the painter.
            MstPainterIconView(
                modifier = Modifier
                    .size(iconSize.dp)
                    .padding(end = endPadding.dp),
                painter = icon,
                tint = colorResource(id = R.color.primary)
            )
        }
        MstText(
            text = title ?: "",
            textType = TextType.TITLE4,
            color = R.color.black,
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
