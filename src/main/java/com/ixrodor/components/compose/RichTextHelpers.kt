package com.ixrodor.components.compose

import com.ixrodor.ivy.ivyQuiz.helper.html.HtmlParser

/** Whether the text carries HTML markup (an element tag such as <p> or <br/>), so the editor parses it. */
fun HtmlParser.Companion.isHtml(text: String?): Boolean =
    text != null && Regex("<[a-zA-Z][^>]*>").containsMatchIn(text)
