/*
 * Builds the app's Compose buttons on top of MstComposeButton, which draws a Material 3 Button or
 * OutlinedButton from an MstButtonStyle holding colour resource ids, a width-and-height pair in dp
 * and a border width. Most variants start from a new MstButtonStyle or one of the three style
 * factories at the end. They then change it in an apply block, setting size and text size and, for
 * disabled buttons, the border or disabled colours. Because the style is mutable, each variant
 * changes a fresh or copied instance. MstIconButton draws a tinted icon on a circle, and
 * MstTextButton draws clickable text or falls back to MstButton.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.utils.isNotEmpty
import com.ixrodor.nepal.R

/**
 * For each aliased pair the first name wins when it is non-null: title over text, click over
 * onClick, isLoading over loading, isEnabled over enabled, containerColor over backgroundColor,
 * and contentColor or borderColor over buttonColor. Only non-null values overwrite the style's
 * defaults. The border width is cut to whole dp, so 1.5.dp becomes 1 and 0.5.dp becomes 0, which
 * draws no visible border. Because outlined is never passed, this always takes the filled path.
 */
@Composable
fun MstButton(
    modifier: Modifier = Modifier, text: String = "", onClick: () -> Unit = {},
    fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false, maxLines: Int = 3,
    iconStyle: IconDrawableStyle? = null, padding: PaddingValues? = null,
    // Colour resources of the fill (containerColor, or backgroundColor), the fill when disabled,
    // the label (contentColor) and the border (borderColor); buttonColor colours label and border.
    containerColor: Int? = null, contentColor: Int? = null, borderColor: Int? = null,
    backgroundColor: Int? = null, disabledColor: Int? = null, buttonColor: Int? = null,
    // Border width (filledBorderWidth is its other name).
    strokeWidth: Dp? = null, filledBorderWidth: Dp? = null,
    isFullRounded: Boolean = false,
    // Other names callers give the text, the loading and enabled flags and the click handler.
    title: String? = null, isLoading: Boolean? = null, isEnabled: Boolean? = null,
    click: (() -> Unit)? = null
) = MstComposeButton(
    modifier = modifier, text = title ?: text, onClick = click ?: onClick, loading = isLoading ?: loading,
    shape = if (isFullRounded) CircleShape else ButtonDefaults.shape,
    style = MstButtonStyle(dimension = ButtonDimension.MEDIUM.size, textSize = 14).apply {
        (containerColor ?: backgroundColor)?.let { this.backgroundColor = it }
        // This runs before the disabled check below, so a custom disabledColor also becomes the
        // border colour of a disabled button.
        disabledColor?.let { backgroundColorDisabled = it }
        (contentColor ?: buttonColor)?.let { textColor = it }
        (borderColor ?: buttonColor)?.let { strokeColor = it }
        (strokeWidth ?: filledBorderWidth)?.let { this.strokeWidth = it.value.toInt() }
        // This reads the same resolved flag that is passed as enabled. With isEnabled = false and
        // enabled = true the button is disabled and its border takes backgroundColorDisabled.
        if (!(isEnabled ?: enabled)) {
            strokeColor = backgroundColorDisabled
        }
    }, enabled = isEnabled ?: enabled, iconStyle = iconStyle, fullWidth = fullWidth, maxLines = maxLines,
    textType = TextType.BUTTON_TEXT_REGULAR, padding = padding
)

/**
 * Normal, pressed and disabled fill share one colour, so when disabled only the label changes,
 * from secondary to white. strokeWidth 0 gives a zero-width border, so its colour never shows.
 * With fullWidth, the default, it fills the width at 32 dp high; otherwise it is 76 by 32 dp.
 */
