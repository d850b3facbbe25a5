package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal

/**
 * The channel member screen for ChannelMemberFragment. Returns the signals ChannelMemberPresenter
 * listens to; "directMessage" carries the selected OnlineUser.
 */
@Composable
fun channelMemberCompose(
    viewModel: ChannelMemberViewModel,
    chatDetails: GetUserChatDetailsPojo?,
    channel: GetChatRoomsOfUserPojo?,
    friendBuddyList: List<Buddy>,
    ignoredBuddyList: List<Buddy>,
    channelId: String
): HashMap<String, Any> {
    val map = remember {
        hashMapOf<String, Any>(
            "back" to Signal<Any>(), "directMessage" to Signal<Any>(), "addMembers" to Signal<Any>(),
            "friendList" to Signal<Any>(), "ignoreList" to Signal<Any>(),
            "removeFromFriendList" to Signal<Any>(), "removeFromIgnoreList" to Signal<Any>(),
            "swipeRefresh" to Signal<Any>()
        )
    }
    viewModel.currentUser = chatDetails
    ChannelMemberScreen(
        viewModel = viewModel,
        channelId = channelId,
        memberCount = channel?.count ?: 0,
        currentRole = RoleType.fromRoleName(channel?.role ?: ""),
        channelName = channel?.displayChannelName ?: channel?.name ?: "",
        sortInfo = Pair("", ""),
        onRoleChange = { _, _ -> (map["swipeRefresh"] as Signal<Any>).emit(true) },
        onMemberSelect = { (map["directMessage"] as Signal<Any>).emit(it) }
    )
    return map
}

/**
 * A search field with a toggle: onActiveChanged gets the new search mode, onTextChanged each text.
 */
@Composable
fun ChannelMemberSearch(
    modifier: Modifier = Modifier,
    onActiveChanged: (Boolean) -> Unit,
    leftMembersRole: RoleType,
    onTextChanged: (String) -> Unit
) {
    val isActive = remember(leftMembersRole) { mutableStateOf(false) }
    Row(modifier = modifier) {
        if (isActive.value) {
            MSTSearchBar("", onTextChanged, modifier = Modifier.weight(1f))
        }
        TextButton(onClick = {
            isActive.value = !isActive.value
            onActiveChanged(isActive.value)
        }) { Text(if (isActive.value) "Cancel" else "Search") }
    }
}
