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
) {
    /** The form some callers build it in: icon, size, tint and padding under their own names. */
    constructor(@DrawableRes iconResId: Int, iconSize: Int = 18, @ColorRes enabledTintColorResId: Int? = null, paddingValue: Int = 12) :
        this(icon = iconResId, padding = paddingValue, size = iconSize, tint = enabledTintColorResId)
}
