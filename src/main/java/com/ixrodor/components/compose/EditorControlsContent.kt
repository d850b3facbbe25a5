package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Holds all seventeen EditorControls arguments so the toolbar can be composed later on any
 * composer. They are passed by position in declaration order, so reordering properties here
 * requires the same change in the call below.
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Values are captured at construction, so composing with other handlers or state needs a
        // new instance.
        val content: @Composable () -> Unit = {
            EditorControls(
                modifier,
                richTextState,
                enabled,
                onUndo,
                onRedo,
                onBold,
                onItalic,
                onUnderline,
                onStrike,
                onSubtitle,
                onTitle,
                onSuperscript,
                onSubscript,
                onAlignLeft,
                onAlignCenter,
                onBulletList,
                onNumberedList
            )
        }
        // A composable lambda is compiled to (Composer, Int) -> Unit, so it can run on the given composer
        @Suppress("UNCHECKED_CAST")
        val restart = content as (Composer, Int) -> Unit
        restart(composer, 1)
    }
}
