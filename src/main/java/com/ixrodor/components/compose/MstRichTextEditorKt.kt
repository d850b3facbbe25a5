/*
 * Builds a rich text field on a RichTextState: a toolbar of toggle buttons above the editor inside
 * a bordered card, with an optional required-field error under it. MstRichTextEditor owns the
 * state and loads the label into it once, as HTML or as plain text. It turns each show flag into
 * either a toggle lambda or null. EditorControls draws one ControlWrapper for each non-null lambda
 * and puts dividers between the groups. Every change to the styled text is sent out as HTML
 * through textCallback, while a check handed to the caller turns on the error border and message
 * until non-blank text appears.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditor
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.ivyQuiz.helper.html.HtmlParser
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R

/**
 * Square 24dp toggle button. A tap runs onClick first and then onChangeClick with the inverse of
 * checked, so the caller's action reaches the editor before any local flag flips. checked picks
 * both the fill (backgroundColor, else contentColor, which defaults to transparent) and the icon
 * tint (primary, else blackAlt); label becomes the icon's content description.
 */
@Composable
fun ControlWrapper(
    checked: Boolean,
    backgroundColor: Color = colorResource(R.color.primaryButtonDisabled),
    contentColor: Color = colorResource(R.color.transparent),
    onChangeClick: (Boolean) -> Unit,
    onClick: () -> Unit,
    iconRes: Int,
    label: String? = ""
) {
    // clip comes before clickable and background, so both the tap ripple and the fill are cut to
    // the rounded corners.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                onClick = {
                    onClick()
                    onChangeClick(!checked)
                }
            )
            .background(
                if (checked) backgroundColor else contentColor
            )
            .padding(0.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = label,
            tint = colorResource(if (checked) R.color.primary else R.color.blackAlt)
        )
    }
}

