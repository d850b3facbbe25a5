/*
 * Renders a single-line URL input field with an optional label above it, an optional clear icon,
 * and an optional character cap with a counter below. Each edit goes through a length check before
 * it reaches onValueChange. The caller owns value and must pass the accepted text back in, or the
 * field will not change. When maxLength is set, the field gets a red error border once value is
 * longer than the cap, and a counter row shows the current length against the cap.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty

/**
 * The default for backgroundColor reads enabled, which is declared earlier, so a disabled field
 * gets gray200; an enabled field gets null, which the background modifier turns into white.
 */
@Composable
fun UrlAttachmentView(
    maxLength: Int? = null,
    value: String,
    placeholder: String? = null,
    title: String? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    showClearIcon: Boolean = false,
    backgroundColor: Int? = if (!enabled) R.color.gray200 else null,
    onClearClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {

    // The context is kept only to build the counter text through getStringWithArgs at the bottom.
    val localContext = LocalContext.current
    // All four dimensions are read on every composition; padding_6075 fixes the field height and
    // padding_10075 sizes the clear icon.
    val padding_05 = dimensionResource(id = R.dimen.padding05)
    val padding_105= dimensionResource(id = R.dimen.padding105)
    val padding_10075 = dimensionResource(id = R.dimen.padding1075)
    val padding_6075 = dimensionResource(id = R.dimen.padding6075)

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn as separate text above the field, because the field's own label slot
        // is set to null.
        if (title != null) {
            MstText(Modifier.padding(top= padding_105),text = title, type = TextType.FORM_LABEL)
        }
        OutlinedTextField(
            value = value,
            onValueChange = {
                // Input beyond the limit is rejected, but shortening the text is always allowed
                if (maxLength.isNotEmpty()) {
                    // With maxLength 10 and a current value of 10 characters, a paste that makes
                    // 12 characters is dropped: onValueChange is not called and the field keeps
                    // its old text. If value already holds 12 characters, for example from the
                    // caller, deleting one to reach 11 is still passed on because it shortens the
                    // text.
                    if (it.length <= maxLength!! ||  it.length < value.length) {
                        onValueChange(it)
                    }
                }
                else {
                        // Without a cap, every edit is forwarded unchanged.
                        onValueChange(it)
                    }
                },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = padding_05)
                .background(
                    colorResource(backgroundColor ?: R.color.white)
                )
                .border(1.dp, colorResource(id = R.color.whiteAlt), RoundedCornerShape(padding_05))
                .height(padding_6075),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(
                color = colorResource(id = R.color.blackAlt),
                fontSize = getFontSize(TextType.FORM_VALUE).sp,
                fontWeight = getFontWeight(TextType.FORM_VALUE),
                fontFamily = getFontFamily(TextType.FORM_VALUE),
                textAlign = TextAlign.Start,
                lineHeight = getLineHeight(TextType.FORM_VALUE).sp
            ),
            label = null,
            placeholder = {
                MstText(
                    text = placeholder ?: "",
                    color = R.color.grayestAlt,
                    maxLines = 3,
                    type = TextType.FORM_LABEL
                )
            },
            trailingIcon =
            if (value.isNotEmpty() && showClearIcon) {
                {
                    // The icon shows only when value is non-empty and showClearIcon is true;
                    // otherwise trailingIcon is null and no space is reserved for it.
                    MstPainterIconView(
                        tint = colorResource(R.color.grayLightest),
                        modifier = Modifier
                            .size(padding_10075)
                            .clickable {
                                // The click only notifies the caller and does not empty the field
                                // itself; with no onClearClick, tapping the icon does nothing.
                                onClearClick?.invoke()
                            },
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                    )
                }
            }
            else null,
            isError = (maxLength != null && value.length > maxLength),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor =  colorResource(id = R.color.blackAlt),
                focusedBorderColor = colorResource(R.color.primary),
                errorBorderColor = colorResource(R.color.red),
                unfocusedBorderColor = colorResource(R.color.whiteAlt),
                disabledBorderColor = colorResource(R.color.whiteAlt),
                cursorColor = colorResource(R.color.primary),
                errorCursorColor = colorResource(R.color.red)
            )
        )
        // The counter row appears only when a cap exists, and it goes with the isError check
        // above, which turns the border red only when value is longer than maxLength.
        if (maxLength != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // For value "abc" and maxLength 50, the single argument "3/50" is put into the
                // characterLimit string resource.
                MstText(
                    text = getStringWithArgs(
                        localContext, R.string.characterLimit,
                        arrayOf("${value.length}/${maxLength}")
                    ),
                    color = R.color.grayestAlt,
                    type = TextType.FORM_LABEL
                )
            }
        }
    }
}
