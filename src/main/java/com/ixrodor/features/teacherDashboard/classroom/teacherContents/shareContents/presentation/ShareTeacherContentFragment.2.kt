package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

@Composable
fun EmptyShareContentView(
    painter: Painter? = null,
    text: String? = null,
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        painter?.let {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(R.dimen.padding10)),
                painter = painter,
                contentDescription = null,
                tint = colorResource(R.color.grayestAlt)
            )
        }
        // Null text is shown as an empty string, so the top padding still applies.
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding105)),
            stringRes = text ?: "",
            color = R.color.grayestAlt,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding3))
        )
        // The button is always shown, with the folder icon and primary color, whatever painter or
        // text was passed.
        OutlineButtonView(
            painter = painterResource(R.drawable.ic_folder),
            onClickAction = {
                onClickAction.invoke()
            }, colorRes = R.color.primary
        )
    }
}

@Composable
fun OutlineButtonView(
    painter: Painter,
    onClickAction: () -> Unit,
    colorRes: Int,
) {
    // colorRes sets the border, icon and label colors; the label is always the same string.
    OutlinedButton(
        onClick = { onClickAction.invoke() },
        modifier = Modifier,
        border = BorderStroke(1.dp, colorResource(colorRes)),
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(R.dimen.padding205)),
                painter = painter,
                contentDescription = null,
                tint = colorResource(colorRes)
            )
            MstText(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding1025)),
                stringRes = stringResource(R.string.goToMyResourcesPage),
                color = colorRes,
                textType = TextType.BUTTON_TEXT_REGULAR
            )
        }
    }
}

/**
 * One selectable row: an icon, optional text and a checkbox. A tap on the row, the text or the
 * checkbox asks to toggle, and only while enabled. By default, checked and unchecked both show
 * gray when disabled.
 */
@Composable
fun ShareContentLazyItemView(
    modifier: Modifier = Modifier,
    painter: Painter, text: String? = null, colorRes: Int? = null, enabled: Boolean = false,
    textType: TextType = TextType.SMALL_TEXT_REGULAR,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = colorResource(R.color.green),
        uncheckedColor = colorResource(R.color.gray),
        checkmarkColor = colorResource(R.color.white),
        disabledCheckedColor = colorResource(R.color.gray),
        disabledUncheckedColor = colorResource(R.color.gray)
    ),
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    val padding = dimensionResource(R.dimen.padding)
    val padding2 = dimensionResource(R.dimen.padding2)
    // Remembered so the row's ripple state lasts across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(color = colorResource(R.color.white)),
                onClick = {
                    // Toggling only takes effect while the item is enabled
                    if (enabled) {
                        // The checked state belongs to the caller: this only asks for the flipped
                        // value, and nothing changes on screen until the caller passes the new
                        // checked back. While disabled, taps are ignored.
                        onCheckedChange?.invoke(!checked)
                    } }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null colorRes falls back to blackAlt for both the icon and the text.
        MstPainterIconView(
            painter = painter,
            contentDescription = null,
            tint = colorResource(colorRes ?: R.color.blackAlt),
            modifier = Modifier.size(padding2)
        )

        text?.let {
            // ClickableText handles its own taps, so it repeats the row's enabled check.
            // weight(1f) makes the text fill the leftover width and keeps the checkbox at the end;
            // longer text is cut to two lines with an ellipsis.
            ClickableText(
                text = AnnotatedString(it),
                style = TextStyle(
                    fontSize = getFontSize(textType).sp,
                    fontFamily = getFontFamily(textType),
                    fontWeight = getFontWeight(textType),
                    lineHeight = getLineHeight(textType).sp,
                    color = colorResource(colorRes ?: R.color.blackAlt),
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = padding),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onClick = {
                    if (enabled) {
                        onCheckedChange?.invoke(!checked)
                    }
                }
            )
        }

        // It uses its own interaction source, separate from the row's, so its press effects are
        // kept apart from the row ripple.
        Checkbox(
            checked = checked,
            onCheckedChange = {
                if (enabled) {
                    // The checkbox reports the new value itself, so it is forwarded as is rather
                    // than negated.
                    onCheckedChange?.invoke(it)
                }
            },
            modifier = Modifier.size(padding2).scale(1f),
            enabled = enabled,
            colors = colors,
            interactionSource = remember { MutableInteractionSource() }
        )
    }
}
