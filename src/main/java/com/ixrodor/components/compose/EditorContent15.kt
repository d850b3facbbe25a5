package com.ixrodor.components.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorKt
import com.mohamedrejeb.richeditor.ui.material3.RichTextKt

class EditorContent15(private val singleLine: Boolean, private val modifier: Modifier, private val scrollState: ScrollState, private val state: RichTextState, private val maxLines: Int?, private val decoration: Function2<Composer, Int, Unit>, private val changedBits: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 11) == 2 && composer.i()) {
            composer.E()
        } else {
            // singleLine chooses the rendering; decoration and maxLines are used only in the
            // multi-line branch.
            if (singleLine) {
                composer.v(240119581)
                // Both branches get the same modifier and scrollState with vertical orientation.
                RichTextKt.a(state, ScrollableKt.d(modifier, scrollState, Orientation.Vertical, false, false, null, 60), 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 10, null, null, null, composer, 8, 3072, 122876)
            } else {
                composer.v(240119904)
                // A null maxLines becomes Int.MAX_VALUE, the largest Int, so no practical line
                // limit applies.
                RichTextEditorKt.a(state, ScrollableKt.d(modifier, scrollState, Orientation.Vertical, false, false, null, 60), false, false, TextStyle(fontFamily = fontFamilyFor(TextType.FORM_LABEL), fontSize = TextUnitKt.e(12)), null, decoration, null, null, null, false, null, null, false, 10, 0, maxLines ?: 2147483647, null, null, RichTextEditorDefaults.h(Color.d, Color.h, Color.h, composer, 268435259), null, composer, (changedBits shl 9 and 3670016) or 8, 24576, 0, 1490860)
            }
            composer.K()
        }
    }
}
