/*
 * Renders a height-capped lazy list of channel members. Online users come first and are marked
 * available, and the row matching userId is tagged "(You)". Offline users follow and are marked
 * unavailable. Null lists count as empty, and an entry is drawn only if item.isPresent() holds.
 * Each row's click passes that user's id, or an empty string, to onClick.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.nepal.R

@Composable
fun OperatorLazyItems(
    offlineUsers: List<OnlineUser?>?,
    onlineUsers: List<OnlineUser?>?,
    userId: String,
    onClick: (String) -> Unit = {},
    modifier: Modifier,
) {

    // each row is 48dp tall
    val listHeight = ((offlineUsers?.size ?: 0) + (onlineUsers?.size ?: 0)) * 48
    // The height cap is the total entry count times 48dp, with null entries included; for example,
    // 3 online and 2 offline give a max of 240dp. The fixed heightIn is applied before the
    // caller's modifier.
    LazyColumn(
        modifier = Modifier.heightIn(max = listHeight?.dp!!) then modifier
    ) {
        items(onlineUsers.orEmpty()) { item ->
            // online user
            if (item.isPresent()) {
                // The row whose userId equals the userId parameter gets the "(You)" suffix.
                val name = if (item?.userId == userId) {
                    "${item?.nickname} (You)"
                } else {
                    item?.nickname.orEmpty()
                }

                CategoryItemCompose(
                    name = name,
                    dis = item?.photoUrl,
                    drawable = R.drawable.ic_profile,
                    startPadding = 32.dp,
                    clickEvent = { onClick(item?.userId.orEmpty()) },
                    availability = true,
                    modifier = Modifier
                )
            }
        }
        // offline users
        items(offlineUsers.orEmpty()) { item ->
            if (item.isPresent()) {
                // Offline rows never get the "(You)" suffix, even when the id matches.
                val name = item?.nickname.orEmpty()
                CategoryItemCompose(
                    name = name,
                    dis = item?.photoUrl,
                    drawable = R.drawable.ic_profile,
                    startPadding = 32.dp,
                    clickEvent = { onClick(item?.userId.orEmpty()) },
                    availability = false,
                    modifier = Modifier
                )
            }
        }

    }

}
