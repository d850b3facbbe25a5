/*
 * Draws a tool icon whose tint comes from an explicit color or else from the selection state, with
 * the label as its accessibility description.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ixrodor.mstcompose.components.MstPainterIconView

@Composable
internal fun ColumnScope.WhiteBoardToolsViewIcon(
    color: Color?,
    selected: Boolean?,
    painter: Painter,
    label: String?,
) {
    MstPainterIconView(
        tint =
        color ?: when (selected) {
            true -> colorResource(2131100596)
            else -> Color.DarkGray
        },
        modifier = Modifier.padding(8.dp).size(24.dp),
        painter = painter,
        contentDescription = label,
    )
}
