/*
 * Builds the channel member screen: a member list under a header, a bottom sheet of actions for
 * the tapped member, and a dialog that confirms removing someone from the friend or ignore list.
 * Every user action leaves as an emission on a remembered map of named signals, which the
 * composable returns so the caller can subscribe once. The list, sheet and dialog share remembered
 * state: tapping a member fills onlineUser and opens the sheet, the sheet's remove entries set
 * selectedUserId, isFriend and showConfirm, and the dialog then emits the chosen id.
 * ChannelMemberSearch is a separate toggle between a search bar and a button.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.MstDialog
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch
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
import java.util.Locale

/**
 * The channel member screen for ChannelMemberFragment. Returns the signals ChannelMemberPresenter
 * listens to; "directMessage" carries the selected OnlineUser.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun channelMemberCompose(
    viewModel: ChannelMemberViewModel,
    chatDetails: GetUserChatDetailsPojo?,
    channel: GetChatRoomsOfUserPojo?,
    friendBuddyList: List<Buddy>,
    ignoredBuddyList: List<Buddy>,
    channelId: String
): HashMap<String, Any> {
    // Created once, so each recomposition returns the same signals and subscriptions made on the
    // first result keep working; the values are typed Any, hence the casts at every use.
    val map = remember {
        hashMapOf<String, Any>(
            "back" to Signal<Any>(), "directMessage" to Signal<Any>(), "addMembers" to Signal<Any>(),
            "friendList" to Signal<Any>(), "ignoreList" to Signal<Any>(),
            "removeFromFriendList" to Signal<Any>(), "removeFromIgnoreList" to Signal<Any>(),
            "swipeRefresh" to Signal<Any>()
        )
    }
    // These assignments run on every recomposition, so the view model always holds the latest user
    // and channel id; fetchSearchChannelMembers reads channelId from here.
    viewModel.currentUser = chatDetails
    viewModel.channelId = channelId
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and opens only from onMemberSelect.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The member the action sheet is open for; the sheet shows nothing until one is picked.
    val onlineUser = remember { mutableStateOf<OnlineUser?>(null) }
    // Passed twice to ChannelMemberContent; onMemberSelect clears it, so a new selection does not
    // inherit a raised role editor flag from the last one.
    val showRoleEditor = remember { mutableStateOf(false) }
    val friendIds = remember { mutableStateListOf<String>() }
    val ignoreIds = remember { mutableStateListOf<String>() }
    // Set by the sheet's remove entries: whose removal to confirm, and from which list.
    val selectedUserId = remember { mutableStateOf<String?>(null) }
    // Picks the dialog's texts and the signal that gets the id: true means the friend list, false
    // the ignore list.
    val isFriend = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    ModalBottomSheetLayout(
        sheetContent = {
            if (onlineUser.value != null) {
                // The operator flag upper-cases the role, so "operator" and "Operator" both count,
                // while a null channel or role gives false; ChannelMemberContent returns a
                // composable lambda, which the trailing () runs at once.
                ChannelMemberContent(
                    showRoleEditor, friendIds, ignoreIds,
                    channel?.role?.uppercase() == "OPERATOR", channel, onlineUser, scope,
                    showRoleEditor, sheetState, friendBuddyList, ignoredBuddyList,
                    map["directMessage"] as Signal<Any>, map["friendList"] as Signal<Any>,
                    selectedUserId, isFriend, showConfirm, map["ignoreList"] as Signal<Any>
                )()
            } else {
                // With no member picked, the sheet holds only a 1 dp spacer.
                Spacer(Modifier.height(1.dp))
            }
        },
        sheetState = sheetState
    ) {
        Column {
            // The header as the first commit's ChannelMemberComposeLambda8_2 draws it: "Add" only for an
            // operator of a user-created channel.
            NavBarCompose(
                primaryText = stringResource(R.string.channelMembers),
                title = if (channel?.isUserCreatedChannel == true && channel.role?.uppercase(Locale.ROOT) == "OPERATOR")
                    stringResource(R.string.add) else null,
                onActionClick = { (map["addMembers"] as Signal<Any>).emit(true) },
                onBackClick = { (map["back"] as Signal<Any>).emit(true) },
            )
            // The list always opens on ALL_USERS with an empty sort pair and a count of 0 when
            // there is no channel; a role change only emits true on "swipeRefresh", so any reload
            // is up to whoever listens.
            ChannelMemberScreen(
                viewModel = viewModel,
                channelId = channelId,
                memberCount = channel?.count ?: 0,
                currentRole = RoleType.ALL_USERS,
                channelName = channel?.displayChannelName ?: channel?.name ?: "",
                sortInfo = Pair("", ""),
                onRoleChange = { _, _ -> (map["swipeRefresh"] as Signal<Any>).emit(true) },
                onMemberSelect = {
                    onlineUser.value = it
                    showRoleEditor.value = false
                    scope.launch { sheetState.show() }
                }
            )
        }
    }
    // Nothing is sent until the user confirms: the positive button emits selectedUserId on
    // "removeFromFriendList" or "removeFromIgnoreList" according to isFriend, and both buttons
    // close the dialog.
    if (showConfirm.value) {
        MstDialog(
            title = stringResource(if (isFriend.value) R.string.remove_friend else R.string.unblock_user),
            message = stringResource(if (isFriend.value) R.string.confirm_remove else R.string.confirm_unblock),
            removeText = stringResource(R.string.confirm),
            onPositiveButtonClick = {
                (map[if (isFriend.value) "removeFromFriendList" else "removeFromIgnoreList"] as Signal<Any>)
                    .emit(selectedUserId.value)
                showConfirm.value = false
            },
            onClose = { showConfirm.value = false }
        )
    }
    // The same remembered map comes back on each call.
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
    // Keyed on leftMembersRole, so switching roles resets the search to inactive without calling
    // onActiveChanged.
    val isActive = remember(leftMembersRole) { mutableStateOf(false) }
    Row(modifier = modifier) {
        if (isActive.value) {
            MSTSearchBar("", onTextChanged, modifier = Modifier.weight(1f))
        }
        // Each tap flips the mode and reports the new value; the bar, starting with empty text,
        // shows only while active, and the button then reads "Cancel".
        TextButton(onClick = {
            isActive.value = !isActive.value
            onActiveChanged(isActive.value)
        }) { Text(if (isActive.value) "Cancel" else "Search") }
    }
}
