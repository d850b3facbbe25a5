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
  val flag1: Boolean,
  val flag2: Boolean,
  val flag3: Boolean,
  val flag4: Boolean,
  val flag5: Boolean,
  val flag6: Boolean,
  val flag7: Boolean,
  val flag8: Boolean,
  val flag9: Boolean,
  val flag10: Boolean,
  val flag11: Boolean,
  val flag12: Boolean,
  val flag13: Boolean,
  val flag14: Boolean,
  val flag15: Boolean,
  val onValueChange:(String) -> Unit,
  val onStateChange:(() -> Boolean) -> Unit
) {
  /**
   * Lets an instance stand in wherever a no-argument composable is expected, replaying the
   * captured arguments.
   */
  @Composable
  operator fun invoke() {
    // Arguments are passed by name so each of the fifteen flags reaches the parameter of the same
    // name regardless of order.
    MstRichTextEditor(
      context = context,
      modifier = modifier,
      outerModifier = outerModifier,
      content = content,
      label = label,
      initialValue = initialValue,
      showBold = flag1,
      showItalic = flag2,
      showUnderline = flag3,
      showStrike = flag4,
      showSuperscript = flag5,
      showSubscript = flag6,
      showSubtitle = flag7,
      showTitle = flag8,
      showOrderedList = flag9,
      showUnorderedList = flag10,
      showAlignStart = flag11,
      showAlignCenter = flag12,
      showAlignEnd = flag13,
      showTextColor = flag14,
      showDividers = flag15,
      textCallback    = onValueChange,
      validator       = onStateChange
    )
  }
}
