/*
 * Draws a fixed card inviting the user to generate a new test paper. It has a dashed rounded
 * border in the secondary color around a centered column holding a tinted plus icon, a two-line
 * label and a caption line. It takes only a modifier, so the caller decides placement, and the
 * card has no click handling or state of its own.
 */
package com.ixrodor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
fun MstGenerateNewTestPaper(modifier: Modifier) {
    // Dash and gap are both 10 px, which gives an even dashed pattern; the stroke is 3 px wide.
    val dashEffect = 10f
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashEffect, dashEffect), 0f)
    val stroke = Stroke(3f, pathEffect = pathEffect)
    val color = colorResource(R.color.secondary)
    // fillMaxWidth fixes the width first, so size's 250dp is coerced to that width and only the
    // 200dp height takes effect. drawBehind comes after padding, so the border sits 4dp inside the
    // outer edge.
    Box(
        modifier
            .padding(4.dp)
            .fillMaxWidth()
            .size(250.dp, 200.dp)
            .drawBehind {
                // Dashed rounded border around the card
                drawRoundRect(color = color, cornerRadius = CornerRadius(4.dp.toPx()), style = stroke)
            },
        Alignment.Center
    ) {
        Column(
            Modifier.padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon uses the same secondary color as the border.
            Image(
                painterResource(R.drawable.ic_plus),
                "add",
                Modifier.size(32.dp).fillMaxWidth(),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(colorResource(R.color.secondary))
            )
            // The newline splits the label onto two centered lines.
            MstText(modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                text = "Generate New\nTestpaper",
                textColor = R.color.secondary,
                textAlign = TextAlign.Center,
                textType = TextType.BUTTON_TEXT_REGULAR
            )
            MstText(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
                text = "2 remaining",
                textColor = R.color.caption,
                textAlign = TextAlign.Center,
                textType = TextType.BUTTON_TEXT_REGULAR
            )
        }

    }

}
