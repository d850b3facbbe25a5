/*
 * Wraps the Material 3 Card with house defaults: a white container only 4% opaque, dark gray
 * content, default elevation, no border and 12dp rounded corners. Callers override any of these
 * and supply the body.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun BaseCardView(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = Color.White.copy(alpha = 0.04f),
        contentColor = Color.DarkGray
    ),
    elevation: CardElevation = CardDefaults.cardElevation(),
    stroke: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    content: @Composable () -> Unit
) {
    // Each argument passes straight through, so a null stroke leaves the card without a border.
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke) {
        // The caller's content is emitted inside the Card's own column layout.
        content()
    }
}