@Composable
fun MstAddButton(
    modifier: Modifier = Modifier, text: String, fullWidth: Boolean = true,
    onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false
) = MstComposeButton(
    modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth, textType = TextType.BUTTON_TEXT_REGULAR,
    style = MstButtonStyle(
        backgroundColor = R.color.secondaryButton,
        backgroundColorPressed = R.color.secondaryButton,
        backgroundColorDisabled = R.color.secondaryButton,
        textColor = R.color.secondary,
        textColorDisabled = R.color.white,
        textSize = 12,
        dimension = Pair(76, 32),
        strokeWidth = 0,
        strokeColor = R.color.removeBackground
    )
)

/**
 * This draws the danger colour on removeBackground with a border of the same colour as the fill.
 * strokeWidth keeps the MstButtonStyle default, and fullWidth defaults to true.
 */
@Composable
fun MstRemoveButton(
    modifier: Modifier = Modifier, text: String, fullWidth: Boolean = true,
    onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false
) = MstComposeButton(
    modifier = modifier, text = text, onClick = onClick, loading = loading, textType = TextType.BUTTON_TEXT_REGULAR,
    style = MstButtonStyle(
        backgroundColor = R.color.removeBackground,
        backgroundColorPressed = R.color.removeBackground,
        backgroundColorDisabled = R.color.removeBackground,
        textColor = R.color.danger,
        textColorDisabled = R.color.white,
        textSize = 12,
        dimension = Pair(76, 32),
        strokeColor = R.color.removeBackground
    ), enabled = enabled, outlined = false, fullWidth = fullWidth
)

/**
 * A buttonStyle that passes isNotEmpty is copied before the apply block, so the changes below land
 * on the copy; otherwise a new outlinedButtonStyle() is used.
 */
@Composable
fun MstOutlinedButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
    fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false, iconStyle: IconDrawableStyle? = null,
    buttonStyle: MstButtonStyle? = null, maxLines: Int = 3, padding: PaddingValues? = null
) = MstComposeButton(
    modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    outlined = true, fullWidth = fullWidth, maxLines = maxLines, textType = TextType.BUTTON_TEXT_REGULAR,
    iconStyle = iconStyle,
    style = (buttonStyle.takeIf { it.isNotEmpty() }?.copy() ?: outlinedButtonStyle()).apply {
        // This always replaces the passed style's size and text size, so callers can set colours
        // here but not dimensions.
        dimension = ButtonDimension.MEDIUM.size
        textSize = 14
        // MstComposeButton colours an enabled outlined label with strokeColor. Giving the disabled
        // border the disabled text colour keeps border and label alike.
        if (!enabled) {
            strokeColor = textColorDisabled
        }
    }, padding = padding
)

/**
 * The caller's modifier sizes and places the outer Box, while the button gets either the style's
 * fixed size or the full width. Outlined buttons always get a white container whatever
 * style.backgroundColor holds. Filled buttons take backgroundColor and backgroundColorDisabled.
 * Both paths put the optional icon before the label and fall back to Material's ContentPadding
 * when padding is null.
 */
