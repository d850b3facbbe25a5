/*
 * Resolves a color resource to an ARGB int through ContextCompat. If the receiver fails
 * isNotNullOrEmpty, it returns transparent (0) instead.
 */
package com.ixrodor.utils.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.ixrodor.utils.isNotNullOrEmpty

fun Context?.resolveColor(
    @ColorRes colorResId: Int,
) = if (isNotNullOrEmpty()) ContextCompat.getColor(this!!, colorResId) else Color.Transparent.toArgb()
