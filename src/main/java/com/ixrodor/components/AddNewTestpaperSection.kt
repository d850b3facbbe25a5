/*
 * Draws a full-width row holding a plus icon and two labels, "Add new Section" and "(2
 * remaining)". The row is centred inside a dashed, rounded border, and all of it uses the
 * secondary colour. The caller's modifier comes first in the chain, so its settings apply before
 * the 4 dp padding and the border drawing. Both labels are fixed strings, and no click handling is
 * attached here.
 */
package com.ixrodor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

@Composable
fun AddNewTestpaperSection(modifier: Modifier) {
    // Dashes alternate 10 px drawn and 10 px gap from offset 0, on a 3 px line. These are pixel
    // values, not dp, so the dashes look finer on denser screens.
    val stroke = Stroke(
        width = 3f,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(10f, 10f),
            phase = 0f
        )
    )
    // Read outside drawBehind because colorResource is composable and cannot be called inside the
    // draw lambda.
    val borderColor = colorResource(id = R.color.secondary)

    Box(
        modifier = modifier
            .padding(4.dp)
            .fillMaxWidth()
            // Dashed rounded border drawn behind the content
            .drawBehind {
                // With no size given, the rectangle covers the whole padded draw area, and the
                // stroke is centred on its edge.
                drawRoundRect(
                    color = borderColor,
                    style = stroke,
                    cornerRadius = CornerRadius(4.dp.toPx())
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Tinted with the same secondary colour so the icon matches the border and the text.
            Image(
                modifier = Modifier
                    .size(32.dp),
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = "add",
                colorFilter = ColorFilter.tint(colorResource(id = R.color.secondary))
            )
            MstText(
                modifier = Modifier
                    .padding(
                        horizontal = 10.dp
                    ),
                text = "Add new Section",
                textType = TextType.BUTTON_TEXT_REGULAR,
                textColor = R.color.secondary,
                textAlign = TextAlign.Center
            )
            // This label has only vertical padding; the 10 dp horizontal padding on the first
            // label gives the gap between the two.
            MstText(
                modifier = Modifier
                    .padding(
                        vertical = 4.dp
                    ),
                text = "(2 remaining)",
                textType = TextType.BUTTON_TEXT_REGULAR,
                textColor = R.color.secondary,
                textAlign = TextAlign.Center
            )
        }
    }
}
