/*
 * Stores the query in the view model only when it fully matches nameRegex, and clears the focus
 * flag on every call, whether the query is accepted or not.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.runtime.MutableState

internal class QueryFocusHandler(
    private val nameRegex: Regex,
    private val viewModel: CreateChannelViewModel,
    private val isFocused: MutableState<Boolean>
) :
    (String) -> Unit {
    override fun invoke(value: String) {
        if (nameRegex.matches(value)) {
            viewModel.queryState.setValue(value)
        }
        isFocused.value = false
    }
}
