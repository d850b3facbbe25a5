/*
 * Builds the app's button family in Jetpack Compose. Each variant sets an MstButtonStyle's size,
 * text size and colours, and some variants also change colours for the disabled state. Each then
 * hands off to MstComposeButton. MstComposeButton picks a Material3 OutlinedButton or a filled
 * Button from isOutline, sizes it from style.dimension and passes the label and icon to
 * MstButtonContent. outlinedButtonStyle and secondaryButtonStyle supply shared colour sets, which
 * the outlined, secondary and large secondary variants resize. Styles are mutable, so the order of
 * assignments after construction decides which colours end up on the border and the fill.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ixrodor.mstcompose.components.ButtonDimension
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNull

@Composable
fun MstSmallButton(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null
) {
    // Only the size and text size are set here, so every colour comes from MstButtonStyle's
    // defaults.
    val style = MstButtonStyle(
        dimension = ButtonDimension.SMALL.size,
        textSize = 12
    )
    // A disabled button takes its border colour from the disabled background
    if (!enabled) {
        style.strokeColor = style.backgroundColorDisabled
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_SMALL
    )
}

/**
 * This medium primary button also accepts alternative parameter names. Every parameter has a
 * default, so MstButton() alone renders a button with empty text and a click that does nothing.
 */
@Composable
fun MstButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null,
    textType: TextType = TextType.BUTTON_TEXT_REGULAR,
    // Other names callers give the icon, the full width flag, the text and the click handler;
    // these win when given.
    iconDrawableStyle: IconDrawableStyle? = null,
    painterResId: IconDrawableStyle? = null,
    isFullWidth: Boolean? = null,
    defaultTextValue: String? = null,
    onButtonClicked: (() -> Unit)? = null
) {
    // Precedence runs left to right. With iconDrawableStyle = A and painterResId = B, A is used,
    // and iconStyle applies only when both aliases are null.
    val iconStyle = iconDrawableStyle ?: painterResId ?: iconStyle
    // Only null falls through, so isFullWidth = false overrides fillWidth = true.
    val fillWidth = isFullWidth ?: fillWidth
    val text = defaultTextValue ?: text
    val onClick = onButtonClicked ?: onClick
    val style = MstButtonStyle(
        dimension = ButtonDimension.MEDIUM.size,
        textSize = 14
    )
    if (!enabled) {
        style.strokeColor = style.backgroundColorDisabled
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = textType
    )
}

@Composable
fun MstSmallOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null
) {
    // outlinedButtonStyle() builds a new instance on each call, so apply changes only this
    // button's copy.
    val style = outlinedButtonStyle().apply {
        dimension = ButtonDimension.SMALL.size
        textSize = 12
    }
    // Outlined variants colour the disabled border with textColorDisabled (silver500 from
    // outlinedButtonStyle). Their backgroundColorDisabled is white, which would hide the border on
    // the white container.
    if (!enabled) {
        style.strokeColor = style.textColorDisabled
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        isOutline = true,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_SMALL
    )
}

/**
 * No textType is passed on, so MstComposeButton's default, BUTTON_TEXT_REGULAR, applies to this
 * medium outlined button.
 */
@Composable
fun MstOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null,
    buttonStyle: MstButtonStyle? = null
) {
    // A supplied buttonStyle is used as it is and then changed in place. Its dimension and
    // textSize, and when disabled its strokeColor, are overwritten on the caller's object, so the
    // values the caller set in those fields never reach the button.
    val style = if (buttonStyle.isNotNull()) buttonStyle!! else outlinedButtonStyle()
    style.dimension = ButtonDimension.MEDIUM.size
    style.textSize = 14
    if (!enabled) {
        style.strokeColor = style.textColorDisabled
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        isOutline = true,
        iconStyle = iconStyle,
        fillWidth = fillWidth
    )
}

@Composable
fun MstSmallSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    fillWidth: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null
) {
    // Secondary variants leave strokeColor unchanged when disabled. The border therefore stays
    // blueButtonBackground while the fill switches to dimmedDivider.
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = secondaryButtonStyle().apply {
            dimension = ButtonDimension.SMALL.size
            textSize = 12
        },
        enabled = enabled,
        isOutline = false,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_SMALL
    )
}

@Composable
fun MstSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null
) {
    // This is the medium counterpart of MstSmallSecondaryButton. textType is not passed, so
    // BUTTON_TEXT_REGULAR is used.
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = secondaryButtonStyle().apply {
            dimension = ButtonDimension.MEDIUM.size
            textSize = 14
        },
        enabled = enabled,
        isOutline = false,
        iconStyle = iconStyle,
        fillWidth = fillWidth
    )
}

@Composable
fun MstLargeButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    fillWidth: Boolean = false,
    iconStyle: IconDrawableStyle? = null
) {
    // Like the other primary buttons, this starts from MstButtonStyle's default colours, here at
    // LARGE size with text size 16.
    val style = MstButtonStyle(
        dimension = ButtonDimension.LARGE.size,
        textSize = 16
    )
    if (!enabled) {
        style.strokeColor = style.backgroundColorDisabled
        // Order matters: the border takes the style's default disabled background first, and only
        // then is backgroundColorDisabled replaced. Swapping these lines would give the border
        // primaryButtonDisabled instead.
        style.backgroundColorDisabled = R.color.primaryButtonDisabled
        // When disabled, only the large primary button also switches its text to white on
        // primaryButtonDisabled. The small and medium primary buttons keep the style's default
        // disabled fill and text colours.
        style.textColorDisabled = R.color.white
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_LARGE
    )
}

