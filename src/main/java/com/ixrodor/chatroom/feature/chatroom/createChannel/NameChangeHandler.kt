/*
 * Filters channel-name edits. When isNotEmpty holds, the value is stored only if it fully matches
 * nameRegex and is at most 100 characters, and both focus flags are cleared even if the value is
 * rejected. Otherwise the name is reset to an empty string.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.utils.isNotEmpty

internal class NameChangeHandler(
    private val nameRegex: Regex,
    private val viewModel: CreateChannelViewModel,
    private val isNameFocused: MutableState<Boolean>,
    private val isDescriptionFocused: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            if (nameRegex.matches(value) && value.length <= 100) {
                viewModel.nameState.setValue(value)
            }
            isNameFocused.value = false
            isDescriptionFocused.value = false
        } else {
            viewModel.nameState.setValue("")
        }
    }
}
