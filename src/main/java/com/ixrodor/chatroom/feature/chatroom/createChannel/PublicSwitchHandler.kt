/*
 * Routes the switch's checked value: in edit mode with isPublicState false it goes to
 * isLoadingState, and in any other case (create mode, null, or a public channel) it goes to
 * isEnabledState.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.runtime.MutableState

internal class PublicSwitchHandler(
    private val isEditMode: Boolean?,
    private val isPublicState: MutableState<Boolean>,
    private val viewModel: CreateChannelViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (isEditMode == true && !isPublicState.value) {
            viewModel.isLoadingState.setValue(checked)
        } else {
            viewModel.isEnabledState.setValue(checked)
        }
    }
}
