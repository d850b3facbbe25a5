/*
 * Provides Compose form inputs: a plain and an outlined text field that share one form-value text
 * style, a read-only dropdown chooser, a search field, and a length-limited field. The search and
 * limited fields delegate to the two base fields, so all typed text passes through the base
 * fields' onValueChange, which strips leading whitespace before it reaches the caller. Each view
 * leaves its text to the caller: the caller owns value and must pass back what onValueChange
 * reports. Only the dropdown's open flag and the limit warning flag are kept as remembered state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getTextFontFamily
import com.ixrodor.components.compose.getTextFontSize
import com.ixrodor.components.compose.getTextFontWeight
import com.ixrodor.components.compose.getTextLineHeight
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.delay

/**
 * Draws an optional label above a transparent TextField. The caller's modifier goes to the field,
 * not the Column, so the label always spans the full width whatever size the caller sets.
 */
@Composable
fun MstInputTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    isError: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(autoCorrectEnabled = true, keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (label != null) {
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                textType = TextType.FORM_LABEL,
            )
        }

        // Value text uses the FORM_VALUE font settings, while the label and placeholder use
        // FORM_LABEL, so typed text and hints differ in style.
        val innerValueTextStyle =
            TextStyle(
                fontWeight = getTextFontWeight(TextType.FORM_VALUE),
                fontFamily = getTextFontFamily(TextType.FORM_VALUE),
                fontSize = getTextFontSize(TextType.FORM_VALUE).sp,
                lineHeight = getTextLineHeight(TextType.FORM_VALUE).sp,
                textAlign = TextAlign.Start,
            )

        // Every indicator color is transparent, so no underline is drawn when focused, unfocused,
        // disabled or in error; isError still reaches the TextField but changes no line.
        val inputTextFieldColors =
            TextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(R.color.cornflower_lilac),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            )

        // The lambda trims only leading whitespace: typing "  math" reports "math", "math " keeps
        // its trailing space, and input of only spaces reports "".
        TextField(
            value = value,
            onValueChange = {
                onValueChange.invoke(it.trimStart())
            },
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.margin_xsmall))
                    .height(dimensionResource(id = 2131166128)),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = innerValueTextStyle,
            placeholder = {
                MstText(
                    text = placeholder,
                    textColor = R.color.grey_neutral_cool_600,
                    textType = TextType.FORM_LABEL,
                )
            },
            isError = isError,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = inputTextFieldColors,
        )
    }
}

/**
 * Outlined counterpart of MstInputTextFieldView with the same trimming and text style. It adds an
 * optional error line, and labelBackgroundColor is a color resource id that defaults to aliceblue
 * when null.
 */
@Composable
fun MstInputOutlinedTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeHolder: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    errorText: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    isError: Boolean = false,
    labelBackgroundColor: Int? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(autoCorrectEnabled = true, keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (label != null) {
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                textType = TextType.FORM_LABEL,
            )
        }

        val innerValueTextStyle =
            TextStyle(
                fontWeight = getTextFontWeight(TextType.FORM_VALUE),
                fontFamily = getTextFontFamily(TextType.FORM_VALUE),
                fontSize = getTextFontSize(TextType.FORM_VALUE).sp,
                lineHeight = getTextLineHeight(TextType.FORM_VALUE).sp,
                textAlign = TextAlign.Start,
            )

        // The focused border turns red when isError is true and otherwise uses cornflower_lilac.
        // Unfocused and disabled borders share the color resource that the modifier also uses for
        // its extra 1 dp border.
        val inputTextFieldColors =
            OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = 2131099694),
                focusedBorderColor =
                    colorResource(
                        id =
                            if (isError) {
                                R.color.red_semantic_default
                            } else {
                                R.color.cornflower_lilac
                            },
                    ),
                errorBorderColor = colorResource(id = R.color.red_semantic_default),
                unfocusedBorderColor = colorResource(id = 2131100731),
                disabledBorderColor = colorResource(id = 2131100731),
                cursorColor = colorResource(id = R.color.cornflower_lilac),
                errorCursorColor = colorResource(id = R.color.red_semantic_default),
                unfocusedContainerColor = Color.Transparent,
            )

        // The caller's modifier comes first in the chain, so its constraints sit outside the
        // field's own padding. The background is painted as a plain rectangle, and the border
        // drawn over it is rounded by margin_xsmall.
        OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange.invoke(it.trimStart())
            },
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.margin_xsmall))
                    .background(
                        color = colorResource(labelBackgroundColor ?: R.color.aliceblue),
                        shape = RectangleShape,
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = 2131100731),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_xsmall)),
                    )
                    .height(dimensionResource(id = 2131166128)),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = innerValueTextStyle,
            placeholder = {
                MstText(
                    text = placeHolder,
                    textColor = R.color.grey_neutral_cool_600,
                    textType = TextType.FORM_LABEL,
                )
            },
            isError = isError,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = inputTextFieldColors,
        )

        // The error message is only shown while the field is in the error state
        if (errorText != null && isError) {
            // A null errorText shows nothing even in error. LimitCharTextFieldView relies on this:
            // it passes text only while its warning flag is set, so an over-long caller value gets
            // a red border but no message.
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = errorText,
                textColor = R.color.red_semantic_default,
                textType = TextType.FORM_LABEL,
            )
        }
    }
}

