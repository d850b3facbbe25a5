/*
 * Works as a predicate on bottom sheet values. It returns false only for HalfExpanded and true for
 * Hidden and Expanded; INSTANCE is one shared copy.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.material.ModalBottomSheetValue

class ChannelMemberComposeLambdaMstBottomSheetState :
    Function1<ModalBottomSheetValue, Boolean> {
    override operator fun invoke(it: ModalBottomSheetValue): Boolean =
        it != ModalBottomSheetValue.HalfExpanded

    companion object {
        val INSTANCE = ChannelMemberComposeLambdaMstBottomSheetState()
    }
}
