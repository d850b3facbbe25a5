/*
 * Draws a Material floating action button with a white default background. containerColor becomes
 * its backgroundColor and the caller's content passes through unchanged, while clicks reach
 * onClick through a forwarding wrapper.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun MstFAB(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // remembered click handler, recreated when onClick changes
    FloatingActionButton(
        onClick = remember(onClick) { MstFABOnClick(onClick) },
        modifier = modifier,
        backgroundColor = containerColor,
        content = content
    )
}