@Composable
fun MstLargeSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    fillWidth: Boolean = false,
    iconStyle: IconDrawableStyle? = null
) {
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = secondaryButtonStyle().apply {
            dimension = ButtonDimension.LARGE.size
            textSize = 16
        },
        enabled = enabled,
        isOutline = false,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_LARGE
    )
}

@Composable
fun MstLargeOutlinedButton(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = null
) {
    // The large outlined button follows the same steps as MstSmallOutlinedButton, differing only
    // in dimension, text size and textType.
    val style = outlinedButtonStyle().apply {
        dimension = ButtonDimension.LARGE.size
        textSize = 16
    }
    if (!enabled) {
        style.strokeColor = style.textColorDisabled
    }
    MstComposeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        style = style,
        enabled = enabled,
        isOutline = true,
        iconStyle = iconStyle,
        fillWidth = fillWidth,
        textType = TextType.BUTTON_TEXT_LARGE
    )
}

/**
 * This button's defaults differ from the other variants: it fills the width and shows the white
 * trash icon unless the caller passes fillWidth = false or iconStyle = null.
 */
@Composable
fun MstDangerButton(
    modifier: Modifier = Modifier,
    text: String,
    fillWidth: Boolean = true,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconStyle: IconDrawableStyle? = IconDrawableStyle(R.drawable.ic_white_trash)
) = MstComposeButton(
    modifier = modifier,
    text = text,
    onClick = onClick,
    style = MstButtonStyle(
        backgroundColor = R.color.danger,
        backgroundColorPressed = R.color.danger,
        backgroundColorDisabled = R.color.dangerDisabled,
        textColor = R.color.white,
        textColorDisabled = R.color.white,
        strokeColor = R.color.danger
    ).apply {
        // Colours come from the constructor and size is set afterwards. strokeColor equals
        // backgroundColor and is not changed when disabled, so a disabled danger button shows a
        // danger-coloured border around the dangerDisabled fill.
        dimension = ButtonDimension.MEDIUM.size
        textSize = 14
    },
    enabled = enabled,
    isOutline = false,
    iconStyle = iconStyle,
    fillWidth = fillWidth,
    textType = TextType.BUTTON_TEXT_REGULAR
)

/**
 * Every variant ends here. The button's own modifier is built from scratch, so its size depends
 * only on fillWidth and style.dimension, never on the caller's modifier.
 */
@Composable
fun MstComposeButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: MstButtonStyle = MstButtonStyle(),
    enabled: Boolean = true,
    isOutline: Boolean = false,
    iconStyle: IconDrawableStyle? = null,
    fillWidth: Boolean = false,
    textType: TextType? = TextType.BUTTON_TEXT_REGULAR
) {
    // dimension is read as (width, height) in dp. For example, a Pair(120, 40) gives a 120×40 dp
    // button. fillMaxWidth comes first: after the fixed size it kept the fixed width.
    val buttonModifier = Modifier
        .let {
            if (fillWidth) {
                it.fillMaxWidth()
            } else {
                it
            }
        }
        .size(
            width = style.dimension.first.dp,
            height = style.dimension.second.dp
        )
    // The caller's modifier goes on the wrapping Box rather than on the Button. Padding or
    // alignment from callers therefore positions the Box, and the Button sits inside it.
    Box(modifier = modifier) {
        if (isOutline) {
            // In the outlined branch the container is always white, and disabledContainerColor is
            // left to Material's default. The style's backgroundColor and backgroundColorDisabled
            // are not used here; only strokeWidth and strokeColor shape the border.
            OutlinedButton(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.white)
                ),
                border = BorderStroke(style.strokeWidth.dp, colorResource(style.strokeColor))
            ) {
                MstButtonContent(
                    style = style,
                    isEnabled = enabled,
                    iconStyle = iconStyle,
                    textType = textType,
                    text = text
                )
            }
        } else {
            // Filled buttons always draw a border. The shipped styles set strokeColor to the
            // background colour, so it only shows when the two differ, as when disabled.
            val border = BorderStroke(style.strokeWidth.dp, colorResource(style.strokeColor))
            // In the filled branch, the enabled and disabled fills come from style.backgroundColor
            // and style.backgroundColorDisabled. Button switches between them according to
            // enabled.
            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(style.backgroundColor),
                    disabledContainerColor = colorResource(style.backgroundColorDisabled)
                ),
                border = border
            ) {
                MstButtonContent(
                    style = style,
                    isEnabled = enabled,
                    iconStyle = iconStyle,
                    textType = textType,
                    text = text
                )
            }
        }
    }
}

/**
 * This colour set serves outlined buttons: white in every background state, primary for text and
 * border, and silver500 for disabled text. Callers set dimension and textSize on the returned
 * instance.
 */
fun outlinedButtonStyle() = MstButtonStyle(
    backgroundColor = R.color.white,
    backgroundColorPressed = R.color.white,
    backgroundColorDisabled = R.color.white,
    textColor = R.color.primary,
    textColorDisabled = R.color.silver500,
    strokeColor = R.color.primary
)

/**
 * This colour set serves secondary buttons. strokeColor matches backgroundColor, so the
 * always-drawn border blends into the fill while the button is enabled.
 */
fun secondaryButtonStyle() = MstButtonStyle(
    backgroundColor = R.color.blueButtonBackground,
    backgroundColorPressed = R.color.blueButtonPressedBackground,
    backgroundColorDisabled = R.color.dimmedDivider,
    textColor = R.color.secondary,
    textColorDisabled = R.color.silver500,
    strokeColor = R.color.blueButtonBackground
)
