package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** [WhiteBoardToolsView] as the tool palette calls it: a labelled tool with its drawable. */
@Composable
fun WhiteBoardToolsView(
    modifier: Modifier = Modifier,
    text: String?,
    selected: Boolean? = false,
    drawable: Painter,
    color: Color? = null,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) = WhiteBoardToolsView(
    modifier = modifier, selected = selected, painter = drawable, label = text, color = color,
    onLongClick = onLongClick, onClick = onClick
)

/** [WhiteBoardToolsView] as the display-board and colour cards call it: an icon, optionally tinted. */
@Composable
fun WhiteBoardToolsView(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    icon: Painter,
    contentDescription: String? = null,
    iconTint: Color? = null,
    onClick: () -> Unit
) = WhiteBoardToolsView(
    modifier = modifier, selected = isSelected, painter = icon, label = contentDescription,
    color = iconTint, onClick = onClick
)