@Composable
fun MstComposeButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
    style: MstButtonStyle = MstButtonStyle(), enabled: Boolean = true, loading: Boolean = false, outlined: Boolean = false,
    iconStyle: IconDrawableStyle? = null, fullWidth: Boolean = false, maxLines: Int = 3,
    textType: TextType = TextType.BUTTON_TEXT_REGULAR, padding: PaddingValues? = null,
    shape: Shape = ButtonDefaults.shape
) {
    // The dimension pair is width then height in dp, so Pair(76, 32) gives a 76 by 32 dp button.
    val sizeModifier = Modifier.size(
        width = style.dimension.first.dp,
        height = style.dimension.second.dp
    )
    // A full-width button takes the width it is given at the fixed height (fillMaxWidth after the
    // fixed size kept it at the fixed width, where a label such as Disconnect wrapped); the
    // caller's modifier goes on the outer Box, not on the button.
    val buttonModifier = if (fullWidth) Modifier.fillMaxWidth().height(style.dimension.second.dp) else sizeModifier
    Box(modifier = modifier) {
        if (outlined) {
            // Here the enabled label colour comes from strokeColor, not textColor, so the label
            // follows the border.
            OutlinedButton(onClick = onClick,
                modifier = buttonModifier, enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.white)),
                border = BorderStroke(style.strokeWidth.dp, colorResource(id = style.strokeColor)),
                contentPadding = padding ?: ButtonDefaults.ContentPadding,
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        iconStyle?.let {
                            MstIcon(iconStyle = it, modifier = Modifier.padding(end = 4.dp))
                        }
                        // While loading, a 16 dp spinner replaces the label but the icon stays.
                        // enabled is left unchanged, so onClick still fires during loading.
                        if (loading) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp) else MstText(
                            text = text, textType = textType,
                            color = if (enabled) style.strokeColor else style.textColorDisabled,
                            maxLines = maxLines
                        )
                    }
                })
        } else {
            // The border is drawn at strokeWidth on filled buttons too, so a strokeColor that
            // differs from the fill shows as a ring.
            Button(
                onClick = onClick, modifier = buttonModifier, enabled = enabled,
                shape = shape,
                elevation = ButtonDefaults.buttonElevation(),
                border = BorderStroke(style.strokeWidth.dp, colorResource(id = style.strokeColor)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = style.backgroundColor),
                    disabledContainerColor = colorResource(id = style.backgroundColorDisabled)
                ),
                contentPadding = padding ?: ButtonDefaults.ContentPadding,
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        iconStyle?.let {
                            MstIcon(iconStyle = it, modifier = Modifier.padding(end = 4.dp))
                        }
                        // The label is coloured textColor when enabled and textColorDisabled
                        // otherwise; the container switches between the two background colours the
                        // same way.
                        if (loading) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp) else MstText(
                            text = text, textType = textType,
                            color = if (enabled) style.textColor else style.textColorDisabled,
                            maxLines = maxLines
                        )
                    }
                })
        }
    }
}

/**
 * iconSize is a dimension resource id, resolved through dimensionResource. The caller's modifier
 * comes first; then fillMaxSize().wrapContentSize() takes the space given and centres the button
 * at its own size, with the circle background drawn at that size. remember(onClick) keeps the
 * wrapping lambda until a different onClick instance arrives. A null contentDescription leaves the
 * icon unlabelled for accessibility services.
 */
@Composable
fun MstIconButton(backgroundColor: Int = R.color.white, iconRes: Int = R.drawable.ic_friends,
                  iconSize: Int = R.dimen.padding305, tint: Int = R.color.blue,
                  onClick: () -> Unit, modifier: Modifier
) = IconButton(
    onClick = remember(onClick) { { onClick() } },
    modifier = modifier.then(
        Modifier.fillMaxSize().wrapContentSize()
            .background(colorResource(id = backgroundColor), CircleShape)
    ), content = {
        Icon(
            painter = painterResource(id = iconRes), contentDescription = null,
            tint = colorResource(id = tint),
            modifier = Modifier.size(dimensionResource(id = iconSize))
        )
    })

/**
 * This uses the default MstButtonStyle colours; only the size, the text size and the disabled
 * border are set.
 */
@Composable
fun MstSmallButton(modifier: Modifier = Modifier, fullWidth: Boolean = false, text: String,
                   onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false,
                   iconStyle: IconDrawableStyle? = null
) = MstComposeButton(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth, iconStyle = iconStyle,
    style = MstButtonStyle(dimension = ButtonDimension.SMALL.size, textSize = 12).apply {
        // When disabled, the border takes the disabled fill colour, so it merges into the fill.
        if (!enabled) {
            strokeColor = backgroundColorDisabled
        }
    },
    textType = TextType.BUTTON_TEXT_SMALL
)

/**
 * No disabled border is set here, so a disabled button keeps the blueButtonBackground border
 * around its dimmedDivider fill.
 */
