package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal

/**
 * The create/edit channel form: name, description, public switch and submit. Back and submit go
 * out as the "back" and "next" signals that CreateChannelPresenter listens to; "next" carries the
 * public flag.
 */
@Composable
fun CreateChannelScreen(
    viewModel: CreateChannelViewModel,
    channel: GetChatRoomsOfUserPojo?,
    currentUser: GetUserChatDetailsPojo?,
    onChannelCreated: (Bundle) -> Unit,
    bindSignals: (HashMap<String, Any>) -> Unit
) {
    val isEditMode = channel != null
    val isPublicState = remember { mutableStateOf(false) }
    val memberIdsState = remember { mutableStateOf(ArrayList<String>()) }
    val loadingState = remember { mutableStateOf(false) }
    val errorVisibleState = remember { mutableStateOf(false) }
    val errorMessageState = remember { mutableStateOf("") }
    val backSignal = remember { Signal<Any>() }
    val nextSignal = remember { Signal<Any>() }
    LaunchedEffect(Unit) {
        bindSignals(hashMapOf<String, Any>("back" to backSignal, "next" to nextSignal))
        registerChannelListeners(
            isEditMode, viewModel, channel, isPublicState, currentUser, memberIdsState,
            onChannelCreated, loadingState, errorVisibleState, errorMessageState
        )
    }
    val name = viewModel.nameState.observeAsState("")
    val description = viewModel.descriptionState.observeAsState("")
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { backSignal.emit(Unit) }) { Text("Back") }
        OutlinedTextField(
            value = name.value,
            onValueChange = { viewModel.nameState.value = it },
            label = { Text("Name") },
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = description.value,
            onValueChange = { viewModel.descriptionState.value = it },
            label = { Text("Description") },
            modifier = Modifier.fillMaxWidth()
        )
        Row {
            Text("Public")
            Switch(checked = isPublicState.value, onCheckedChange = { isPublicState.value = it })
        }
        if (errorVisibleState.value) {
            Text(errorMessageState.value)
        }
        Button(
            onClick = { nextSignal.emit(isPublicState.value) },
            enabled = name.value.isNotEmpty()
        ) { Text(if (isEditMode) "Save" else "Create") }
    }
}
