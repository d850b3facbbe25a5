/*
 * Builds the shared Compose form inputs: an outlined field and a filled field that share one text
 * style, a single-choice dropdown, a length-limited field with a counter, and a search field. The
 * limited and search fields draw no field of their own. They build icons and filtering callbacks
 * and pass them to the outlined or filled field. The caller owns every text value and must feed
 * each onValueChange result back as value, or the shown text will not change. Only the dropdown
 * keeps local state, which is whether its menu is open.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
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
import com.ixrodor.utils.isEmptyValue

/**
 * Icon slot of the type the fields below take for leadingIcon and trailingIcon: the search
 * drawable, tinted light gray and sized to the padding2 dimension on both sides.
 */
val searchIconLambda: @Composable () -> Unit = {
    MstPainterIconView(
        tint = colorResource(id = R.color.grayLightest),
        modifier = Modifier.size(
            dimensionResource(id = R.dimen.padding2)
        ),
        painter = painterResource(id = R.drawable.ic_search)
    )
}

/**
 * Draws the same drawable, tint and size as searchIconLambda.
 */
val secondarySearchIconLambda: @Composable () -> Unit = {
    MstPainterIconView(
        tint = colorResource(id = R.color.grayLightest),
        modifier = Modifier.size(
            dimensionResource(id = R.dimen.padding2)
        ),
        painter = painterResource(id = R.drawable.ic_search)
    )
}

/**
 * Stacks an optional label above a bordered OutlinedTextField. The caller's modifier is applied to
 * the text field itself, not to the surrounding column, so background or size changes passed in
 * affect only the input box.
 */
@Composable
fun MstInputOutlinedTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeHolder: String,
    onValueChange: (String) -> (Unit),
    labelAlt: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    isError: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(autoCorrect = true, keyboardType = KeyboardType.Text),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label row is emitted only when labelAlt is non-null; an empty string still takes a
        // row.
        labelAlt?.let {
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textType = TextType.FORM_LABEL
            )
        }
        // Modifier order matters here: the vertical padding comes before border and height. The
        // border is therefore drawn inside the padding, and the total height is padding6075 plus
        // twice padding05. The height stays fixed even when maxLines is above 1.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.padding05))
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.whiteAlt),
                    shape = RoundedCornerShape(
                        size = dimensionResource(id = R.dimen.padding05)
                    )
                )
                .height(dimensionResource(id = R.dimen.padding6075)),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = getFontSize(TextType.FORM_VALUE).sp,
                fontWeight = getFontWeight(TextType.FORM_VALUE),
                fontFamily = getFontFamily(TextType.FORM_VALUE),
                textAlign = TextAlign.Start,
                lineHeight = getLineHeight(TextType.FORM_VALUE).sp
            ),
            placeholder = {
                MstText(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding105),
                        ),
                    text = placeHolder,
                    textType = TextType.FORM_LABEL
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            maxLines = maxLines,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(id = R.color.blackAlt),
                unfocusedContainerColor = Color.Unspecified,
                focusedBorderColor = colorResource(id = R.color.primary),
                errorBorderColor = colorResource(id = R.color.red),
                unfocusedBorderColor = colorResource(id = R.color.whiteAlt),
                disabledBorderColor = colorResource(id = R.color.whiteAlt),
                cursorColor = colorResource(id = R.color.primary),
                errorCursorColor = colorResource(id = R.color.red),
            )
        )
    }
}

/**
 * Same layout and parameters as the outlined field, but built on a filled TextField with no border
 * modifier. Text is forced to black, and every indicator line color is left unspecified.
 */
@Composable
fun MstInputTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String,
    onValueChange: (String) -> (Unit),
    labelAlt: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    isError: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(autoCorrect = true, keyboardType = KeyboardType.Text),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        labelAlt?.let {
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textType = TextType.FORM_LABEL
            )
        }

        // Only fillMaxWidth, vertical padding and a fixed height are added to the caller's
        // modifier. Padding comes first, so the field's own height is padding6075 inside that
        // padding.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.padding05))
                .height(dimensionResource(id = R.dimen.padding6075)),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = getFontSize(TextType.FORM_VALUE).sp,
                fontWeight = getFontWeight(TextType.FORM_VALUE),
                fontFamily = getFontFamily(TextType.FORM_VALUE),
                textAlign = TextAlign.Start,
                lineHeight = getLineHeight(TextType.FORM_VALUE).sp
            ),
            placeholder = {
                MstText(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding105),
                        ),
                    text = placeholder,
                    textType = TextType.FORM_LABEL
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            maxLines = maxLines,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedContainerColor = Color.Unspecified,
                unfocusedContainerColor = Color.Unspecified,
                cursorColor = colorResource(id = R.color.primary),
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                disabledIndicatorColor = Color.Unspecified,
                errorIndicatorColor = Color.Unspecified,
            )
        )
    }
}