/**
 * Read-only outlined field that opens a menu of uploadTypeList entries and reports the chosen
 * index, not the string, so the caller must map the index back and pass the new value. Only
 * enabled == true makes it interactive, so null acts like false. The default background is
 * grey_center_ground only when enabled is false; null enabled gives no background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MstDropdownView(
    modifier: Modifier = Modifier,
    uploadTypeList: List<String>,
    value: String,
    onChangeItem: (Int) -> Unit,
    enabled: Boolean? = true,
    labelBackgroundColor: Int? = if (enabled == false) R.color.grey_center_ground else null,
    label: String? = null,
) {
    val context = LocalContext.current
    // The open flag is the only state this view keeps; the shown value always comes from the
    // caller.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        if (label != null) {
            MstText(
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_xsmall)),
                text = label,
                textType = TextType.FORM_LABEL,
            )
        }
        // The requested state is ignored and the flag is simply toggled, and only when enabled is
        // exactly true.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = {
                if (enabled == true) {
                    expanded.value = !expanded.value
                }
            },
            modifier = modifier.fillMaxWidth(),
        ) {
            // onValueChange does nothing because the field is read-only; text changes only through
            // a menu selection. menuAnchor ties the menu to this field, and then() adds a
            // background only when labelBackgroundColor is non-null.
            OutlinedTextField(
                value = value,
                onValueChange = { },
                readOnly = true,
                enabled = enabled == true,
                modifier =
                    Modifier
                        .menuAnchor()
                        .fillMaxWidth()
                        .then(
                            labelBackgroundColor?.let { Modifier.background(colorResource(it)) } ?: Modifier,
                        ),
            )
            // Dismissing closes the menu without calling onChangeItem, so the value stays as it
            // was.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // The index is the item's position in uploadTypeList: for ["A", "B"], tapping "B"
                // closes the menu and reports 1. An empty list opens a menu with no items.
                uploadTypeList.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        text = {
                            Text(text = s)
                        },
                        onClick = {
                            expanded.value = false
                            onChangeItem.invoke(index)
                        },
                    )
                }
            }
        }
    }
}

/**
 * This view picks the outlined or plain input view. In both, search text is trimmed only at the
 * start.
 */
