package com.ixrodor.components.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Empty content for an AnimatedVisibility block
@Suppress("unused")
val emptyAnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
}
