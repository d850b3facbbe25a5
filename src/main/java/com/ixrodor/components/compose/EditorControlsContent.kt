/*
 * Stores a toolbar's modifier, rich text state, enabled flag and callbacks, and hands them to
 * EditorControls only when invoked. The call uses the stored values as they were at construction,
 * since all fields are read-only vals.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Holds all seventeen EditorControls arguments so the toolbar can be composed later. EditorControls
 * has no undo or redo button, so onUndo and onRedo are not passed on.
 */
class EditorControlsContent(
    private val modifier: Modifier,
    private val richTextState: RichTextState,
    private val enabled: Boolean,
    private val onUndo: () -> Unit,
    private val onRedo: () -> Unit,
    private val onBold: () -> Unit,
    private val onItalic: () -> Unit,
    private val onUnderline: () -> Unit,
    private val onStrike: () -> Unit,
    private val onSubtitle: () -> Unit,
    private val onTitle: () -> Unit,
    private val onSuperscript: () -> Unit,
    private val onSubscript: () -> Unit,
    private val onAlignLeft: () -> Unit,
    private val onAlignCenter: () -> Unit,
    private val onBulletList: () -> Unit,
    private val onNumberedList: () -> Unit
) {
    @Composable
    operator fun invoke() {
            // Arguments go by name, so their order need not match EditorControls. onBulletList
            // goes to onUnOrdered and onNumberedList to onOrdered, and renaming either side must
            // keep this pairing.
            EditorControls(
                modifier = modifier,
                state = richTextState,
                enabled = enabled,
                onBold = onBold,
                onItalic = onItalic,
                onUnderline = onUnderline,
                onStrike = onStrike,
                onSubtitle = onSubtitle,
                onTitle = onTitle,
                onSuperscript = onSuperscript,
                onSubscript = onSubscript,
                onAlignLeft = onAlignLeft,
                onAlignCenter = onAlignCenter,
                onUnOrdered = onBulletList,
                onOrdered = onNumberedList
            )
    }
}
