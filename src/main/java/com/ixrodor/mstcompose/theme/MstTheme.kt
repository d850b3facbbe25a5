package com.ixrodor.mstcompose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's Compose theme around screen content hosted in a ComposeView. */
@Composable
fun MstTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
