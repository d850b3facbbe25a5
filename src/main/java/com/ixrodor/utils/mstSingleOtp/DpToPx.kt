package com.ixrodor.utils.mstSingleOtp

import android.content.Context
import android.util.TypedValue

/** This many dp in pixels on context's display. */
fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
