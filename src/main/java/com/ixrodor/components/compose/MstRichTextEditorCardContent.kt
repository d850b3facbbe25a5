/*
 * Renders the inside of a rich text editor card as a vertical stack: a formatting toolbar, a
 * divider, the editable body, and an optional page counter. The toolbar and the body share one
 * RichTextState, so toolbar actions change the same text the body shows. The class only holds
 * settings, and drawing happens when invoke runs inside a Column's content.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.UriHandler
import com.mohamedrejeb.richeditor.model.RichTextState
import com.ixrodor.components.compose.MstText
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.components.compose.EditorControls
import com.ixrodor.components.compose.MstRichTextEditorBody

/**
 * Each has...Toggle flag decides whether the matching toolbar action is built. fontSizeValue and
 * textColorValue feed the font size and colour actions, and maxCount and currentPage drive the
 * counter under the body.
 */
class MstRichTextEditorCardContent(
  val hasBoldToggle: Boolean,
  val hasItalicToggle: Boolean,
  val hasUnderlineToggle: Boolean,
  val hasStrikeToggle: Boolean,
  val hasBulletToggle: Boolean,
  val hasHeadingToggle: Boolean,
  val hasFontSizeToggle: Boolean,
  val hasTextColorToggle: Boolean,
  val hasAlignToggle: Boolean,
  val hasListToggle: Boolean,
  val hasIndentToggle: Boolean,
  val hasQuoteToggle: Boolean,
  val hasLinkToggle: Boolean,
  val hasClearToggle: Boolean,
  val richTextState: RichTextState,
  val isEnabled: Boolean,
  val editorFlags: Int,
  val maxCount: Int?,
  val fontSizeValue: Long,
  val textColorValue: Long,
  val uriHandlerState: MutableState<UriHandler>,
  val isSelectable: Boolean,
  val contentModifier: Modifier,
  val content: @Composable () -> Unit,
  val pageCount: Int,
  val currentPage: Int
) {
  /**
   * Declared as an extension on ColumnScope, so it can only be invoked where both this object and
   * a ColumnScope are receivers, such as inside with(cardContent) within a Column.
   */
  @Composable
  operator fun ColumnScope.invoke() {
    Column(
      modifier = Modifier
        .background(colorResource(R.color.attachmentBackground)),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Each action is built only when its flag is set and is passed as null otherwise, so
      // clearing a flag withholds that action from EditorControls. The font size and text colour
      // actions also take the configured values.
      EditorControls(
        modifier = Modifier.padding(8.dp),
        state = richTextState,
        enabled = isEnabled,
        boldAction = if (hasBoldToggle) boldAction(richTextState) else null,
        italicAction = if (hasItalicToggle) italicAction(richTextState) else null,
        underlineAction = if (hasUnderlineToggle) underlineAction(richTextState) else null,
        strikeAction = if (hasStrikeToggle) strikeAction(richTextState) else null,
        bulletAction = if (hasBulletToggle) bulletAction(richTextState) else null,
        headingAction = if (hasHeadingToggle) headingAction(richTextState) else null,
        alignAction = if (hasAlignToggle) alignAction(richTextState) else null,
        listAction = if (hasListToggle) listAction(richTextState) else null,
        fontSizeAction = if (hasFontSizeToggle) fontSizeAction(
          richTextState, fontSizeValue
        ) else null,
        textColorAction = if (hasTextColorToggle) textColorAction(
          richTextState, textColorValue
        ) else null,
        indentAction = if (hasIndentToggle) indentAction(richTextState) else null,
        quoteAction = if (hasQuoteToggle) quoteAction(richTextState) else null,
        linkAction = if (hasLinkToggle) linkAction(richTextState) else null,
        clearAction = if (hasClearToggle) clearAction(richTextState) else null
      )
      MstDivider(
        color = colorResource(R.color.whiteAlt),
      )
      // Remembered here so the body's scroll position survives recomposition of this column.
      val scrollState = rememberScrollState()
      // Reading uriHandlerState.value during composition makes this subtree recompose when a new
      // handler is stored. Any LocalUriHandler lookup inside the body resolves to that handler
      // instead of the default one.
      CompositionLocalProvider(
        LocalUriHandler provides uriHandlerState.value
      ) {
        MstRichTextEditorBody(
          isSelectable = isSelectable,
          contentModifier = contentModifier,
          scrollState = scrollState,
          richTextState = richTextState,
          maxCount = maxCount,
          content = content,
          pageCount = pageCount
        )
      }
      // The counter is drawn only when maxCount passes isNotEmpty and is also greater than zero.
      if (maxCount.isNotEmpty()) {
        if (0 < maxCount!!) {
          Column(
            modifier = Modifier.fillMaxSize()
              .background(
                color = colorResource(R.color.white)
              )
          ) {
            // For currentPage 3 and maxCount 10 this shows "3/10", pushed to the right edge with
            // 16 dp of end padding.
            MstText(
              modifier = Modifier.align(Alignment.End).padding(end = 16.dp),
              text = "$currentPage/$maxCount",
              color = R.color.grayestAlt,
              textType = TextType.NAV,
            )
            // Adds 8 dp of white space below the counter.
            Spacer(Modifier.height(8.dp))
          }
        }
      }

    }
  }

}
