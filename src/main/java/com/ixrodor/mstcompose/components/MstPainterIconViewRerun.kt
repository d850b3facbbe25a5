/*
 * Calls MstPainterIconView again from stored values, turning the packed tint Long back into a
 * Color.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal class MstPainterIconViewRerun(val modifier: Modifier?, val painter: Painter?, val contentDescription: String?, val tint: Long, val `$changed`: Int, val `$default`: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only modifier, painter, description and tint are forwarded. iconSize, padding and
        // imageUrl take their null defaults, so a null painter draws nothing.
        MstPainterIconView(modifier = modifier ?: Modifier, painter = painter, contentDescription = contentDescription, tint = Color(tint.toULong()))
    }
}