/**
 * Single-choice dropdown over a list whose items must each be a String or a ContextResItem. Any
 * other type fails the cast while rendering. errorStateShown works as the enable switch: only true
 * lets the menu open. false and null both leave it closed and draw a gray200 border. backgroundRes
 * defaults from errorStateShown: false gives gray200, while true and null give null, which then
 * falls back to white.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MstDropdownView(
    modifier: Modifier = Modifier,
    uploadTypeList: List<Any>,
    value: String,
    onChangeItem: (Any?) -> Unit,
    errorStateShown: Boolean? = true,
    backgroundRes: Int? = if (errorStateShown == false) R.color.gray200 else null,
    label: String? = null
) {
    val context = LocalContext.current
    // Destructures the remembered state into its current value and its setter. The open flag lives
    // only in this composition and starts closed each time the dropdown enters composition.
    val (expanded, onExpandedChange) = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            MstText(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.padding05)
                ),
                text = it,
                textType = TextType.FORM_LABEL
            )
        }
        // Open and close requests from the anchor pass through only when errorStateShown is
        // exactly true. With null or false, taps on the anchor never open the menu.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                if (errorStateShown == true)
                    onExpandedChange(it)
            },
            modifier = modifier.fillMaxWidth()
        ) {
            // The anchor column is the tap target and the menu's position reference, via
            // menuAnchor. Its border and background restate the enabled or disabled look described
            // above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor()
                    .border(
                        width = 1.dp,
                        color = if (errorStateShown == true) colorResource(id = R.color.whiteAlt) else colorResource(
                            id = R.color.gray200
                        ),
                        shape = RoundedCornerShape(
                            size = dimensionResource(id = R.dimen.padding05)
                        )
                    )
                    .background(
                        Color(
                            colorResource(id = backgroundRes ?: R.color.white).value
                        )
                    )
            ) {
                // A non-empty value is shown in the FORM_VALUE style. An empty value is replaced
                // by getMimeTypesValue's result and shown in the regular base style, so the
                // no-selection text looks different from a chosen item.
                MstText(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.padding105),
                        vertical = dimensionResource(id = R.dimen.padding1)
                    ),
                    text = value.ifEmpty {
                        getMimeTypesValue(
                            appContext = context,
                            dropdownTitle = ""
                        )
                    },
                    textType = if (value.isEmpty()) TextType.BASE_TEXT_REGULAR else TextType.FORM_VALUE
                )

                // The arrow is aligned to the end of the column below the text, not beside it, and
                // keeps its drawable's own colors because its tint is unspecified.
                Icon(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(
                            top = dimensionResource(id = R.dimen.padding05),
                            end = dimensionResource(id = R.dimen.padding1)
                        ),
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            // Dismissing the menu, for example by tapping outside, only closes it and does not
            // change the selection.
            ExposedDropdownMenu(
                modifier = Modifier.fillMaxWidth(),
                expanded = expanded,
                onDismissRequest = {
                    onExpandedChange(false)
                }

            ) {
                // Each item's display text is a String item itself, or otherwise the string
                // resolved from the ContextResItem's contextRes. The same text is used for the
                // check-mark comparison.
                uploadTypeList.forEach {
                    DropdownMenuItem(
                        modifier = Modifier.fillMaxWidth(),
                        text = {
                            MstText(
                                modifier = Modifier.fillMaxWidth(),
                                text = if (it is String) it else getStringFromResources(
                                    context = context,
                                    stringResource = (it as ContextResItem).contextRes,
                                ),
                                textType = TextType.BASE_TEXT_REGULAR
                            )
                        },
                        trailingIcon = if (value == (if (it is String) it else getStringFromResources(
                                context = context,
                                stringResource = (it as ContextResItem).contextRes,
                            ))
                        ) {
                            @Composable {
                                Icon(
                                    modifier = Modifier.padding(
                                        end = dimensionResource(id = R.dimen.padding075)
                                    ),
                                    painter = painterResource(id = R.drawable.check),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                            }
                        } else null,
                        onClick = {
                            onExpandedChange(false)
                            onChangeItem(it)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Text field with a hard length cap and a count line. Input that would exceed maxLength is dropped
 * whole, not trimmed. For example, with maxLength 5 and value "abcd", pasting "xyz" would give 7
 * characters, so nothing is forwarded and "abcd" stays.
 */
