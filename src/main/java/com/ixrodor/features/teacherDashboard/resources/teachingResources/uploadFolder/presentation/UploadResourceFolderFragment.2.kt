package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.components.compose.MstButtonStyle
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

@Composable
fun MstComposeButtonView(
    modifier: Modifier = Modifier,
    text: String,
    style: MstButtonStyle = MstButtonStyle(),
    enabled: Boolean = true,
    type: TextType = TextType.BUTTON_TEXT_REGULAR,
    onClick: () -> Unit
) {
    // When disabled, the container turns gray200 in place of style.backgroundColor. The style
    // colours are resource IDs resolved through colorResource.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = style.backgroundColor),
            contentColor = colorResource(id = R.color.primary),
            disabledContainerColor = colorResource(id = R.color.gray200)
        )
    ) {
        // MstText gets its colour directly, so the text follows style.textColor, or
        // style.disabledTextColor when enabled is false, and not the button's contentColor.
        MstText(
            text = text,
            textColor = if (enabled) style.textColor else style.disabledTextColor,
            textAlign = TextAlign.Center,
            type = type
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
        border = BorderStroke(style.borderWidth, colorResource(id = style.borderColor)),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = R.color.white),
        )
    ) {
        // The text stays primary whether or not the button is enabled. Only borderWidth and
        // borderColor are taken from style here.
        MstText(
            text = text,
            textColor = R.color.primary,
            textAlign = TextAlign.Center,
            type = type
        )
    }
}

@Preview
@Composable
fun MstButtonPreview() {
    Column {
        MstOutlineButtonView(
            text = "Cancel",
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        )
        MstComposeButtonView(
            text = "Enable",
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        )
        // Shows the disabled state: a gray200 container with style.disabledTextColor text.
        MstComposeButtonView(
            text = "Disable",
            onClick = { }, modifier = Modifier.fillMaxWidth(),
            enabled = false
        )
    }
}