@Composable
fun MstSmallSecondaryButton(modifier: Modifier = Modifier, text: String, fullWidth: Boolean = false,
                            onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false,
                            iconStyle: IconDrawableStyle? = null
) = MstComposeButton(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth,
    style = secondaryButtonStyle().apply { dimension = ButtonDimension.SMALL.size; textSize = 12 },
    textType = TextType.BUTTON_TEXT_SMALL, iconStyle = iconStyle
)

/**
 * Uses the secondary colours at the LARGE size with 16 sp-sized text and BUTTON_TEXT_LARGE. The
 * disabled border stays as in the small variant.
 */
@Composable
fun MstLargeSecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
                            enabled: Boolean = true, loading: Boolean = false, fullWidth: Boolean = false,
                            iconStyle: IconDrawableStyle? = null
) = MstComposeButton(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth, iconStyle = iconStyle,
    style = secondaryButtonStyle().apply { dimension = ButtonDimension.LARGE.size; textSize = 16 }, textType = TextType.BUTTON_TEXT_LARGE)

/**
 * The MEDIUM size with text size 14 and BUTTON_TEXT_REGULAR matches the medium size used by
 * MstButton and MstOutlinedButton.
 */
@Composable
fun MstSecondaryButton(modifier: Modifier = Modifier, text: String,
                       onClick: () -> Unit, fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false,
                       iconStyle: IconDrawableStyle? = null
) = MstComposeButton(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth,
    style = secondaryButtonStyle().apply { dimension = ButtonDimension.MEDIUM.size; textSize = 14 },
    textType = TextType.BUTTON_TEXT_REGULAR, iconStyle = iconStyle
)

@Composable
fun MstSmallOutlinedButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
                           fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false,
                           iconStyle: IconDrawableStyle? = null) = MstComposeButton(
    modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled, fullWidth = fullWidth,
    style = outlinedButtonStyle().apply {
        dimension = ButtonDimension.SMALL.size; textSize = 12
        // When disabled, the border becomes silver500 from outlinedButtonStyle, the same colour as
        // the disabled label.
        if (!enabled) {
            strokeColor = textColorDisabled
        }
    },
    textType = TextType.BUTTON_TEXT_SMALL,
    outlined = true, iconStyle = iconStyle
)

@Composable
fun MstLargeOutlinedButton(modifier: Modifier = Modifier, fullWidth: Boolean = false, text: String,
                           onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false,
                           iconStyle: IconDrawableStyle? = null) = MstComposeButton(
    modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled, fullWidth = fullWidth,
    style = outlinedButtonStyle().apply {
        // This is the same disabled handling as the small outlined button, only at the LARGE size.
        dimension = ButtonDimension.LARGE.size; textSize = 16
        if (!enabled) {
            strokeColor = textColorDisabled
        }
    },
    textType = TextType.BUTTON_TEXT_LARGE, iconStyle = iconStyle,
    outlined = true
)

@Composable
fun MstLargeButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
                   enabled: Boolean = true, loading: Boolean = false, fullWidth: Boolean = false,
                   iconStyle: IconDrawableStyle? = null
) = MstComposeButton(modifier = modifier, text = text, onClick = onClick, loading = loading, enabled = enabled,
    fullWidth = fullWidth,
    style = MstButtonStyle(dimension = ButtonDimension.LARGE.size, textSize = 16).apply {
        // Order matters here: the border first takes the default disabled fill. Then the fill is
        // replaced with primaryButtonDisabled, so the border keeps the earlier colour. The label
        // turns white.
        if (!enabled) {
            strokeColor = backgroundColorDisabled
            backgroundColorDisabled = R.color.primaryButtonDisabled
            textColorDisabled = R.color.white
        }
    },
    textType = TextType.BUTTON_TEXT_LARGE, iconStyle = iconStyle)