@Composable
fun LimitCharTextFieldView(
    modifier: Modifier = Modifier,
    maxLength: Int,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    backgroundColorRes: Int? = null
) {
    val context: Context = LocalContext.current
    // Here the caller's modifier sizes the whole column, unlike the base fields, where the
    // modifier goes to the text field.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder parameter is shown as a caption above the field, and the label parameter
        // is passed below as the field's inner placeholder, or an empty string when it is null.
        placeholder?.let {
            MstText(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.padding105),
                    ),
                text = it,
                textType = TextType.FORM_LABEL
            )
        }
        // The background modifier reaches the field through MstInputOutlinedTextFieldView's
        // modifier parameter, falling back to white when backgroundColorRes is null.
        MstInputOutlinedTextFieldView(
            modifier = Modifier.background(
                Color(
                    colorResource(
                        id = backgroundColorRes ?: R.color.white
                    ).value
                )
            ),
            value = value,
            placeHolder = label ?: "",
            onValueChange = {
                if (it.length <= maxLength)
                    onValueChange(it)
            },
            enabled = enabled,
            isError = value.length > maxLength
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The counter passes text such as "4/5" to the characterLimit string resource. It is
            // recomputed on each recomposition from the current value, so it follows whatever the
            // caller feeds back.
            MstText(
                text = getStringWithArgs(
                    context = context,
                    resId = R.string.characterLimit,
                    "${value.length}/${maxLength}"
                ),
                textType = TextType.FORM_LABEL,
                textColor = R.color.grayestAlt
            )
        }
    }
}

/**
 * Search input that picks the outlined field when isOutlined is true and the filled field when it
 * is false or null. It then adds a search icon at the start and a clear button at the end. Both
 * branches pass the same values, so only the field style differs.
 */
@Composable
fun MstSearchTextFieldView(
    modifier: Modifier = Modifier,
    value: String,
    placeHolder: String,
    onValueChange: (String) -> Unit,
    labelAlt: String? = null,
    hideLeadingIcon: Boolean? = false,
    hideTrailingIcon: Boolean? = false,
    isOutlined: Boolean? = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    onClear: () -> Unit = {}
) {
    if (isOutlined == true) {
        MstInputOutlinedTextFieldView(
            modifier = modifier,
            value = value,
            placeHolder = placeHolder,
            onValueChange = { onValueChange(it) },
            labelAlt = labelAlt,
            leadingIcon = if (hideLeadingIcon == true) null else {
                @Composable {
                    Icon(
                        imageVector = Icons.Rounded.Search,
                        contentDescription = null
                    )
                }
            },
            trailingIcon = if (hideTrailingIcon != true && !value.isEmptyValue()) {
                @Composable {
                    Icon(
                        modifier = Modifier.clickable {
                            // Clearing first sends an empty string through onValueChange and then
                            // calls onClear, so onClear runs after the caller has been asked to
                            // reset the text.
                            onValueChange("")
                            onClear()
                        },
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null
                    )
                }
            } else null,
            keyboardOptions = keyboardOptions
        )
    } else {
        // The filled branch mirrors the outlined one step for step. Any change to the icons or the
        // clearing behavior has to be made in both branches.
        MstInputTextFieldView(
            modifier = modifier,
            value = value,
            placeholder = placeHolder,
            onValueChange = { onValueChange(it) },
            labelAlt = labelAlt,
            leadingIcon = if (hideLeadingIcon == true) null else {
                @Composable {
                    Icon(
                        imageVector = Icons.Rounded.Search,
                        contentDescription = null
                    )
                }
            },
            trailingIcon = if (hideTrailingIcon != true && !value.isEmptyValue()) {
                @Composable {
                    Icon(
                        modifier = Modifier.clickable {
                            // Same order as the outlined branch: the empty value is sent before
                            // onClear runs.
                            onValueChange("")
                            onClear()
                        },
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null
                    )
                }
            } else null,
            keyboardOptions = keyboardOptions
        )
    }
}
