/*
 * Opens the options sheet for one message by setting the visible flag and storing that message's
 * id, as text, as the current selection.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message

internal class MessageSelectAction(
    private val sheetVisibleState: MutableState<Boolean>,
    private val selectedIdState: MutableState<String>,
    private val message: Message,
) : () -> Unit {
    override fun invoke() {
        sheetVisibleState.value = true
        selectedIdState.value = message.id.toString()
    }
}
