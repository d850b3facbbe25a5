package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R

/**
 * Stateless: the box shows only the caller's checked value, so the caller must store and flip it.
 * With a null onCheckedChange, taps do nothing.
 */
@Composable
fun CheckboxView(
    text: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: TextType = TextType.SMALL_TEXT_REGULAR,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = colorResource(id = R.color.green),
        uncheckedColor = colorResource(id = R.color.gray),
        checkmarkColor = colorResource(id = R.color.white),
        disabledCheckedColor = colorResource(R.color.gray),
        disabledUncheckedColor = colorResource(R.color.gray)
    ),
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The wrapping lambda is never null, so the box stays tappable even when the caller passes
        // no callback. scale(0.8f) shrinks only the drawing, not the space the box takes.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange?.invoke(it) },
            modifier = Modifier.scale(0.8f),
            enabled = enabled,
            colors = colors,
        )
        // With a null text, only the box and divider show, and nothing here is remembered.
        text?.let {
            val interactionDefaultSource =
                remember { MutableInteractionSource() }
            val rippleDefault = rememberRipple(
                color = colorResource(id = R.color.white)
            )
            // Tapping the label sends !checked, the same value a box tap would send. fillMaxWidth
            // makes the whole rest of the row tappable. Long labels stop at two lines with an
            // ellipsis.
            Text(
                text = AnnotatedString(text),
                modifier = Modifier
// Intercept clicking and consume events
                    .clickable(
                        interactionSource = interactionDefaultSource,
                        indication = rippleDefault,
                        onClick = {
                            onCheckedChange?.invoke(!checked)
                        }
                    )
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(id = R.dimen.padding),
                        bottom = 0.dp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(id = R.color.blackAlt),
                    fontSize = getFontSize(type = type).sp,
                    fontWeight = getFontWeight(type = type),
                    fontFamily = getFontFamily(type = type),
                    lineHeight = getLineHeight(type = type).sp
                )
            )
        }
    }
    // The divider sits outside the Row, so the caller's modifier does not apply to it.
    MstDivider(thickness = 1, color = colorResource(id = R.color.gray200))
}

@ScreenPreviews
@Composable
fun CheckboxPreview() {
    CheckboxView(text = "Checked Box", checked = true)
}

@ScreenPreviews
@Composable
fun CheckboxUnCheckPreview() {
    // The long label shows the two-line ellipsis and the top-aligned box.
    CheckboxView(
        text = "Un-Check Box (This is the uncheck box preview for multiline visible the check box content)",
        checked = false
    )
}
