/*
 * Builds the member list body from a single read of channelMembers, with one item per member
 * followed by a trailing LoadingItem footer.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy

/** Lazy list body: member rows plus the pagination spinner. */
internal class MembersLazyListContent(
    private val channelMembers: MutableState<List<OnlineUser>>,
    private val followedAccounts: List<Buddy>?,
    private val userId: String?,
    private val onMemberClick: (OnlineUser?) -> Unit,
    private val showPagination: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val members = channelMembers.value
        // With null keys, items are keyed by position. With 20 members the list has 21 items and
        // the footer sits at index 20.
        p1.items(
            count = members.size,
            key = null,
            contentType = IndexedContentType(members),
            itemContent = IndexedItemContent(members, followedAccounts, userId, onMemberClick)
        )
        // The footer is always added, even when there are no members.
        p1.item(key = null, contentType = null, content = LoadingItem(showPagination))
    }
}
