/*
 * Ends a loading state: a true argument sets loadingState to false, and false changes nothing.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class FetchLoadingCallback(val loadingState: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            loadingState.value = false
        }
    }
}
