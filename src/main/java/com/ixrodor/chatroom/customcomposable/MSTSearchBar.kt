/*
 * Renders a single-line outlined search field that keeps its own text state and reports every edit
 * to the caller. Typing updates the remembered text and then forwards it through onValueChange. A
 * cross icon appears only while the text is non-empty; tapping it resets the text to an empty
 * string and forwards that too. The caller supplies the field's modifier and an optional
 * placeholder label, and a null label shows an empty placeholder.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.fontFamilyFor
import com.ixrodor.mstcompose.components.fontWeightFor
import com.ixrodor.nepal.R

@Composable
fun MSTSearchBar(
    searchBarValue: String,
    onValueChange: (String) -> Unit,
    label: String? = "",
    modifier: Modifier
) {
    // Seeded from searchBarValue only on first composition; later values passed by the caller do
    // not replace the text, so the field drives its own content and the parent only observes it.
    val mSearchBarState = remember { mutableStateOf(searchBarValue) }

    Column {
        OutlinedTextField(
            value = mSearchBarState.value,
            onValueChange = {
                mSearchBarState.value = it
                onValueChange.invoke(mSearchBarState.value)
            },
            modifier = modifier,
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = fontWeightFor(textType = TextType.FORM_VALUE),
                fontFamily = fontFamilyFor(textType = TextType.FORM_VALUE)
            ),
            placeholder = {
                MstText(text = label ?: "", color = R.color.grayestAlt, type = TextType.FORM_LABEL)
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = stringResource(id = R.string.search_conversations)
                )
            },
            trailingIcon = {
                if (mSearchBarState.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = stringResource(id = R.string.cancel),
                        modifier = Modifier
                            .noRippleClickable {
                                // Clearing follows the same path as typing: the state becomes
                                // empty, which hides this icon on recomposition, and the caller
                                // receives an empty string.
                                mSearchBarState.value = ""
                                onValueChange.invoke(mSearchBarState.value)
                            }
                            .size(16.dp)
                    )
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledBorderColor = colorResource(
                    id = R.color.whiteAlt
                ), disabledLabelColor = colorResource(id = R.color.whiteAlt)
            )
        )
    }
}
