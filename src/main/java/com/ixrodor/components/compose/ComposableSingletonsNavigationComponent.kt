package com.ixrodor.components.compose

import androidx.compose.runtime.Composable

// Empty composable content; the compose compiler skips its group when nothing changed
@Suppress("unused")
val emptyNavigationContent: @Composable () -> Unit = {
}
