package com.ixrodor.components.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The icon and tint fields hold resource ids; tint may be null.
 */
data class IconDrawableStyle(
    @DrawableRes val icon: Int,
    val padding: Int = 12,
    val size: Int = 18,
    val onStart: Boolean = true,
    @ColorRes val tint: Int? = null
)
