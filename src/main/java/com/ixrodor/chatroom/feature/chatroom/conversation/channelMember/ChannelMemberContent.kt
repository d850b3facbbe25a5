/*
 * Builds the action menu for one channel member in a bottom sheet, or a role editor in its place,
 * depending on showRoleEditor. In menu mode it picks the options to offer from the member's
 * presence in friendIds and ignoreIds and shows them through ChannelMemberPopup. It then turns the
 * chosen option code into a signal emission or into writes to the shared search state. Choosing
 * the role option flips showRoleEditor, so the next composition shows UpdateRoleView instead.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource

import com.ixrodor.chatroom.components.UpdateRoleView
import com.ixrodor.chatroom.customcomposable.ChannelMemberPopup
import com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails.NameValue
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All state holders are passed in and shared with the caller, so writes made here recompose
 * whatever else reads them.
 */
internal class ChannelMemberContent(
    private val showRoleEditor: MutableState<Boolean>,
    private val friendIds: SnapshotStateList<String>,
    private val ignoreIds: SnapshotStateList<String>,
    private val canSetRole: Boolean,
    private val room: GetChatRoomsOfUserPojo?,
    private val onlineUserState: MutableState<OnlineUser?>,
    private val scope: CoroutineScope,
    private val memberRole: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
    private val friendBuddies: List<Buddy>,
    private val ignoreBuddies: List<Buddy>,
    private val directMessageSignal: Signal<Any>,
    private val addFriendSignal: Signal<Any>,
    private val selectedUserId: MutableState<String?>,
    private val searchVisible: MutableState<Boolean>,
    private val searchActive: MutableState<Boolean>,
    private val listChangeSignal: Signal<Any>,
) {
    @Composable
    operator fun invoke() {
        if (showRoleEditor.value.not()) {
            // The list is rebuilt on every composition. Each entry's third argument is the option
            // code that the when below dispatches on, and code 0 is always present.
            val buttonList: ArrayList<NameValue> = arrayListOf()
            buttonList.add(
                NameValue(
                    stringResource(R.string.directMessage),
                    R.drawable.ic_chat_chatroom,
                    0,
                ),
            )
            // The effect is keyed on a constant, so it runs when this branch enters composition,
            // not on every recomposition. Because the id lists are snapshot state, these additions
            // recompose this code, and the checks below then see the loaded ids. Repeated ids do
            // no harm, since the checks only test whether any match exists.
            LaunchedEffect(true) {
                friendBuddies.map {
                    friendIds.add(it.userId.toString())
                }
                ignoreBuddies.map {
                    ignoreIds.add(it.userId.toString())
                }
            }
            // This is true when no stored id equals the current member's userId. A null user
            // matches nothing.
            val isUserNotFriend = friendIds.filter {
                it == onlineUserState.value?.userId
            }.isEmpty()
            val isUserNotIgnore = ignoreIds.filter {
                it == onlineUserState.value?.userId
            }.isEmpty()
            // There are three cases. A member in neither list gets add-friend (1) and add-ignore
            // (3), and a member who is only a friend gets remove-friend (2). Any other case,
            // including a member in both lists, falls to remove-ignore (4).
            if (isUserNotFriend && isUserNotIgnore) {
                buttonList.add(
                    NameValue(
                        stringResource(R.string.addToFriendList),
                        R.drawable.ic_friends,
                        1,
                    ),
                )
                buttonList.add(
                    NameValue(
                        stringResource(R.string.addToIgnoreList),
                        R.drawable.ic_friend_ignore,
                        3,
                    ),
                )
            } else if (isUserNotFriend.not() && isUserNotIgnore) {
                buttonList.add(
                    NameValue(
                        stringResource(R.string.removeFromFriendList),
                        R.drawable.ic_friend_ignore,
                        2,
                    ),
                )
            } else {
                buttonList.add(
                    NameValue(
                        stringResource(R.string.removeFromIgnoreList),
                        R.drawable.ic_friend_ignore,
                        4,
                    ),
                )
            }
            // Set role (5) needs the permission flag and a room marked as user created; a null
            // room fails the check.
            if (canSetRole && room?.isUserCreatedChannel == true) {
                buttonList.add(
                    NameValue(
                        stringResource(R.string.setRole),
                        R.drawable.ic_set_role,
                        5,
                    ),
                )
            }
            ChannelMemberPopup(
                channelName = onlineUserState.readOnlineUser()!!.userId,
                buttonList,
            ) { index, userId ->
                scope.launch {
                    // The sheet is hidden on every selection before dispatch. Index 5 also launches
                    // a hide.
                    sheetState.hide()
                }
                when (index) {
                    0 -> {
                        // Direct message passes the whole online user, while the other emitting
                        // branches pass only userId.
                        directMessageSignal.emit(onlineUserState.readOnlineUser())
                    }

                    1 -> {
                        addFriendSignal.emit(userId)
                    }

                    // Codes 2 and 4 both store the user and activate search. They differ only in
                    // searchVisible, which is true here and false for code 4.
                    2 -> {
                        selectedUserId.value = userId
                        searchVisible.value = true
                        searchActive.value = true
                    }

                    3 -> {
                        listChangeSignal.emit(userId)
                    }

                    4 -> {
                        selectedUserId.value = userId
                        searchVisible.value = false
                        searchActive.value = true
                    }

                    5 -> {
                        scope.launch {
                            sheetState.hide()
                        }
                        // This switches the composable to the role editor branch on its next
                        // composition.
                        showRoleEditor.value = true
                    }

                    else -> {
                        // Any code outside 0 to 5 is handled like code 3 and emits on
                        // listChangeSignal.
                        listChangeSignal.emit(userId)
                    }
                }
            }
        } else {
            // This branch is reached once showRoleEditor is true, for example after code 5. Its
            // back action gets the same scope, room, user state and sheet.
            val username = onlineUserState.readOnlineUser()!!.username
            val role = onlineUserState.value!!.role
            UpdateRoleView(
                userName = username.toString(),
                role = role.toString(),
                isBack = channelMemberRoleAction(scope, room, onlineUserState, memberRole, sheetState),
            )
        }
    }
}
