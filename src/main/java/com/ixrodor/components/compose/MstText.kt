/*
 * Draws a Material3 Text whose size, line height, weight and family come from a TextType through
 * four lookup functions keyed by the constant's ordinal. MstText first resolves its alias
 * parameters, then caps the style's font size, then draws either the annotated or the plain
 * string. For constants outside its listed groups, getFontFamily builds a variable regular font
 * whose weight comes from getFontWeight. getFontSize has entries only for ordinals 0 to 21, and
 * throws for any later constant, which stops composition.
 */
package com.ixrodor.components.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.ixrodor.nepal.R

import kotlin.NoWhenBranchMatchedException

@Composable
fun MstText(
    modifier: Modifier = Modifier,
    text: String = "",
    @ColorRes color: Int = R.color.blackAlt,
    fontStyle: Int = FontStyle.Normal.value,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    textType: TextType = TextType.BASE_TEXT_REGULAR,
    annotatedText: AnnotatedString? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    // Callers name the text, colour and style also value, textColor and type; these win when given.
    value: String? = null,
    @ColorRes textColor: Int? = null,
    type: TextType? = null,
    // Largest font size in sp; a style's larger size is brought down to it.
    maxFontSize: Int? = null,
    minLines: Int = 1,
    // Font family and weight drawn instead of the style's own when given.
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    // More names callers give the text, colour, style and line limit; these win when given.
    stringRes: String? = null,
    @ColorRes fontColor: Int? = null,
    @ColorRes colorId: Int? = null,
    @ColorRes colorRes: Int? = null,
    @ColorRes textColorResId: Int? = null,
    @ColorRes colorName: Int? = null,
    style: TextType? = null,
    maxLine: Int? = null,
) {
    // The first non-null value wins: value, then stringRes, then text. For example, value null and
    // stringRes "A" gives "A".
    val text = value ?: stringRes ?: text
    // The first non-null resource id is used, in the order written, so the plain color default
    // applies only when every alias is null.
    val color = textColor ?: fontColor ?: colorId ?: colorRes ?: textColorResId ?: colorName ?: color
    val textType = type ?: style ?: textType
    // maxLine replaces maxLines when it is given.
    val maxLines = maxLine ?: maxLines
    // With a null maxFontSize the cap is Int.MAX_VALUE, so the style's size stands. Ordinal 0 with
    // maxFontSize 20 gives min(32, 20) = 20sp. Line height is not capped, so it stays 40sp.
    val fontSize = minOf(getFontSize(textType), maxFontSize ?: Int.MAX_VALUE)
    // A null or empty annotatedText falls back to the resolved plain string. A non-empty
    // annotatedText is drawn instead, and the string parameters are ignored.
    if (annotatedText == null || annotatedText.isEmpty())
        Text(
            text = text,
            modifier = modifier,
            color = colorResource(id = color),
            fontSize = fontSize.sp,
            fontStyle = FontStyle(fontStyle),
            fontWeight = fontWeight ?: getFontWeight(textType),
            fontFamily = fontFamily ?: getFontFamily(textType),
            textAlign = textAlign,
            lineHeight = getLineHeight(textType).sp,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
    else Text(
        text = annotatedText,
        modifier = modifier,
        color = colorResource(id = color),
        fontSize = fontSize.sp,
        fontStyle = FontStyle(fontStyle),
        fontWeight = fontWeight ?: getFontWeight(textType),
        fontFamily = fontFamily ?: getFontFamily(textType),
        textAlign = textAlign,
        lineHeight = getLineHeight(textType).sp,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}


// The branches below are keyed by the declaration order of TextType.
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun getFontFamily(textType: TextType): FontFamily {
    // Any ordinal not listed, such as 21, takes the else branch. There, ordinal 21 gets W400 from
    // getFontWeight, so the regular font is set to weight 400.
    return when (textType.ordinal) {
        0, 1, 2, 3, 4, 8, 9, 11 -> FontFamily(Font(R.font.satoshi_bold))

        5, 6, 7, 10, 13, 16, 17 -> FontFamily(Font(R.font.satoshi_regular))

        12, 14, 15, 18, 19, 20 -> FontFamily(Font(R.font.satoshi_semibold))

        else -> FontFamily(
            Font(
                R.font.satoshi_regular,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(getFontWeight(textType).weight)
                )
            )
        )
    }

}

/**
 * FontWeight.Bold is W700, so the first two groups give the same weight 700. Every other ordinal
 * gets 400.
 */
fun getFontWeight(textType: TextType): FontWeight {
    return when (textType.ordinal) {
        0, 4, 9, 12, 15, 19 -> FontWeight.W700

        1, 2, 3, 8, 11, 14, 18 -> FontWeight.Bold

        else -> FontWeight.W400

    }
}

/**
 * Values are in sp. Ordinal 21 and any later ordinal get 18.
 */
fun getLineHeight(type: TextType): Int {
    return when (type.ordinal) {
        0 -> 40
        1, 2 -> 32
        3, 6, 7, 8, 9, 10, 18, 19, 20 -> 24

        4, 11, 12, 13 -> 20
        5, 14, 15, 16, 17 -> 16

        else -> 18
    }
}

/**
 * Values are in sp. An ordinal of 22 or more throws NoWhenBranchMatchedException.
 */
fun getFontSize(type: TextType): Int {
    return when (type.ordinal) {
        0 -> 32
        1 -> 24
        2, 7 -> 20
        3, 8, 9, 10, 18 -> 16

        4, 6, 11, 12, 13, 19 -> 14
        5, 14, 15, 16, 17, 20 -> 12
        21 -> 10

        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
@Preview
private fun MstTextPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only text and textType are set, so the blackAlt colour, start alignment and unlimited
        // lines come from the defaults.
        MstText(text = "ASD 0 1", textType = TextType.LARGE_TEXT_REGULAR)
    }
}
