/*
 * Builds a bottom-sheet form for renaming a channel: a centred top divider, a navigation bar, a
 * text field capped at 100 characters, a live character counter and a Save button. The text and an
 * over-limit flag live in remembered state, which the field writes and the counter and error
 * styling read. Both exits report through isBack: Back passes an empty string, and Save passes the
 * current text and then hides the keyboard.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.MstTextField
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.customcomposable.NoSpacesVisualTransformation
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.mstLargeButton
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders

/**
 * Draws a 48 dp wide divider, centred horizontally and 12 dp below the top edge.
 */
@Composable
fun BottomSheetTopDivider(){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier.width(48.dp),
            color = colorResource(R.color.whiteAlt)
        )
    }

}
/**
 * currentChannelName only seeds the field; isBack receives the result, an empty string on Back or
 * the entered name on Save.
 */
@Composable
fun EditChannelName(
    currentChannelName: String,
    isBack: (String) -> Unit
) {
    // The composition context is cast to Activity, which throws if it is anything else. The
    // Activity supplies the counter string and the window and input service used to hide the
    // keyboard.
    val activity = LocalContext.current as Activity
    // remember has no key, so a later change to currentChannelName does not reset text already
    // held here.
    val textState = remember { mutableStateOf(TextFieldValue(currentChannelName)) }
    val limitExceededState = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.padding0)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetTopDivider()
        NavBarCompose(
            primaryText =stringResource(id = R.string.editChannelName),
            horizontalPadding = dimensionResource(id = R.dimen.padding205),
            actionIcon = R.dimen.padding305,
            showDivider = false,
            onBackClick = {isBack("") },
            textAlign = TextAlign.Start
        )
        // Input longer than 100 characters is rejected: the flag turns on and the stored text
        // keeps its previous value, so the field shows an error without growing. Accepted input is
        // trimmed, so leading or trailing whitespace disappears as it is typed, for example "Team
        // " is stored as "Team", while inner spaces remain.
        MstTextField(
            value = textState.value.text,
            onValueChange = { it ->
                if (it.length > 100) {
                    limitExceededState.value = true

                } else {
                    limitExceededState.value = false

                    textState.value = TextFieldValue(it.trim())
                }
            },
            placeholder = stringResource(id = R.string.enterChannelName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.padding205),
                    top = dimensionResource(id = R.dimen.padding05),
                    end = dimensionResource(id = R.dimen.padding205)
                ),
            maxLength = 100,
            isError = limitExceededState.value,
            label = stringResource(R.string.channelName),
            visualTransformation = NoSpacesVisualTransformation
        )
        // Fills the placeholder of the character_limit string with the stored length over 100, for
        // example "7/100" for "General". It counts the trimmed text, not the raw input.
        MstText(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding205),
                top = dimensionResource(id = R.dimen.padding05),
                end = dimensionResource(id = R.dimen.padding205)
            ),
            text = fillPlaceholders(
                text = getStringX(activity,R.string.character_limit, null),
                values = listOf("${textState.value.text.length}/100")
            ),
            type = TextType.SMALL_TEXT_REGULAR,
            textColor = R.color.grayestAlt
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding305)))
        // Save hands the current text to isBack first and then hides the soft keyboard using the
        // focused view's window token, which is null when no view has focus.
        mstLargeButton(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding205),
                top = dimensionResource(id = R.dimen.padding075),
                end = dimensionResource(id = R.dimen.padding205),
                bottom = dimensionResource(id = R.dimen.padding6)
            ),
            label = stringResource(id = R.string.save),
            onClick = {
                isBack(textState.value.text)
                //hide keyboard
                val currentFocusView: View? = activity.window.currentFocus
                val imm =
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocusView?.windowToken, 0)
            },
            enabled = true
        )
    }
}
