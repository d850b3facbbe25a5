/*
 * Draws one channel-member row for a lazy list index by choosing the display name, checking
 * whether the member is followed, and passing both to CategoryItemCompose with an ItemClick for
 * taps.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.CategoryItemCompose
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.nepal.R

/** Renders a single member row. */
internal class IndexedItemContent(
    private val members: List<OnlineUser>,
    private val followedAccounts: List<Buddy>?,
    private val userId: String?,
    private val onMemberClick: (OnlineUser?) -> Unit
) : (@Composable LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val member = members[p2]

        // A member failing isPresent still holds its index but emits nothing, so the list's item
        // count stays at members.size.
        if (!member.isPresent()) {
            return
        }

        // display nickname if user has set one, otherwise display username
        val name = (if(member?.nickname.isPresent()) member?.nickname else  member?.username).toString()
        // A null followed list counts as not following. For example, followed userIds [a, b] with
        // member b give true.
        val isFollowing = followedAccounts?.any { followed -> followed?.userId == member?.userId } ?: false
        // The row is drawn only when isOnline is non-null, and that value becomes showProfile.
        member?.isOnline?.let {
            CategoryItemCompose(
                title = if(member?.userId == userId) "$name (You)" else name,
                imageUrl = member?.photoUrl,
                fallbackImage = R.drawable.ic_profile,
                height = 32.dp,
                onClick = ItemClick(member, onMemberClick),
                showProfile = it,
                showFollowing = isFollowing,
                modifier = Modifier
            )
        }
    }
}
