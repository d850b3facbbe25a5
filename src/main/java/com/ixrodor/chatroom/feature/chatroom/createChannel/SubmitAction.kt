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
    private val isPublicState: State<Boolean>,
    private val descriptionState: State<String>,
    private val descriptionError: State<Boolean>,
    private val topicState: State<String>
) : () -> Unit {
    override fun invoke() {
        // An empty name stops submission before any other check runs.
        if (nameState.value.isEmpty()) {
            nameEmptyError.value = true
            return
        }
        if (readBooleanState(isPublicState) && descriptionState.value.length != 4) {
            limitError.value = true
            return
        }
        // Editing a channel stored as public gives true only if it is still public and has a
        // description. Editing a non-public one gives the inverse of descriptionError. In create
        // mode it equals the public flag.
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
                    if (readBooleanState(isPublicState)) {
                        descriptionState.value.isNotEmpty()
                    } else {
                        false
                    }
                } else if (descriptionError.value) {
                    false
                } else {
                    true
                }
            } else {
                readBooleanState(isPublicState)
            }
        // In edit mode isPublic stays false unless publicSelected is set. In create mode it is the
        // current public flag.
        val channelDetails = ChannelDetails(
            channelName = nameState.value,
            channelTopic = topicState.value,
            isPublic =
                if (isEditMode == true) {
                    if (publicSelected.value) {
                        readBooleanState(isPublicState)
                    } else {
                        false
                    }
                } else {
                    readBooleanState(isPublicState)
                },
            channelDescription = descriptionState.value,
            channelMembers = memberIdsState.value,
            isPublicResolved = validDescriptionWhenEdit
        )
        // isSubmitting is reset before the details are emitted, not after listeners handle them.
        isSubmitting.value = false
        submitSignal.emit(channelDetails)
    }
}
