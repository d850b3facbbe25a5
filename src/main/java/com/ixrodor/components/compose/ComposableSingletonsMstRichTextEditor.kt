package com.ixrodor.components.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

// Empty content for an AnimatedVisibility block
@Suppress("unused")
val emptyAnimatedVisibilityContent = androidx.compose.runtime.internal.composableLambdaInstance(
    key = 912490321,
    tracked = false,
    block = { _: AnimatedVisibilityScope, _: Composer, _: Int -> }
)
