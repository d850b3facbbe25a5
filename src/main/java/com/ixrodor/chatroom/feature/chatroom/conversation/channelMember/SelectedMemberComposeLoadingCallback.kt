/*
 * Clears the loading flag once the end of the list is reached; false leaves the flag unchanged.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState

internal class SelectedMemberComposeLoadingCallback(
    val loadingState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(
        isEndReached: Boolean
    ) {
        if (isEndReached){
            loadingState.value=false
        }
    }
}
