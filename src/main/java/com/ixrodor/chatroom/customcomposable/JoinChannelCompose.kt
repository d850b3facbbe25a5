/*
 * Keeps the typed passcode and whether Join was pressed as local state, and reacts to the view
 * model's loading and message LiveData through a LaunchedEffect. isInvalidPassword is shared with
 * the caller: this dialog sets it after a refused join and clears it on each keystroke. Dismissing
 * the dialog also calls postJoinData.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.feature.chatroom.browseChannel.BrowseChannelViewModel
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

/**
 * Passcode dialog of a channel that needs one. Join sends the passcode through
 * browseChannelViewModel.joinChannel; when the join succeeds (loading true) postJoinData is called.
 * The view model's message is shown under the field once a passcode typed in this dialog is refused.
 */
@Composable
fun JoinChannelCompose(
    text: String,
    channelId: String,
    hint: String,
    isInvalidPassword: MutableState<Boolean>,
    postJoinData: () -> Unit,
    browseChannelViewModel: BrowseChannelViewModel
) {
    val passCode = remember { mutableStateOf("") }
    // True when any character is not a digit; an empty passcode is not flagged.
    val notAPin = passCode.value.any { !it.isDigit() }
    // Stays false until Join is pressed, so a false loading seen before any attempt does not mark
    // the passcode invalid.
    val tried = remember { mutableStateOf(false) }
    val joined by browseChannelViewModel.loading.observeAsState()
    val message by browseChannelViewModel.message.observeAsState()
    // Reruns whenever loading or message changes; a null loading changes nothing.
    LaunchedEffect(joined, message) {
        if (joined == true) postJoinData()
        else if (joined == false) isInvalidPassword.value = tried.value
    }
    MstCustomDialog(content = {
        Card(colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white))) {
            Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.padding3))) {
                MstText(text = text)
                // Any edit clears the invalid flag first, which hides the refusal text below until
                // the next attempt.
                MstPinView(
                    value = passCode.value,
                    onValueChange = {
                        isInvalidPassword.value = false
                        passCode.value = it
                    },
                    label = hint,
                    modifier = Modifier.fillMaxWidth(),
                    title = hint,
                    showError = notAPin
                )
                // Shown only while the flag holds and the message is non-empty.
                if (isInvalidPassword.value && !message.isNullOrEmpty()) MstText(text = message ?: "", color = R.color.red)
                // Enabled only for exactly four digits, so "123" or "12a4" keep it disabled.
                MstButton(
                    modifier = Modifier.fillMaxWidth(),
                    fullWidth = true,
                    text = stringResource(R.string.joinChannel),
                    enabled = passCode.value.length == 4 && !notAPin,
                    onClick = { tried.value = true; browseChannelViewModel.joinChannel("", channelId, passCode.value) }
                )
            }
        }
    }, onDismiss = postJoinData)
}
