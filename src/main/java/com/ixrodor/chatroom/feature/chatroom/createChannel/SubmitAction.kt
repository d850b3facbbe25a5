package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.isNotEmpty
import java.util.Locale

/**
 * Validates the form and emits the channel details on submitSignal. Each failed check sets one
 * error flag and returns without emitting.
 */
internal class SubmitAction(
    private val nameEmptyError: MutableState<Boolean>,
    private val limitError: MutableState<Boolean>,
    private val isEditMode: Boolean?,
    private val channelPojo: GetChatRoomsOfUserPojo?,
    private val publicSelected: MutableState<Boolean>,
    private val memberIdsState: MutableState<ArrayList<String>>,
    private val isSubmitting: MutableState<Boolean>,
    private val submitSignal: Signal<ChannelDetails>,
    private val nameState: State<String>,
    private val isPrivateState: State<Boolean>,
    private val pinState: State<String>,
    private val makePublicState: State<Boolean>,
    private val descriptionState: State<String>
) : () -> Unit {
    override fun invoke() {
        // An empty name stops submission before any other check runs.
        if (nameState.value.isEmpty()) {
            nameEmptyError.value = true
            return
        }
        // A private channel needs a four-character PIN.
        if (readBooleanState(isPrivateState) && pinState.value.length != 4) {
            limitError.value = true
            return
        }
        // Whether the channel is private (needs its PIN) once saved: editing a channel stored as
        // public gives true only if it is made private with a PIN; editing a private one gives
        // true unless it is made public. In create mode it equals the private switch.
        val validDescriptionWhenEdit =
            if (isEditMode == true) {
                if (ChatComponentHelpers.equalsIgnoreLocaleCase(
                        "public",
                        Locale.ROOT,
                        "toLowerCase(...)",
                        channelPojo?.channelAccess?.lowercase(
                            Locale.ROOT
                        )
                    )
                ) {
                    if (readBooleanState(isPrivateState)) {
                        pinState.value.isNotEmpty()
                    } else {
                        false
                    }
                } else if (makePublicState.value) {
                    false
                } else {
                    true
                }
            } else {
                readBooleanState(isPrivateState)
            }
        // In edit mode isPrivate stays false unless publicSelected is set. In create mode it is the
        // current private switch.
        val channelDetails = ChannelDetails(
            channelName = nameState.value,
            channelDescription = descriptionState.value,
            isPrivate =
                if (isEditMode == true) {
                    if (publicSelected.value) {
                        readBooleanState(isPrivateState)
                    } else {
                        false
                    }
                } else {
                    readBooleanState(isPrivateState)
                },
            pinNumber = pinState.value,
            userList = memberIdsState.value,
            isPasswordRequired = validDescriptionWhenEdit
        )
        // isSubmitting is reset before the details are emitted, not after listeners handle them.
        isSubmitting.value = false
        submitSignal.emit(channelDetails)
    }
}
