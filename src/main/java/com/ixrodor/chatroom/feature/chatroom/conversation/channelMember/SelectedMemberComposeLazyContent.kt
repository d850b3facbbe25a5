/*
 * Fills a lazy list with one row per member in membersState, each drawn by
 * selectedMemberItemContent, followed by one loading item driven by loadingState.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

internal class SelectedMemberComposeLazyContent(
    val membersState: MutableState<List<ChannelMember>>,
    val members: List<ChannelMember>,
    val onSelect: (ChannelMember) -> Unit,
    val loadingState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Read once so that every row's index refers to the same list snapshot passed to
        // selectedMemberItemContent.
        val membersList = membersState.value
        scope.itemsIndexed(membersList) { index, _ ->
            selectedMemberItemContent(index, membersList, members, membersState, onSelect)
        }
        // Trailing item shown after the member rows
        scope.item {
            selectedMemberLoadingItem(loadingState)
        }
    }
}
