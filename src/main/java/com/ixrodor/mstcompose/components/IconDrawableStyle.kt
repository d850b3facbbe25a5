package com.ixrodor.mstcompose.components

import androidx.annotation.Keep

/*
    This data class can be used across an app wherever you need to use an Icon with its style.
 */
@Keep
data class IconDrawableStyle(var icon: Int,
    var padding: Int = 12,
    var size: Int = 18,
    var onStart: Boolean = true,
    var tint: Int? = null)
