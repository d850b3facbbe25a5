package com.ixrodor.ivy

import androidx.core.text.HtmlCompat

/**
 * Option and question text comes as HTML; the plain text shown in a compose Text.
 */
fun formatText(text: String): String =
    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
