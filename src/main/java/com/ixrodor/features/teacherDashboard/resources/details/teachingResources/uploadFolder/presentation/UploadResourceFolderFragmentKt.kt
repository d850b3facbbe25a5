/*
 * Wraps Material 3 buttons so callers pass only text, a click handler and an MstButtonStyle, and
 * get colours, border and text styling filled in from that style and from colour resources. The
 * filled variant changes its text colour with enabled. The outlined one keeps one text colour and
 * one container colour in both states.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import com.ixrodor.R
import com.ixrodor.components.compose.MstButtonStyle
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

@Composable
fun MstComposeButtonView(
    modifier: Modifier = Modifier,
    text: String,
    style: MstButtonStyle = MstButtonStyle(),
    enabled: Boolean = true,
    type: TextType = TextType.BUTTON_TEXT_REGULAR,
    onClick: () -> Unit
) {
    // The container colour comes from the style and the content colour is fixed. When enabled is
    // false, Material draws disabledContainerColor instead of containerColor.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = style.buttonThemeBgColor),
            contentColor = colorResource(id = R.color.mstWhiteFFFFFF),
            disabledContainerColor = colorResource(id = 2131099872)
        )
    ) {
        MstText(
            text = text,
            color = if (enabled) style.fontColorWhite else style.fontColor,
            textAlign = TextAlign.Center,
            textType = type
        )
    }
}

@Composable
fun MstOutlineButtonView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MstButtonStyle = MstButtonStyle(),
    type: TextType = TextType.BUTTON_TEXT_REGULAR,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = R.color.mstPlainWhiteFFFFFF)
        ),
        border = BorderStroke(
            width = style.strokeSize,
            color = colorResource(id = style.strokeColor)
        )
    ) {
        MstText(
            text = text,
            color = style.fontColor,
            textAlign = TextAlign.Center,
            textType = type
        )
    }
}