/**
 * Toolbar laid out in a FlowRow, so buttons wrap onto new lines when the width runs out. A button
 * appears only when its callback is non-null, in the fixed order bold, italic, underline, lists,
 * scripts and strike, title, subtitle, colour, then alignment. Inline styles and lists show as
 * checked from the state at the cursor, while title, subtitle, colour and alignment use flags kept
 * in this composable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditorControls(
    modifier: Modifier = Modifier,
    state: RichTextState,
    enabled: Boolean = true,
    onBold: (() -> Unit)? = null,
    onItalic: (() -> Unit)? = null,
    onUnderline: (() -> Unit)? = null,
    onStrike: (() -> Unit)? = null,
    onSuperscript: (() -> Unit)? = null,
    onSubscript: (() -> Unit)? = null,
    onOrdered: (() -> Unit)? = null,
    onUnOrdered: (() -> Unit)? = null,
    onTitle: (() -> Unit)? = null,
    onSubtitle: (() -> Unit)? = null,
    onTextColor: (() -> Unit)? = null,
    onAlignLeft: (() -> Unit)? = null,
    onAlignRight: (() -> Unit)? = null,
    onAlignCenter: (() -> Unit)? = null
) {
    var boldSelected by rememberSaveable {
        mutableStateOf(false)
    }

    var italicSelected by rememberSaveable {
        mutableStateOf(false)
    }

    var underlineSelected by rememberSaveable {
        mutableStateOf(false)
    }

    var strikeSelected by rememberSaveable {
        mutableStateOf(false)
    }
    var superSelected by rememberSaveable {
        mutableStateOf(false)
    }
    var subselected by rememberSaveable {
        mutableStateOf(false)
    }
    var orderedSelected by rememberSaveable {
        mutableStateOf(false)
    }
    var unOrderedSelected by rememberSaveable {
        mutableStateOf(false)
    }

    // Unlike the inline styles, these three flags are what the title, subtitle and colour buttons
    // display. Each tap flips its flag whatever the style under the cursor is, and
    // rememberSaveable keeps the flags across configuration changes.
    var titleSelected by rememberSaveable {
        mutableStateOf(false)
    }
    var subtitleSelected by rememberSaveable {
        mutableStateOf(false)
    }
    var textColorSelected by rememberSaveable {
        mutableStateOf(false)
    }

    // 0 = start, 1 = center, 2 = end
    var alignmentSelected by rememberSaveable { mutableIntStateOf(0) }

    val isVisible = remember { mutableStateOf(false) }

    AnimatedVisibility(visible = isVisible.value) {
    }

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // checked is read from the span style at the cursor, so the icon follows the text as the
        // cursor moves and after the toggle lambda has run.
        onBold?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.fontWeight == FontWeight.Bold,
                onChangeClick = { boldSelected = it },
                onClick = it,
                iconRes = R.drawable.bold
            )
        }
        onItalic?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.fontStyle == FontStyle.Italic,
                onChangeClick = { italicSelected = it },
                onClick = it,
                iconRes = R.drawable.italic
            )
        }
        onUnderline?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.textDecoration == TextDecoration.Underline,
                onChangeClick = { underlineSelected = it },
                onClick = it,
                iconRes = R.drawable.underline
            )
        }
        // This first divider depends only on enabled, so it is drawn even when no list buttons
        // follow. The later dividers also need at least one callback from the group after them.
        if (enabled) {
            MstDivider(
                Modifier.height(24.dp).padding(vertical = 4.dp),
                2.dp,
                colorResource(R.color.whiteAlt),
                true
            )
        }
        // The list buttons read isUnorderedList and isOrderedList from the state, so they reflect
        // the paragraph under the cursor.
        onUnOrdered?.let {
            ControlWrapper(
                checked = state.isUnorderedList,
                onChangeClick = { unOrderedSelected = it },
                onClick = it,
                iconRes = R.drawable.unorderedlist
            )
        }
        onOrdered?.let {
            ControlWrapper(
                checked = state.isOrderedList,
                onChangeClick = { orderedSelected = it },
                onClick = it,
                iconRes = R.drawable.orderedlist
            )
        }
        if (enabled && (onSuperscript != null || onSubscript != null || onStrike != null)) {
            MstDivider(
                Modifier.height(24.dp).padding(vertical = 4.dp),
                2.dp,
                colorResource(R.color.whiteAlt),
                true
            )
        }
        // Superscript and subscript both compare the same baselineShift, so at most one of the two
        // shows as checked at a time.
        onSuperscript?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.baselineShift == BaselineShift.Superscript,
                onChangeClick = { superSelected = it },
                onClick = it,
                iconRes = R.drawable.superscript
            )
        }
        onSubscript?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.baselineShift == BaselineShift.Subscript,
                onChangeClick = { subselected = it },
                onClick = it,
                iconRes = R.drawable.subscript
            )
        }
        // Strike shares textDecoration with underline and each check matches one exact value, so a
        // decoration value holding both would equal neither and neither button would show as
        // checked.
        onStrike?.let {
            ControlWrapper(
                checked = state.currentSpanStyle.textDecoration == TextDecoration.LineThrough,
                onChangeClick = { strikeSelected = it },
                onClick = it,
                iconRes = R.drawable.strikethrough
            )
        }
        if (enabled && (onTitle != null || onSubtitle != null || onTextColor != null)) {
            MstDivider(
                Modifier.height(24.dp).padding(vertical = 4.dp),
                2.dp,
                colorResource(R.color.whiteAlt),
                true
            )
        }
        // Title and subtitle use the same down_arrow icon and are told apart only by their
        // position in the row.
        onTitle?.let {
            ControlWrapper(
                checked = titleSelected,
                onChangeClick = { titleSelected = it },
                onClick = it,
                iconRes = R.drawable.down_arrow
            )
        }
        onSubtitle?.let {
            ControlWrapper(
                checked = subtitleSelected,
                onChangeClick = { subtitleSelected = it },
                onClick = it,
                iconRes = R.drawable.down_arrow
            )
        }
        onTextColor?.let {
            ControlWrapper(
                checked = textColorSelected,
                onChangeClick = { textColorSelected = it },
                onClick = it,
                iconRes = R.drawable.textcolor
            )
        }
        if (enabled && (onAlignLeft != null || onAlignCenter != null || onAlignRight != null)) {
            MstDivider(
                Modifier.height(24.dp).padding(vertical = 4.dp),
                2.dp,
                colorResource(R.color.whiteAlt),
                true
            )
        }
        // Alignment is a single index, so tapping any of the three sets it and unchecks the other
        // two; onChangeClick ignores its Boolean here. The index starts at 0, so start shows as
        // checked before any tap. Tapping start again keeps it checked while its
        // toggleParagraphStyle call still runs. Example: tap center, the index becomes 1, center
        // is checked and start and end are not.
        onAlignLeft?.let {
            ControlWrapper(
                checked = alignmentSelected == 0,
                onChangeClick = { alignmentSelected = 0 },
                onClick = it,
                iconRes = R.drawable.startallign
            )
        }
        onAlignCenter?.let {
            ControlWrapper(
                checked = alignmentSelected == 1,
                onChangeClick = { alignmentSelected = 1 },
                onClick = it,
                iconRes = R.drawable.centeralign
            )
        }
        // onAlignRight is drawn last, after center, although it comes before center in the
        // parameter list.
        onAlignRight?.let {
            ControlWrapper(
                checked = alignmentSelected == 2,
                onChangeClick = { alignmentSelected = 2 },
                onClick = it,
                iconRes = R.drawable.endalign
            )
        }
    }
}

/**
 * Editor entry point. label serves both as the initial content and as the input to the HTML check,
 * while content fills the editor's own label slot. initialValue caps the editor's lines, and
 * showDividers drives the toolbar's enabled. modifier styles the card and outerModifier styles the
 * editor field.
 */
