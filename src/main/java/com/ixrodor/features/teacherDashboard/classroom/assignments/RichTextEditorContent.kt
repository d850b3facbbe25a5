/*
 * Composable that shows MstRichTextEditor at full size with every toolbar option turned on. It
 * seeds the editor with the given content or, when that is null, with the fragment's stored
 * richTextContent.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrodor.components.compose.MstRichTextEditor

@Composable
internal fun RichTextEditorContent(
    fragment: GiveAssignmentFragment,
    content: String?,
    loader: (() -> Boolean) -> Unit
) {
    MstRichTextEditor(
        parentContext = fragment.getSafeContext(),
        parentModifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        onHtmlContent = { _: String, _: String -> },
        content = content ?: fragment.richTextContent,
        imageHeight = 250,
        showClose = true,
        showBack = true,
        showHeadline = true,
        showRedo = true,
        showUndo = true,
        showImage = true,
        showVideo = true,
        showLink = true,
        autoFocus = true,
        htmlDataLoader = loader,
        selectRichTextValidationCallback = { fragment.richTextValidation = it }
    )
}
