package com.ixrodor.mstcompose.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.ExperimentalTextApi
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
    overflow: TextOverflow? = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    // Callers name the style either textType or type; type wins when given.
    type: TextType = textType,
    // Callers name the colour also textColor; it wins when given.
    @ColorRes textColor: Int? = null,
    // Alpha of the whole text, and alpha of its colour alone.
    alpha: Float = 1f,
    colorAlpha: Float = 1f,
    // Line height in em (times the font size); when null the style's own line height is kept,
    // multiplied by lineSpacing.
    lineHeight: Float? = null,
    lineSpacing: Float = 1f,
    isUnderline: Boolean = false,
    // Styled text shown instead of the plain text when given (annotatedText is its other name).
    annotatedString: AnnotatedString? = null,
    annotatedText: AnnotatedString? = null,
    // Other names callers give the overflow, the text and the colour; these win when given.
    textOverFlow: TextOverflow? = null,
    contentString: String? = null,
    @ColorRes img_Color: Int? = null,
    value: String? = null,
    textId: String? = null,
    textString: String? = null,
    data: String? = null,
    path: String? = null,
    @ColorRes colorId: Int? = null,
    @ColorRes colorCode: Int? = null,
    @ColorRes textColorId: Int? = null,
    textTextType: TextType? = null,
    fontType: TextType? = null,
    textStyle: TextType? = null,
    mstTextType: TextType? = null,
    lineLimit: Int? = null,
    textAlignment: TextAlign? = null,
    // Letter spacing in sp.
    letSpacing: Float? = null,
    // Font size in sp; when null the size follows textType.
    fontSize: Int? = null,
) {
    val type = textTextType ?: fontType ?: textStyle ?: mstTextType ?: type
    val textType = if (type == TextType.HEADLINE3) TextType.HEADLINE else type
    val color = textColor ?: img_Color ?: colorId ?: colorCode ?: textColorId ?: color
    val text = contentString ?: value ?: textId ?: textString ?: data ?: path ?: text
    val maxLines = lineLimit ?: maxLines
    val textAlign = textAlignment ?: textAlign
    val overflow = textOverFlow ?: overflow
    val annotated = annotatedString ?: annotatedText
    Text(
        /** TEXT **/
        text = annotated ?: AnnotatedString(text),
        /** MODIFIER **/
        modifier = modifier.alpha(alpha),
        /** COLOR **/
        color = colorResource(color).copy(alpha = colorResource(color).alpha * colorAlpha),
        /** FONT SIZE **/
        // Branches are keyed by the TextType declaration order.
        fontSize = (fontSize ?: when (textType.ordinal) {
            // Without a fontSize, any ordinal above 20 throws NoWhenBranchMatchedException, so a
            // TextType entry appended after the 21st fails at composition.
            0 -> 32
            1 -> 24
            2, 7 -> 20
            3, 8, 9, 10, 18 -> 16
            4, 6, 11, 12, 13, 19 -> 14
            5, 14, 15, 16, 17, 20 -> 12
            else -> throw NoWhenBranchMatchedException()
        }).sp,
        /** FONT STYLE **/
        fontStyle = FontStyle(fontStyle),
        /** FONT WEIGHT **/
        fontWeight = getFontWeight(textType),
        /** FONT FAMILY **/
        fontFamily = getFontFamily(textType),
        /** TEXT ALIGNMENT **/
        textAlign = textAlign,
        /** LINE HEIGHT **/
        lineHeight = when (textType.ordinal) {
            // Unlike font size, unmatched ordinals fall back to 18sp rather than throwing. Ordinal
            // 2 gets 20sp text on a 32sp line.
            0 -> 40
            1, 2 -> 32
            3, 6, 7, 8, 9, 10, 18, 19, 20 -> 24
            4, 11, 12, 13 -> 20
            5, 14, 15, 16, 17 -> 16
            else -> 18
        }.sp.let { lineHeight?.em ?: (it * lineSpacing) },
        letterSpacing = letSpacing?.sp ?: TextUnit.Unspecified,
        textDecoration = if (isUnderline) TextDecoration.Underline else null,
        /** TEXT OVERFLOW **/
        overflow = overflow!!,
        /** MAXLINE **/
        maxLines = maxLines,
        /** ONLAYOUT **/
        onTextLayout = onTextLayout
    )
}

// Branches are keyed by the TextType declaration order.
@OptIn(ExperimentalTextApi::class)
fun getFontFamily(textType: TextType): FontFamily {
    return when (textType.ordinal) {
        0, 1, 2, 3, 4, 8, 9, 11 -> {
            // The font file is chosen apart from getFontWeight: ordinal 12 loads the semibold file
            // but is drawn with FontWeight.Bold.
            FontFamily(Font(R.font.satoshi_bold))
        }

        5, 6, 7, 10, 13, 16, 17 -> {
            FontFamily(Font(R.font.satoshi_regular))
        }

        12, 14, 15, 18, 19, 20 -> {
            FontFamily(Font(R.font.satoshi_semibold))
        }

        else -> {
            // Ordinals 0 to 20 are all matched above, so only later entries reach this. They get
            // weight Normal, a variation weight of 400.
            FontFamily(
                Font(
                    R.font.satoshi_regular,
                    variationSettings = FontVariation.Settings(
                        FontVariation.weight(getFontWeight(textType).weight)
                    )
                )
            )
        }
    }
}

// Branches are keyed by the TextType declaration order.
fun getFontWeight(textType: TextType): FontWeight {
    // Reordering TextType silently moves weights between entries.
    return when (textType.ordinal) {
        0, 4, 9, 12, 15, 19 -> FontWeight.Bold

        1, 2, 3, 8, 11, 14, 18 -> FontWeight.SemiBold

        else -> FontWeight.Normal
    }
}

@Preview(showBackground = false, backgroundColor = 0x00ffffff)
@Composable
fun MstTextPreview() {
    Column(

    ) {
        MstText(text = "ASD", textType = TextType.TITLE1)

    }
}