@Composable
fun MstRichTextEditor(
    context: Context,
    modifier: Modifier = Modifier,
    outerModifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    label: String? = null,
    initialValue: Int? = null,
    showBold: Boolean = false,
    showItalic: Boolean = false,
    showUnderline: Boolean = false,
    showStrike: Boolean = false,
    showSuperscript: Boolean = false,
    showSubscript: Boolean = false,
    showSubtitle: Boolean = false,
    showTitle: Boolean = false,
    showOrderedList: Boolean = false,
    showUnorderedList: Boolean = false,
    showAlignStart: Boolean = false,
    showAlignCenter: Boolean = false,
    showAlignEnd: Boolean = false,
    showTextColor: Boolean = false,
    showDividers: Boolean = false,
    textCallback: (String) -> Unit,
    validator: (() -> Boolean) -> Unit = {}
) {
    val state = rememberRichTextState()
    HtmlParser.isHtml(label)
    // isHtml is worked out again on each composition, but only the one-time load effect below
    // reads it.
    val isHtml = HtmlParser.isHtml(label)
    val (charCount, setCharCount) = remember { mutableIntStateOf(0) }
    // hasText and showError together drive the red border and the error message: both need
    // showError true and hasText false.
    val (hasText, setHasText) = remember { mutableStateOf(false) }
    val (showError, setShowError) = remember { mutableStateOf(false) }

    // Hands the caller a check that marks the field as validated and reports whether it has text
    validator {
        // hasText is captured by value, so the check returns whatever hasText was in the latest
        // composition. validator runs on every recomposition and hands the caller a fresh lambda
        // each time.
        setShowError(true)
        hasText
    }

    // Keyed on the styled text, so this reruns when characters or their styles change, and a
    // style toggle also pushes new HTML through textCallback.
    LaunchedEffect(state.annotatedString) {
        // Blank means empty or whitespace only. For example, text of two spaces gives hasText
        // false, keeps any error showing, and still sends its HTML through textCallback. The
        // callback gets state.toHtml() rather than the plain text, and this effect only ever
        // clears the error, never sets it.
        val text = state.annotatedString.text
        setHasText(text.isNotBlank())
        textCallback(state.toHtml())
        setCharCount(text.length)
        if (text.isNotBlank()) {
            setShowError(false)
        }
    }

    // MaterialTheme.typography can only be read during composition, so the sizes are captured here
    // for the toggle lambdas, which are not composable. Each toggle applies a SpanStyle that
    // carries only a fontSize.
    val titleFontSize = MaterialTheme.typography.displaySmall.fontSize
    val subtitleFontSize = MaterialTheme.typography.titleLarge.fontSize

    // Keyed on Unit, so the label is loaded only when this composable enters composition, and
    // later changes to label do not reach the editor. A null label loads empty text.
    LaunchedEffect(Unit) {
        if (isHtml) {
            state.setHtml(label ?: "")
        } else {
            state.setText(label ?: "")
        }
    }

    // Provided below as LocalUriHandler for the toolbar and the editor. openUri has an empty body,
    // so a URI opened through this handler inside that scope does nothing. remember keeps one
    // instance across recompositions.
    val myUriHandler by remember {
        mutableStateOf(object : UriHandler {
            override fun openUri(uri: String) {
            }
        })
    }

    // The column itself takes no modifier. Size and placement come from modifier on the card and
    // outerModifier on the editor.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(
                1.dp,
                colorResource(if (showError && !hasText) R.color.error_red else R.color.whiteAlt)
            )
        ) {
            CompositionLocalProvider(LocalUriHandler provides myUriHandler) {
                // Each show flag maps to a toggle lambda or to null, and null hides that button.
                // Span toggles pass a SpanStyle with one property set, alignment uses paragraph
                // styles and the lists use their own toggles. Text colour always toggles red.
                EditorControls(
                    modifier = Modifier.padding(8.dp),
                    state = state,
                    enabled = showDividers,
                    onBold = if (showBold) { { state.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold)) } } else null,
                    onItalic = if (showItalic) { { state.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic)) } } else null,
                    onUnderline = if (showUnderline) { { state.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline)) } } else null,
                    onStrike = if (showStrike) { { state.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) } } else null,
                    onSuperscript = if (showSuperscript) { { state.toggleSpanStyle(SpanStyle(baselineShift = BaselineShift.Superscript)) } } else null,
                    onSubscript = if (showSubscript) { { state.toggleSpanStyle(SpanStyle(baselineShift = BaselineShift.Subscript)) } } else null,
                    onOrdered = if (showOrderedList) { { state.toggleOrderedList() } } else null,
                    onUnOrdered = if (showUnorderedList) { { state.toggleUnorderedList() } } else null,
                    onTitle = if (showTitle) { { state.toggleSpanStyle(SpanStyle(fontSize = titleFontSize)) } } else null,
                    onSubtitle = if (showSubtitle) { { state.toggleSpanStyle(SpanStyle(fontSize = subtitleFontSize)) } } else null,
                    onTextColor = if (showTextColor) { { state.toggleSpanStyle(SpanStyle(color = Color.Red)) } } else null,
                    onAlignLeft = if (showAlignStart) { { state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.Start)) } } else null,
                    onAlignRight = if (showAlignEnd) { { state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.End)) } } else null,
                    onAlignCenter = if (showAlignCenter) { { state.toggleParagraphStyle(ParagraphStyle(textAlign = TextAlign.Center)) } } else null
                )
                // initialValue is passed as maxLines, with null meaning no limit; for example, 3
                // caps the field at three lines.
                RichTextEditor(
                    state = state,
                    modifier = outerModifier,
                    label = content,
                    maxLines = initialValue ?: Int.MAX_VALUE
                )
            }
        }
        // This uses the same condition as the red border, so the border and the message appear and
        // clear together. The 8dp spacer only adds room under the message.
        if (showError && !hasText) {
            val errorMessage =
                getStringForLocale(context, R.string.thisFieldIsRequired, null)
            MstText(
                Modifier.padding(top = 4.dp),
                errorMessage,
                R.color.error_red,
                textAlign = TextAlign.Start,
                textType = TextType.SMALL_TEXT_REGULAR
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
