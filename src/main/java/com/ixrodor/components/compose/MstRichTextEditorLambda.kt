/*
 * Captures every argument of one MstRichTextEditor call, so the same editor can be drawn later by
 * invoking this object as a composable function.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls [MstRichTextEditor] again with the captured arguments.
 * */
internal class MstRichTextEditorLambda(
  val context: Context,
  val modifier: Modifier,
  val outerModifier: Modifier,
  val content: @Composable () -> Unit,
  val label: String,
  val initialValue: Int?,
  val showBold: Boolean,
  val showItalic: Boolean,
  val showUnderline: Boolean,
  val showStrike: Boolean,
  val showSuperscript: Boolean,
  val showSubscript: Boolean,
  val showSubtitle: Boolean,
  val showTitle: Boolean,
  val showOrderedList: Boolean,
  val showUnorderedList: Boolean,
  val showAlignStart: Boolean,
  val showAlignCenter: Boolean,
  val showAlignEnd: Boolean,
  val showTextColor: Boolean,
  val showDividers: Boolean,
  val onValueChange:(String) -> Unit,
  val onStateChange:(() -> Boolean) -> Unit
) {
  /**
   * Reads only the captured fields, so each call draws the editor with the same arguments it was
   * given at construction.
   */
  @Composable
  operator fun invoke() {
    // Each field is passed through by name. Only the last two are renamed: onValueChange goes to
    // textCallback and onStateChange goes to validator, whose parameter is itself a function that
    // returns a Boolean.
    MstRichTextEditor(
      context = context,
      modifier = modifier,
      outerModifier = outerModifier,
      content = content,
      label = label,
      initialValue = initialValue,
      showBold = showBold,
      showItalic = showItalic,
      showUnderline = showUnderline,
      showStrike = showStrike,
      showSuperscript = showSuperscript,
      showSubscript = showSubscript,
      showSubtitle = showSubtitle,
      showTitle = showTitle,
      showOrderedList = showOrderedList,
      showUnorderedList = showUnorderedList,
      showAlignStart = showAlignStart,
      showAlignCenter = showAlignCenter,
      showAlignEnd = showAlignEnd,
      showTextColor = showTextColor,
      showDividers = showDividers,
      textCallback    = onValueChange,
      validator       = onStateChange
    )
  }
}
