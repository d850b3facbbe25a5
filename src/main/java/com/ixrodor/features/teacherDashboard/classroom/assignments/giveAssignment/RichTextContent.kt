/*
 * Composes the assignment instructions editor: a rich text editor with bold, underline, list,
 * table, image, video and link tools turned on, and a hint label below it. Every edit is forwarded
 * to onTextChanged. The editor sets showHintInfo through its hint callback, and that flag controls
 * the label. The fragment must be attached, because requireContext is called during composition.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.components.compose.MstRichTextEditor
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getFormattedString

@Composable
internal fun RichTextContent(fragment: GiveAssignmentFragment, content: String?, onTextChanged: (String) -> Unit) {
    // remember keeps the flag across recompositions. It starts false, so no hint shows until the
    // editor signals one.
    var showHintInfo by remember { mutableStateOf(false) }
    Column(modifier = Modifier) {
        val context = fragment.requireContext()
        // defaultContent falls back to fragment.extraInfo only when content is null, so an empty
        // string is kept as is. The toolbar and full-screen slots are left empty.
        MstRichTextEditor(context = context,
            modifier = Modifier.fillMaxHeight(1f).wrapContentHeight(),
            editorModifier = Modifier.fillMaxHeight(1f).wrapContentHeight(),
            toolbar = { },
            defaultContent = content ?: fragment.extraInfo,
            contentTextSize = 1000,
            isTextBoldEnabled = true,
            isTextUnderlineEnabled = true,
            isTextBulletListEnabled = true,
            isTextOrderListEnabled = true,
            isTextTableEnabled = true,
            isTextImageEnabled = true,
            isTextVideoEnabled = true,
            isTextLinkEnabled = true,
            disableTransformOnBackPress = true,
            onHintInfoSignalCallback = {
                showHintInfo = it

            },
            onTextChanged = {
                onTextChanged.invoke(it)
            },
            onFullScreenCallback = {

            })
        // Hint below the editor, shown only when the editor signals it
        if(showHintInfo) {
            // The label text is the mst_enter_instruction_tutor resource formatted with the value
            // 10.
            MstText(modifier = Modifier.padding(top = 8.dp),
                text = fragment.requireContext().getFormattedString(R.string.mst_enter_instruction_tutor, 10),
                textType = TextType.FORM_LABEL,
                textColor = R.color.color_text_placeholder)
        }
    }
}