/**
 * The default buttonStyle argument is evaluated on each call, so every call gets a fresh
 * dangerButtonStyle. Traced when disabled: the border becomes dangerDisabled, the fill becomes
 * primaryButtonDisabled and the label becomes white. Pass iconStyle = null to drop the default
 * trash icon.
 */
@Composable
fun MstDangerButton(
    modifier: Modifier = Modifier, text: String, fullWidth: Boolean = true,
    onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false,
    buttonStyle: MstButtonStyle? = dangerButtonStyle(),
    iconStyle: IconDrawableStyle? = IconDrawableStyle(R.drawable.ic_white_trash),
    maxLines: Int = 3, padding: PaddingValues? = null
) {
    // This local name shadows the parameter, so every later line reads the copy.
    val buttonStyle = buttonStyle?.copy()
    if (!enabled) {
        // Order matters: the stroke takes the old disabled background before the next line
        // replaces it. A null buttonStyle throws here when disabled, and at the call below in
        // every case. A style passed in is copied above, so the change stays off that instance.
        buttonStyle?.strokeColor = buttonStyle?.backgroundColorDisabled!!
        buttonStyle?.backgroundColorDisabled = R.color.primaryButtonDisabled
        buttonStyle?.textColorDisabled = R.color.white
    }
    // outlined = false, so this always draws the filled button.
    MstComposeButton(
        modifier = modifier, text = text, onClick = onClick, loading = loading, style = buttonStyle!!,
        enabled = enabled, outlined = false, iconStyle = iconStyle, fullWidth = fullWidth,
        maxLines = maxLines, textType = TextType.BUTTON_TEXT_REGULAR, padding = padding
    )
}

/**
 * With isTextButton true, clickable comes before the padding in the chain, so taps on the padding
 * area also count. With false, textType and textColor are ignored and MstButton draws its default
 * medium style.
 */
@Composable
fun MstTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
                  textType: TextType = TextType.BUTTON_TEXT_REGULAR,
                  textColor: Int = R.color.white,
                  // With isTextButton false it is drawn as a plain MstButton; padding goes around the text.
                  isTextButton: Boolean = true, padding: PaddingValues? = null
) = if (!isTextButton) MstButton(modifier = modifier, text = text, onClick = onClick, padding = padding) else MstText(
    modifier = modifier.clickable(onClick = remember(onClick) { { onClick() } }).then(padding?.let { Modifier.padding(it) } ?: Modifier), text = text,
    textType = textType, color = textColor
)

/**
 * Each call builds a new style, so a variant that changes it in apply affects only its own button.
 * The border matches the fill, and the label stays white whether enabled or not.
 */
fun dangerButtonStyle() = MstButtonStyle(
    backgroundColor = R.color.danger,
    backgroundColorPressed = R.color.danger,
    backgroundColorDisabled = R.color.dangerDisabled,
    textColor = R.color.white,
    textColorDisabled = R.color.white,
    strokeColor = R.color.danger,
)

/**
 * The fill is white in every state, with a primary-coloured border and label. silver500 is the
 * disabled label colour, which the outlined variants also copy into the border when disabled.
 */
fun outlinedButtonStyle() = MstButtonStyle(
    backgroundColor = R.color.white,
    backgroundColorPressed = R.color.white,
    backgroundColorDisabled = R.color.white,
    textColor = R.color.primary,
    textColorDisabled = R.color.silver500,
    strokeColor = R.color.primary,
)

/**
 * The border uses the fill colour, so it blends in. None of the secondary variants change the
 * border when disabled.
 */
fun secondaryButtonStyle() = MstButtonStyle(
    backgroundColor = R.color.blueButtonBackground,
    backgroundColorPressed = R.color.blueButtonPressedBackground,
    backgroundColorDisabled = R.color.dimmedDivider,
    textColor = R.color.secondary,
    textColorDisabled = R.color.silver500,
    strokeColor = R.color.blueButtonBackground,
)
