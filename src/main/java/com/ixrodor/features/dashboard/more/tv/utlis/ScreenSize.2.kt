package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp

/**
 * Both sizes are density-independent Dp values, not raw pixels.
 */
@StabilityInferred(parameters = 0)
data class ScreenSize(
    val width: Dp,
    val height: Dp
)
