/*
 * Calls PainterImageView again from stored values, filling in defaults for null layout arguments.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

internal class PainterImageViewRerun(val alpha: Float, val changed: Int, val changed1: Int, val alignment: Alignment?, val modifier: Modifier?, val colorFilter: ColorFilter?, val painter: Painter, val contentScale: ContentScale?, val contentDescription: String?) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null modifier, alignment or contentScale falls back to Modifier, Alignment.Center or
        // ContentScale.Fit, the same defaults PainterImageView declares. alpha and colorFilter
        // pass through as given.
        PainterImageView(modifier = modifier ?: Modifier, painter = painter, contentDescription = contentDescription, alignment = alignment ?: Alignment.Center, contentScale = contentScale ?: ContentScale.Fit, alpha = alpha, colorFilter = colorFilter)
    }

}
