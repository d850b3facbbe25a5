/*
 * Ends a pull-to-refresh: a true argument sets refreshState to false, and false leaves it
 * unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class RefreshLoadingCallback(val refreshState: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            refreshState.value = false
        }
    }
}
