/*
 * Calls c on nameRegex with the value and, only when that returns true, passes the value to k on
 * the view model's query; the focus flag is cleared on every call.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.runtime.MutableState

internal class QueryFocusHandlerAlt(
    private val nameRegex: Regex,
    private val viewModel: CreateChannelViewModel,
    private val isFocused: MutableState<Boolean>
) :
    (String) -> Unit {
    override fun invoke(value: String) {
        if (nameRegex.c(value)) {
            viewModel.query.k(value)
        }
        isFocused.value = false
    }
}
