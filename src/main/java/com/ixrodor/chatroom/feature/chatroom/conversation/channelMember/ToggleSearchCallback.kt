/*
 * Flips searchActive on each call. Turning it off also forces searchVisible to true, while turning
 * it on leaves searchVisible as it was.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class ToggleSearchCallback(
    private val searchActive: MutableState<Boolean>,
    private val searchVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        searchActive.value = !searchActive.value
        if (searchActive.value.not()) {
            searchVisible.value = true
        }
    }
}