@Composable
fun MstSearchTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeHolder: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    hideLeadingIcon: Boolean? = false,
    hideClearIcon: Boolean? = false,
    isOutlined: Boolean? = true,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Text,
        ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onImeAction: () -> Unit = {},
) {
    // Only isOutlined == true selects the outlined field; false and null both fall through to the
    // plain field.
    if (isOutlined == true) {
        // The search icon is hidden only when hideLeadingIcon is exactly true, so null shows it.
        val leadingIcon: @Composable (() -> Unit)? =
            if (hideLeadingIcon == true) {
                null
            } else {
                {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            }
        // The clear button appears when hideClearIcon is not true and value is non-empty. A click
        // sends "" and then calls onImeAction, so the caller can react to the emptied query as if
        // the user had submitted it.
        val trailingIcon: @Composable (() -> Unit)? =
            if (hideClearIcon != true && isNotNullOrEmpty(value)) {
                {
                    IconButton(
                        onClick = {
                            onValueChange("")
                            onImeAction()
                        },
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            } else {
                null
            }
        // Uses the outlined field's defaults for isError and errorText, so the search field never
        // shows an error line.
        MstInputOutlinedTextFieldView(
            modifier = modifier,
            value = value,
            placeHolder = placeHolder,
            onValueChange = { value -> onValueChange(value) },
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    } else {
        // The same leading icon rule as in the outlined branch, for the plain field.
        val leadingIcon: @Composable (() -> Unit)? =
            if (hideLeadingIcon == true) {
                null
            } else {
                {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            }
        // The same clear-button rule as above: "" is sent first, then onImeAction runs.
        val trailingIcon: @Composable (() -> Unit)? =
            if (hideClearIcon != true && isNotNullOrEmpty(value)) {
                {
                    IconButton(
                        onClick = {
                            onValueChange("")
                            onImeAction()
                        },
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            } else {
                null
            }
        // The plain field draws no border or background of its own, so only the caller's modifier
        // decides the frame.
        MstInputTextFieldView(
            modifier = modifier,
            value = value,
            placeholder = placeHolder,
            onValueChange = { value -> onValueChange(value) },
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}

/**
 * Outlined field that rejects edits which would push the text past maxLength. On rejection it
 * shows a warning for 2 seconds and hides the character counter meanwhile. With maxLength 5 and
 * value "abcde", typing "f" gives "abcdef", which is longer than both 5 and 5, so it is dropped
 * and the flag is set. A paste that takes "abc" to 7 characters is dropped whole, not truncated.
 * Deleting from a caller value already over the limit is allowed, because the new text is not
 * longer than the current one.
 */
@Composable
fun LimitCharTextFieldView(
    modifier: Modifier = Modifier,
    maxLength: Int,
    value: String,
    hint: String? = null,
    label: String? = null,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    showCharacterCount: Boolean? = false,
    labelResId: Int? = null,
) {
    val context = LocalContext.current
    // Set only by a rejected edit and cleared only by the timer below; remembered so the warning
    // outlives recompositions.
    val maxReachedState = remember { mutableStateOf(false) }
    if (maxReachedState.value) {
        // Clears the limit warning again after a short while
        LaunchedEffect(Unit) {
            delay(2000)
            maxReachedState.value = false
        }
    }
    // Unlike the base fields, the caller's modifier is applied to this outer Column.
    Column(modifier = modifier.fillMaxWidth()) {
        if (label != null) {
            MstText(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_quarter_small)),
                text = label,
                textType = TextType.FORM_LABEL,
            )
        }
        // The label is drawn here rather than passed down, so the base field draws none. A null
        // hint becomes an empty placeholder. The check below sees text whose leading whitespace
        // the base field has already removed.
        MstInputOutlinedTextFieldView(
            value = value,
            placeHolder = hint ?: "",
            onValueChange = { newValue ->
                if (newValue.length > maxLength && newValue.length > value.length) {
                    maxReachedState.value = true
                } else {
                    onValueChange(newValue)
                }
            },
            enabled = enabled,
            isError = maxReachedState.value || value.length > maxLength,
            errorText = if (maxReachedState.value) {
                // A caller-supplied errorText wins; otherwise cannot_exceed_n1_characters is
                // formatted with maxLength, for example 50.
                errorText ?: context.getFormattedString(
                    R.string.cannot_exceed_n1_characters,
                    maxLength,
                )
            } else {
                null
            },
            modifier =
                Modifier.background(
                    color = colorResource(labelResId ?: R.color.aliceblue),
                    shape = RectangleShape,
                ),
        )
        // The counter appears only when showCharacterCount is exactly true and no warning is
        // showing. For value "abc" and maxLength 10, the argument is "3/10".
        if (maxReachedState.value.not() && showCharacterCount == true) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MstText(
                    text = context.getFormattedString(
                        R.string.n1_max_characters,
                        "${value.length}/${maxLength}",
                    ),
                    textColor = R.color.grey_neutral_medium_500,
                    textType = TextType.FORM_LABEL,
                )
            }
        }
    }
}
