package com.ixrodor.components.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.ixrodor.nepal.R

/*
 * The other names the app calls these views by; each draws the matching view of this package with
 * the arguments under the callers' names.
 */

@Composable
fun mstText(
    modifier: Modifier = Modifier, text: String, @ColorRes colorId: Int = R.color.blackAlt,
    maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign = TextAlign.Start, textType: TextType = TextType.BASE_TEXT_REGULAR
) = MstText(modifier = modifier, text = text, color = colorId, maxLines = maxLines, textAlign = textAlign, textType = textType)

/** A button with an optional icon (drawable). */
@Composable
fun ButtonComponent(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, drawable: IconDrawableStyle? = null) =
    MstButton(modifier = modifier, text = text, onClick = onClick, iconStyle = drawable)

/**
 * A search field with a search icon at its start. The text is input (or text), its changes go to
 * onInputChanged (or onTextChange), and the hint is placeholder (or hints).
 */
@Composable
fun MstLeadingIconSearchBar(
    modifier: Modifier = Modifier, text: String = "", input: String = text, onTextChange: (String) -> Unit = {},
    onInputChanged: (String) -> Unit = onTextChange, onSearchClicked: () -> Unit = {}, hints: String = "",
    placeholder: String = hints
) = OutlinedTextField(
    value = input, onValueChange = onInputChanged, modifier = modifier, singleLine = true,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(onSearch = { onSearchClicked(); defaultKeyboardAction(ImeAction.Done) }),
    placeholder = { MstText(text = placeholder) },
    leadingIcon = { Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null) }
)
