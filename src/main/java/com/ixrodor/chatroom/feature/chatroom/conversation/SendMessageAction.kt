/*
 * Send callback that emits a Triple of the uri, the message and file name and size details. The
 * file details are read from uriState, not from the uri argument. It then registers a slot on the
 * shared send-result signal that hides the sheet, clears visibility and emits on
 * sheetClosedSignal. The registered slot is kept in a companion field, so each new send from any
 * instance replaces the previous slot.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import android.net.Uri

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.getFileNameAndSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageAction(
    private val signal: Signal<Any>,
    private val uriState: MutableState<String>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>
) : Function2<String, String, Unit> {
    override fun invoke(uri: String, message: String) {
        signal.emit(
            Triple(
                uri,
                message,
                getFileNameAndSize(context, Uri.parse(uriState.value))
            )
        )
        // Once the send result arrives, close the sheet and notify listeners. The slot of an earlier
        // send is removed first, so only the latest send's slot stays.
        resultSlot?.let { ChatConstants.sendResultSignal.removeSlot(it) }
        // The slot ignores the Boolean result, so it closes the sheet after success or failure
        // alike.
        resultSlot = { _: Boolean ->
            scope.launch {
                sheetState.hide()
                visibleState.value = false
                ChatConstants.sheetClosedSignal.emit(true)
            }
        }
        ChatConstants.sendResultSignal.addSlot(resultSlot!!)
    }

    private companion object {
        /**
         * Lives in the companion object, so every instance of the class shares this one field.
         */
        var resultSlot: ((Boolean) -> Unit)? = null
    }
}
