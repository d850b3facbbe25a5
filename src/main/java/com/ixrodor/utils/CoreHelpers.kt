package com.ixrodor.utils

import android.content.Context
import android.widget.TextView

/** setTextWithIcons called on a context (the teacher task list's session rows). */
fun Context.setTextWithIcons(text: String, textView: TextView?, startIcon: Int?, endIcon: Int?) =
    setTextWithIcons(this, text, textView, startIcon, endIcon)
