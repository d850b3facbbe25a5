/*
 * Holds one text segment; with both tag and annotation set, it becomes a styled link that calls
 * onClick.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.components

import androidx.annotation.Keep
import androidx.compose.ui.text.AnnotatedString

@Keep
data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
