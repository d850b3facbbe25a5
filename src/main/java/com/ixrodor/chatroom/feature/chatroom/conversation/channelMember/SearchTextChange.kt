/*
 * Callback for the search field that stores each new text into textValue, replacing the previous
 * value.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

/** Search box text update. */
internal class SearchTextChange(
    private val textValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        textValue.value = it
    }
}
