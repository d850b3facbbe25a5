/*
 * Holds settings for a rich text editor; after construction, only initialValue can be reassigned.
 */
package com.ixrodor.components

data class RichTextEditorConfig(
    var initialValue: String?,
    val characterLimit: Int? = null,
    val placeHolder: String? = null,
    val color: String? = null,
    val isEditable: Boolean = true
)
