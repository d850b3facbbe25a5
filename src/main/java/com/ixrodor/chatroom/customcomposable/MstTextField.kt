/*
 * Renders a labelled, single-line outlined text field that can cap input length. Edits pass
 * through onValueChange only when no limit applies or the new text fits. An edit that exceeds
 * maxLength is dropped and instead raises two remembered flags. Those flags turn on the error
 * border and, when showCounter is true, a message naming the limit; a LaunchedEffect keyed on the
 * over-limit flag clears both after two seconds. The caller owns the text itself, so the field
 * always shows whatever value it is given.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.fontFamilyFor
import com.ixrodor.mstcompose.components.fontWeightFor
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders
import kotlinx.coroutines.delay

/**
 * @desc
 * Custom text field
 */
@Composable
fun MstTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String? = "",
    modifier: Modifier,
    maxLength: Int? = 0,
    isError: Boolean? = false,
    label: String? = stringResource(id = R.string.title),
    showCounter: Boolean? = false,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Set only when an edit is rejected for length; it gates the limit message and keys the reset
    // effect below.
    var isOverLimit = remember {
        mutableStateOf(false)
    }
    // Seeded once from isError, so later changes to the isError argument do not reset it, but the
    // argument is also checked directly when the field decides its error state.
    var hasError = remember {
        mutableStateOf(isError)
    }

    // Launch a coroutine to reset the isOverLimit after 2 seconds
    val context = LocalContext.current

    // Keyed on isOverLimit, so each switch to true starts a 2000 ms wait that clears both flags,
    // hiding the message and the error border that the rejected edit set.
    LaunchedEffect(isOverLimit.value) {
        if (isOverLimit.value) {
            delay(2000) // Delay for 2 seconds
            isOverLimit.value = false
            hasError.value = false
        }
    }
    Column(
        modifier = modifier
    ) {
        // A null label falls back to the title string resource, the same as the default argument.
        MstText(
            text = label ?: stringResource(id = R.string.title),
            textType = TextType.FORM_LABEL,
            color = R.color.blackAlt
        )
        // Shows the error border when either the internal flag or the caller's isError is true.
        OutlinedTextField(
            value = value,
            onValueChange = {
                if (maxLength == null || maxLength == 0) {
                    // A maxLength of null or 0 means no limit, so every edit is forwarded.
                    onValueChange.invoke(it)
                } else {
                    // Rejected edits are not forwarded, so the shown value stays as it was; with
                    // maxLength 10, typing an eleventh character or pasting text that makes 12
                    // leaves the 10-character value untouched.
                    if (it.length > maxLength!!) {
                        isOverLimit.value = true
                        hasError.value = true
                    } else onValueChange.invoke(
                        it
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding05)),
            textStyle = TextStyle(
                color = colorResource(id = R.color.blackAlt),
                fontSize = 14.sp,
                fontWeight = fontWeightFor(textType = TextType.FORM_VALUE),
                fontFamily = fontFamilyFor(textType = TextType.FORM_VALUE)
            ),
            label = null,

            placeholder = {
                MstText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = placeholder ?: "",
                    textType = TextType.FORM_LABEL,
                    color = R.color.grayestAlt
                )
            },


            isError = hasError.value == true || isError == true,
            visualTransformation = visualTransformation,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(id = R.color.whiteAlt),
                unfocusedBorderColor = colorResource(id = R.color.whiteAlt),
                errorBorderColor = colorResource(id = R.color.danger)
            ),
            singleLine = true
        )
        // The message appears only with showCounter true, and only during the two seconds after a
        // rejected edit.
        if (showCounter == true && isOverLimit.value) {
            MstText(
                text = fillPlaceholders(
                    getStringX(
                        context,
                        R.string.you_can_input_character_only,
                        null
                    ), listOf(maxLength.toString())
                ), textType = TextType.BASE_TEXT_REGULAR, color = R.color.danger
            )
        }
    }
}
