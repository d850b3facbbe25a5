/*
 * Maps the app's lower-case button calls onto the Mst*Button composables, renaming arguments and
 * filling defaults so existing call sites keep compiling. Label and click parameters are chained
 * through default values: a later parameter defaults to an earlier one, so a caller may set
 * either, and when both are set the later one wins. Nothing is drawn here; each function forwards
 * once to its Mst*Button, and paddingValues arrives there as padding.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrodor.nepal.R

/*
 * The lower-case button names the app calls (mstButton, mstLargeButton, ...). Each draws the
 * matching Mst*Button of MstButtonKt.kt; the label and click may be passed under the names the
 * callers use (text/buttonText/title/label, onClick/onPress/buttonClick).
 */

@Composable
fun mstButton(
    modifier: Modifier = Modifier, buttonText: String = "", text: String = buttonText,
    fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false,
    iconStyle: IconDrawableStyle? = null, paddingValues: PaddingValues? = null,
    onPress: () -> Unit = {}, onClick: () -> Unit = onPress
) = MstButton(
    modifier = modifier, text = text, onClick = onClick, fullWidth = fullWidth, enabled = enabled,
    loading = loading, iconStyle = iconStyle, padding = paddingValues
)

/**
 * Same chain as mstButton, with the click named buttonClick. mstOutlinedButton(buttonText =
 * "Edit", buttonClick = f) draws "Edit" and calls f, while an explicit text or onClick overrides
 * each.
 */
@Composable
fun mstOutlinedButton(
    modifier: Modifier = Modifier, buttonText: String = "", text: String = buttonText,
    fullWidth: Boolean = false, enabled: Boolean = true, loading: Boolean = false,
    iconStyle: IconDrawableStyle? = null, paddingValues: PaddingValues? = null,
    buttonClick: () -> Unit = {}, onClick: () -> Unit = buttonClick
) = MstOutlinedButton(
    modifier = modifier, text = text, onClick = onClick, fullWidth = fullWidth, enabled = enabled,
    loading = loading, iconStyle = iconStyle, padding = paddingValues
)

/**
 * Unlike the others, this button is full width by default and shows the white trash icon. A null
 * buttonState falls back to dangerButtonStyle(), and style = null removes the icon.
 */
@Composable
fun mstDangerButton(
    modifier: Modifier = Modifier, buttonText: String = "", text: String = buttonText,
    fullWidth: Boolean = true, enabled: Boolean = true, loading: Boolean = false,
    style: IconDrawableStyle? = IconDrawableStyle(R.drawable.ic_white_trash),
    buttonState: MstButtonStyle? = null, paddingValues: PaddingValues? = null,
    buttonClick: () -> Unit = {}, onClick: () -> Unit = buttonClick
) = MstDangerButton(
    modifier = modifier, text = text, onClick = onClick, fullWidth = fullWidth, enabled = enabled,
    loading = loading, iconStyle = style, buttonStyle = buttonState ?: dangerButtonStyle(),
    padding = paddingValues
)

/**
 * The label resolves from title, then text, then label: mstLargeButton(title = "Next") shows
 * "Next", and adding label = "Go" shows "Go". enabled follows isValid unless set, so a form can
 * pass its validity straight in; iconStyle likewise defaults to leadingIcon.
 */
@Composable
fun mstLargeButton(
    modifier: Modifier = Modifier, title: String = "", text: String = title, label: String = text,
    isValid: Boolean = true, enabled: Boolean = isValid, loading: Boolean = false,
    fullWidth: Boolean = false, leadingIcon: IconDrawableStyle? = null,
    iconStyle: IconDrawableStyle? = leadingIcon, onClick: () -> Unit
) = MstLargeButton(
    modifier = modifier, text = label, onClick = onClick, enabled = enabled, loading = loading,
    fullWidth = fullWidth, iconStyle = iconStyle
)

/**
 * Here and in the next three functions the arguments pass to the Mst* button one to one under the
 * same names; only the function name changes.
 */
@Composable
fun mstSmallButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true,
    loading: Boolean = false, fullWidth: Boolean = false, iconStyle: IconDrawableStyle? = null
) = MstSmallButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = loading,
    fullWidth = fullWidth, iconStyle = iconStyle
)

@Composable
fun mstSecondaryButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true,
    loading: Boolean = false, fullWidth: Boolean = false, iconStyle: IconDrawableStyle? = null
) = MstSecondaryButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = loading,
    fullWidth = fullWidth, iconStyle = iconStyle
)

@Composable
fun mstSmallOutlinedButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true,
    loading: Boolean = false, fullWidth: Boolean = false, iconStyle: IconDrawableStyle? = null
) = MstSmallOutlinedButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = loading,
    fullWidth = fullWidth, iconStyle = iconStyle
)

@Composable
fun mstSmallSecondaryButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true,
    loading: Boolean = false, fullWidth: Boolean = false, iconStyle: IconDrawableStyle? = null
) = MstSmallSecondaryButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = loading,
    fullWidth = fullWidth, iconStyle = iconStyle
)

/**
 * isLoading becomes loading, and the button spans the full width unless fullWidth = false is
 * passed.
 */
@Composable
fun mstAddButton(
    modifier: Modifier = Modifier, title: String = "", text: String = title,
    isLoading: Boolean = false, enabled: Boolean = true, fullWidth: Boolean = true,
    onClick: () -> Unit
) = MstAddButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = isLoading,
    fullWidth = fullWidth
)

/**
 * Mirrors mstAddButton for MstRemoveButton, with the same renames and the same full-width default.
 */
@Composable
fun mstRemoveButton(
    modifier: Modifier = Modifier, title: String = "", text: String = title,
    isLoading: Boolean = false, enabled: Boolean = true, fullWidth: Boolean = true,
    onClick: () -> Unit
) = MstRemoveButton(
    modifier = modifier, text = text, onClick = onClick, enabled = enabled, loading = isLoading,
    fullWidth = fullWidth
)

/**
 * textColor is a colour resource id, not a Color; it defaults to R.color.white.
 */
@Composable
fun mstTextButton(
    modifier: Modifier = Modifier, text: String, onClick: () -> Unit,
    textType: TextType = TextType.BUTTON_TEXT_REGULAR, textColor: Int = R.color.white
) = MstTextButton(
    modifier = modifier, text = text, onClick = onClick, textType = textType, textColor = textColor
)

/**
 * modifier has no default here. colorRes becomes the background, iconColorRes the icon tint, and
 * iconSizeDpRes is a dimension resource id passed as the icon size; all are resource ids.
 */
@Composable
fun mstIconButton(
    modifier: Modifier, iconRes: Int = R.drawable.ic_friends, colorRes: Int = R.color.white,
    iconSizeDpRes: Int = R.dimen.padding305, iconColorRes: Int = R.color.blue, onClick: () -> Unit
) = MstIconButton(
    backgroundColor = colorRes, iconRes = iconRes, iconSize = iconSizeDpRes, tint = iconColorRes,
    onClick = onClick, modifier = modifier
)
