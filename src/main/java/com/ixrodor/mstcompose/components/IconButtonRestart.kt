/*
 * Stores every argument for MstIconButton and forwards them unchanged when invoked as a composable
 * lambda. The size field is passed as iconSize, so one instance can be handed around as button
 * content.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IconButtonRestart(
    private val backgroundColor: Int,
    private val iconRes: Int,
    private val tint: Int,
    private val size: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        MstIconButton(backgroundColor = backgroundColor, iconRes = iconRes, tint = tint, iconSize = size, onClick = onClick, modifier = modifier)
    }
}
