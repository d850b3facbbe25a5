/*
 * Shows text collapsed to a set number of lines with a toggle that reveals the rest with an
 * animation. While collapsed, the text layout callback measures where the visible lines end and
 * splits the text into a truncated head and a remaining tail, cutting at a word boundary when it
 * can. Once expanded, the head is drawn in full and the tail fades and expands in beneath it, so
 * the split must have been computed by a collapsed layout first. All four state values are
 * remembered locally, and the toggle flips only isExpanded.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.utils.customClickable

@Composable
fun ExpandableTextView(text: String, modifier: Modifier = Modifier, maxLines: Int = 3, lineSpacing: Float = 1f) {
    // Until the first collapsed layout runs, truncatedText holds the whole text and remainingText
    // is empty, so expanding at that point shows the full text without a tail.
    var isExpanded by remember { mutableStateOf(false) }
    var isOverflowing by remember { mutableStateOf(false) }
    var truncatedText by remember { mutableStateOf(text) }
    var remainingText by remember { mutableStateOf("") }

    Column(modifier = modifier) {
        if (!isExpanded) {
            MstText(
                modifier = Modifier.padding(top = 8.dp),
                text = text,
                textColor = R.color.text_dark_blue_tv,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                lineSpacing = lineSpacing,
                onTextLayout = { textLayoutResult: TextLayoutResult ->
                    val textLayout = textLayoutResult.multiParagraph
                    val lineCount = textLayout.lineCount

                    if (lineCount > maxLines || textLayout.didExceedMaxLines) {
                        isOverflowing = true
                        // With visibleEnd false, this is the character offset where the last
                        // allowed line ends in the full text, not where the ellipsis appears; for
                        // maxLines 3 it reads line index 2.
                        val lastVisibleLineEnd = textLayout.getLineEnd(maxLines - 1, visibleEnd = false)

                        // Clamping keeps the backward search for a space inside the string's
                        // bounds.
                        val safeIndex = lastVisibleLineEnd.coerceAtMost(text.lastIndex)
                        val lastSpaceIndex = text.lastIndexOf(' ', startIndex = safeIndex)

                        // A space at index 0, or no space at all, would leave an empty or unusable
                        // head, so the cut falls back to the raw line end.
                        val cutIndex = if (lastSpaceIndex > 0) lastSpaceIndex else lastVisibleLineEnd

                        truncatedText = text.substring(0, cutIndex).trimEnd()
                        remainingText = text.substring(cutIndex).trimStart()
                    } else {
                        isOverflowing = false
                        truncatedText = text
                        remainingText = ""
                    }
                },
            )
        } else {
            MstText(
                modifier = Modifier.padding(top = 8.dp),
                text = truncatedText,
                textColor = R.color.text_dark_blue_tv,
                overflow = TextOverflow.Visible,
                lineSpacing = lineSpacing
            )
        }

        // The tail is shown only after expanding and only when the text was split; if the text
        // fitted, the full text in the head is enough.
        AnimatedVisibility(
            visible = isExpanded && remainingText.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            MstText(text = remainingText, textColor = R.color.text_dark_blue_tv, overflow = TextOverflow.Visible, lineSpacing = lineSpacing)
        }

        // The read more or read less toggle appears for any non-empty text, whether or not it
        // actually overflows.
        if (text.isNotEmpty()) {
            MstText(
                text = stringResource(if (isExpanded) R.string.read_less else R.string.read_more),
                textColor = R.color.primary_700_tv,
                modifier = Modifier
                    .wrapContentSize()
                    .customClickable({ isExpanded = !isExpanded }, true)
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            )
        }
    }
}
