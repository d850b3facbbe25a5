/*
 * Draws one selectable swatch per color in a flow row and reports the tapped color through
 * onColorSelected. A swatch whose color equals selectedColor gets a text-colored background and a
 * white check icon drawn on top of it.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstPainterIconView

@Composable
fun FlowRowScope.ColorCardFlowRowContent(
    colors: List<Color>,
    selectedColor: Color,
    isSelected: Boolean,
    onColorSelected: (Color) -> Unit
) {
    colors.forEach { color ->
        val colorValue = color.value
        // The clip to 25 percent rounded corners comes before the background, so the rectangular
        // background is still drawn rounded.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(25))
                .background(
                    color = if (selectedColor == color) colorResource(R.color.colorText) else Color.Unspecified,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Every swatch gets the same isSelected flag. Only the background and check icon below
            // mark which single color is chosen.
            WhiteBoardToolsView(
                isSelected = isSelected,
                icon = painterResource(R.drawable.rounded_square_1),
                contentDescription = "Color",
                iconTint = color,
                onClick = {
                    onColorSelected(Color(colorValue))
                }
            )
            // The comparison is exact Color equality, so the check appears only on a swatch whose
            // packed value matches selectedColor.
            if (selectedColor == color)
                MstPainterIconView(
                    painter = painterResource(R.drawable.ic_check),
                    tint = Color.White,
                    modifier = Modifier.size(16.dp)
                )
        }
    }
}
