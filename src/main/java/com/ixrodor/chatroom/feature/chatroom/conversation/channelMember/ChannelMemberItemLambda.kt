/*
 * Renders one channel member as a selectable row through CategoryItemCompose. The row shows the
 * nickname or the username, a profile placeholder image, and online and selected markers, and it
 * passes taps back to the caller.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.CategoryItemCompose
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.nepal.R

@Composable
internal fun ChannelMemberItem(
    item: OnlineUser,
    selectedUserIds: SnapshotStateList<String>,
    currentUserId: String,
    onUserClick: (OnlineUser) -> Unit,
) {
    if (item.isPresent()) {
        // Falls back to the username when the nickname is not present; the current user's title
        // also gets a "(You)" suffix.
        val nickname = if (item.nickname.isPresent()) item.nickname else item.username
        val isSelected = selectedUserIds.any { it == item.userId }
        val isOnline = item.isOnline

        // A member whose online flag is null is not drawn at all.
        isOnline?.let {
            CategoryItemCompose(
                title = if (item.userId == currentUserId) "$nickname (You)" else nickname,
                imageUrl = item.photoUrl,
                placeholderImage = R.drawable.ic_profile,
                imageSize = 32.dp,
                onClick = {
                    onUserClick(item)
                },
                isOnline = it,
                isSelected = isSelected,
                modifier = Modifier
            )
        }
    }
}
