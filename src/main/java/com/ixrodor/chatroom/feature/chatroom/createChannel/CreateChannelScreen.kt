/*
 * Builds the channel form and wires it in two directions. On first composition it hands the back
 * and next signals to bindSignals and registers channel listeners that feed loading and server
 * error state back. Field edits go through handler objects to the view model, whose LiveData
 * values are read back here as State. Local mutable states carry validation and error flags
 * between the handlers and the rendered messages. The same screen serves create and edit, chosen
 * by whether a channel is given.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R
import com.skydoves.balloon.compose.rememberBalloonBuilder

/**
 * The create/edit channel form: name, description, the private switch (with its PIN) and submit,
 * through the form's own handlers (NameChangeHandler, DescriptionChangeHandler, PublicSwitchHandler,
 * QueryFocusHandler for the PIN, SubmitAction). Back and submit go out as the "back" and "next"
 * signals that CreateChannelPresenter listens to; "next" carries the ChannelDetails SubmitAction
 * builds once the form's checks pass.
 */
@Composable
fun CreateChannelScreen(
    viewModel: CreateChannelViewModel,
    channel: GetChatRoomsOfUserPojo?,
    currentUser: GetUserChatDetailsPojo?,
    onChannelCreated: (Bundle) -> Unit,
    bindSignals: (HashMap<String, Any>) -> Unit
) {
    // A non-null channel means editing; it selects the title, the switch's source value and the
    // button label.
    val isEditMode = channel != null
    val isPublicState = remember { mutableStateOf(false) }
    val memberIdsState = remember { mutableStateOf(ArrayList<String>()) }
    // The submit button's state: SubmitAction clears it as it hands the form on, a refusal from
    // the server sets it again (registerChannelListeners).
    val loadingState = remember { mutableStateOf(true) }
    val errorVisibleState = remember { mutableStateOf(false) }
    val errorMessageState = remember { mutableStateOf("") }
    val nameEmptyError = remember { mutableStateOf(false) }
    val limitError = remember { mutableStateOf(false) }
    val publicSelected = remember { mutableStateOf(false) }
    val backSignal = remember { Signal<Any>() }
    val nextSignal = remember { Signal<ChannelDetails>() }
    // The slot ignores the emitted Boolean, so any toggle, on or off, leaves publicSelected true
    // for the rest of the composition.
    val publicToggleSignal = remember { Signal<Boolean>().apply { addSlot { publicSelected.value = true } } }
    // Keyed on Unit, so binding and listener registration run once per entry into composition; the
    // signals are bound before the listeners are registered.
    LaunchedEffect(Unit) {
        bindSignals(hashMapOf<String, Any>("back" to backSignal, "next" to nextSignal))
        registerChannelListeners(
            isEditMode, viewModel, channel, isPublicState, currentUser, memberIdsState,
            onChannelCreated, loadingState, errorVisibleState, errorMessageState
        )
    }
    val name = viewModel.nameState.observeAsState("")
    val description = viewModel.descriptionState.observeAsState("")
    val pin = viewModel.queryState.observeAsState("")
    val isPrivate = viewModel.isEnabledState.observeAsState(false)
    // Read from isLoadingState, but used as the switch value in edit mode.
    val makePublic = viewModel.isLoadingState.observeAsState(false)
    val nameRegex = remember { Regex(".*") }
    val pinRegex = remember { Regex("\\d*") }
    // Rebuilt on each recomposition; it receives the State holders themselves rather than their
    // values, so it can read the fields as they are at click time.
    val onSubmit = SubmitAction(
        nameEmptyError, limitError, isEditMode, channel, publicSelected, memberIdsState,
        loadingState, nextSignal, name, isPrivate, pin, makePublic, description
    )
    val onPublicSwitch = PublicSwitchHandler(isEditMode, isPublicState, viewModel)
    val onPublicToggle = PublicToggleHandler(publicToggleSignal)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { backSignal.emit(Unit) }) { Text(stringResource(R.string.back)) }
        Text(stringResource(if (isEditMode) R.string.editChannel else R.string.createChannel))
        OutlinedTextField(
            value = name.value,
            onValueChange = NameChangeHandler(nameRegex, viewModel, nameEmptyError, errorVisibleState),
            label = { Text(stringResource(R.string.channelName)) },
            placeholder = { Text(stringResource(R.string.enterChannelName)) },
            modifier = Modifier.fillMaxWidth()
        )
        // Shown while nameEmptyError is true; the name handler and the submit action both receive
        // that flag.
        if (nameEmptyError.value) {
            Text(stringResource(R.string.thisFieldIsRequired))
        }
        OutlinedTextField(
            value = description.value,
            onValueChange = DescriptionChangeHandler(viewModel),
            label = { Text(stringResource(R.string.description)) },
            placeholder = { Text(stringResource(R.string.enterDescription)) },
            modifier = Modifier.fillMaxWidth()
        )
        BalloonContent(isEditMode, isPublicState, rememberBalloonBuilder(block = BalloonBuilderConfig))
        // Editing a channel whose isPublicState is false shows makePublic; creating, or editing
        // with isPublicState true, shows isPrivate.
        Switch(
            checked = if (isEditMode && !isPublicState.value) makePublic.value else isPrivate.value,
            onCheckedChange = { onPublicSwitch(it); onPublicToggle(it) }
        )
        // The PIN field exists only while isPrivate is true.
        if (isPrivate.value) {
            OutlinedTextField(
                value = pin.value,
                onValueChange = QueryFocusHandler(pinRegex, viewModel, limitError),
                label = { Text(stringResource(R.string.pin)) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Shown whenever limitError is set, whether or not the PIN field is visible.
        if (limitError.value) {
            Text(stringResource(R.string.pin_number_validation))
        }
        if (errorVisibleState.value) {
            Text(errorMessageState.value)
        }
        // loadingState starts true, so the button is enabled until something turns that state off.
        Button(onClick = onSubmit, enabled = loadingState.value) {
            Text(stringResource(if (isEditMode) R.string.save else R.string.create))
        }
    }
}
