/*
 * Draws a single Material 3 divider line, either horizontal or vertical depending on two flags, or
 * nothing at all.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun MstDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = Color.Gray,
    inset: Boolean = false,
    // vertical draws the divider upright like inset; with isVisible false nothing is drawn.
    vertical: Boolean = false,
    isVisible: Boolean = true
) {
    if (!isVisible) return
    // Either flag selects the vertical branch, so a horizontal line is drawn only when inset and
    // vertical are both false. Modifier, thickness and colour pass unchanged to whichever divider
    // is chosen.
    if (inset || vertical) {
        VerticalDivider(modifier = modifier, thickness = thickness, color = color)
    } else {
        HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
    }
}
