/*
 * Renders a labelled PIN entry field with a copy-to-clipboard icon beside it and an optional
 * validation message below, stacked in a column. The text is hoisted: the field always shows the
 * caller's value, and edits reach the caller only through onValueChange after a length check. The
 * caller must therefore write the accepted text back into value for typing to appear. The copy
 * icon reads that same value, and the single showError flag drives both the error border and the
 * message beneath the row.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.fontFamilyFor
import com.ixrodor.mstcompose.components.fontWeightFor
import com.ixrodor.nepal.R

/**
 * title and label both accept null. A null title falls back to the same string resource as the
 * default, and a null label shows an empty placeholder. A null maxLength is treated as 4.
 */
@Composable
fun MstPinView(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = "",
    modifier: Modifier,
    title: String? = stringResource(R.string.title),
    maxLength: Int? = 4,
    showError: Boolean
) {
    // The clipboard is read once during composition so the click handler below can use it, because
    // that handler is not composable and cannot read composition locals itself.
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MstText(
            text = title ?: stringResource(R.string.title),
            color = R.color.blackAlt,
            type = TextType.FORM_LABEL
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Only the length is checked here. With maxLength 4 and value "1234", typing a fifth
            // digit gives "12345"; its length of 5 is greater than 4, so the callback is skipped
            // and the field keeps showing "1234". The number keyboard is only a hint, so pasted
            // text of allowed length passes whatever characters it contains.
            OutlinedTextField(
                value = value,
                onValueChange = {
                    // Input longer than the allowed PIN length is ignored
                    if (it.length <= (maxLength ?: 4)) {
                        onValueChange.invoke(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(
                        top = dimensionResource(id = R.dimen.padding05),
                        end = dimensionResource(id = R.dimen.padding)
                    ),
                placeholder = {
                    MstText(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        text = label ?: "",
                        type = TextType.FORM_LABEL,
                        color = R.color.grayestAlt,
                    )
                },
                isError = showError,
                singleLine = true,
                textStyle = TextStyle(
                    fontFamily = fontFamilyFor(TextType.FORM_VALUE),
                    fontWeight = fontWeightFor(TextType.FORM_VALUE),
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.blackAlt)
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xFFF1F2F4),
                    unfocusedBorderColor = Color(0xFFF1F2F4),
                    errorBorderColor = colorResource(id = R.color.danger)
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                )
            )

            // Copies whatever value the caller currently holds to the system clipboard, including
            // an empty string. The SrcIn tint recolours the icon so that only its shape takes the
            // secondary colour.
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = stringResource(R.string.channels),
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.button_radius))
                    .alignByBaseline()
                    .clickable {
                        clipboardManager.setText(
                            androidx.compose.ui.text.AnnotatedString(
                                (value)
                            )
                        )
                    },
                colorFilter = ColorFilter.tint(
                    colorResource(id = R.color.secondary),
                    androidx.compose.ui.graphics.BlendMode.SrcIn
                ),
                contentScale = ContentScale.Crop
            )
        }

        // Shown only while showError is true, under the field row, at the same time as the error
        // border that isError puts on the field.
        if (showError) {
            MstText(
                text = stringResource(R.string.pin_number_validation),
                color = R.color.danger,
                type = TextType.BASE_TEXT_REGULAR,
            )
        }

    }
}
