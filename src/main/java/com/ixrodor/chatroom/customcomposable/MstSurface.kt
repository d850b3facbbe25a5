/*
 * Wraps content in a Surface that fills the available space and scrolls vertically.
 * rememberScrollState keeps the scroll position across recompositions.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MstSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        content = content
    )
}
