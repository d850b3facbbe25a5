/*
 * Chooses the conversation screen's bottom sheet body from two flags: the upload view when
 * showUpload is set, otherwise the channel-name editor when showEditName is set, otherwise a popup
 * of actions. The popup's entries are rebuilt on every composition from isChatroom, the manager
 * state, channel ownership and the friend and ignore lists, and each entry carries an integer
 * code. A click routes that code through itemClick, which hides the sheet, flips shared
 * MutableState flags or emits on one of the Signal parameters so the caller can react. Showing and
 * hiding the sheet run in coroutineScope because ModalBottomSheetState's show and hide suspend.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.customcomposable.ChatroomDefaultPopup
import com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails.NameValue
import com.ixrodor.chatroom.feature.chatroom.conversation.components.UploadAttachmentView
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun ConversationScreenSheetContent(
    showUpload: MutableState<Boolean>,
    uploadValue: MutableState<String>,
    showEditName: MutableState<Boolean>,
    channelName: MutableState<String>,
    isChatroom: Boolean,
    chatRoom: GetChatRoomsOfUserPojo?,
    isMode: MutableState<Boolean>,
    leaveVisible: MutableState<Boolean>,
    membersVisible: MutableState<Boolean>,
    friendList: SnapshotStateList<String>,
    ignoreList: SnapshotStateList<String>,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    uploadSignal: Signal<Any>,
    activity: Context,
    changeNameOnBack: Signal<Any>,
    leaveOnConfirm: Signal<Any>,
    isManager: State<Boolean>,
    showChangeMode: Signal<Any>,
    showMembers: Signal<Any>,
    showLeaveDialog: MutableState<Boolean>,
    shouldAddToFriendList: Signal<Any>,
    shouldRemoveFromFriendList: Signal<Any>,
    isFriend: MutableState<Boolean>,
    showFriendDialog: MutableState<Boolean>,
    editNameOnBack: Signal<Any>,
    user: GetUserChatDetailsPojo?
) {
    // The branches are checked in order, so upload wins when both showUpload and showEditName are
    // true. Each branch clears its own flag when done, so the next recomposition falls through to
    // the popup.
    if (showUpload.value) {
        UploadAttachmentView(
            uploadValue.value,
            {
                // hide() suspends while the sheet animates, so it runs in a coroutine, and the
                // flag below is cleared right away rather than after the sheet has closed.
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                showUpload.value = false
            },
            { uri, message ->
                // Emits the uri, the typed message and the file's name and size before the sheet
                // hides and the flag is reset.
                SendMessageAction(uploadSignal, uploadValue, activity, coroutineScope, modalBottomSheetState, showUpload)(uri, message)
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                showUpload.value = false
            },
            {
                // The fourth callback only emits on changeNameOnBack; it neither hides the sheet
                // nor clears showUpload.
                changeNameOnBack.emit(true)
            }
        )
    } else if (showEditName.value) {
        // On return, the editor's result is paired with the channel id and emitted on
        // leaveOnConfirm. The id is null when chatRoom is null. The sheet is then hidden and the
        // flag cleared.
        EditChannelName(
            currentChannelName = channelName.value.toString(),
            isBack = {
                leaveOnConfirm.emit(chatRoom?.id to it)
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                showEditName.value = false
            }
        )
    } else {
        ChatroomDefaultPopup(
            itemList = ArrayList<NameValue>().also {
                if (isChatroom) {
                    if (isManager.readBooleanState()) {
                        // For a user-created channel, a manager gets one edit entry (code 9). For
                        // other channels, the else branch adds the mode toggle (code 0) itself and
                        // yields the edit-name entry (code 1), so two entries appear. chatRoom
                        // must be non-null here, because !! throws otherwise.
                        val nameValue = if (chatRoom?.isUserCreatedChannel!!) {
                            NameValue(stringResource(R.string.editChannel), R.drawable.ic_edit, 9)
                        } else {
                            NameValue(
                                stringResource(
                                    if (isMode.value == true) {
                                        R.string.changeModeToChatroom
                                    } else {
                                        R.string.changeModeToNoticeBoard
                                    }
                                ), R.drawable.ic_change_mode, 0
                            ).also { nameValue ->
                                it.add(nameValue)
                            }
                            NameValue(stringResource(R.string.editChannelName), R.drawable.ic_edit, 1)
                        }
                        it.add(nameValue)
                    }
                    it.add(
                        NameValue(stringResource(R.string.channelMembers), R.drawable.ic_friends, 3)
                    )
                    // A null chatRoom counts as not user-created. Such channels get a leave entry
                    // with code -99 and an explanatory string; only user-created channels get code
                    // 4, which opens the leave dialog.
                    if (chatRoom?.isUserCreatedChannel != true) {
                        if (leaveVisible.value) {
                            it.add(NameValue(stringResource(R.string.leaveChannel), R.drawable.ic_leave, -99, stringResource(R.string.youCannotLeaveSystemChannels)))
                        }
                    } else {
                        if (leaveVisible.value) {
                            it.add(NameValue(stringResource(R.string.leaveChannel), R.drawable.ic_leave, 4))
                        }
                    }
                }else {
                    // Outside a chatroom, only managers see the members and leave entries, and the
                    // members entry also needs membersVisible.
                    if (isManager.readBooleanState()) {
                        if (membersVisible.value) {
                            it.add(NameValue(stringResource(R.string.channelMembers), R.drawable.ic_friends, 3))
                        }
                        if (chatRoom?.isUserCreatedChannel != true) {
                            if (leaveVisible.value) {
                                it.add(NameValue(stringResource(R.string.leaveChannel), R.drawable.ic_leave, -99, stringResource(R.string.youCannotLeaveSystemChannels)))
                            }
                        } else {
                            if (leaveVisible.value) {
                                it.add(NameValue(stringResource(R.string.leaveChannel), R.drawable.ic_leave, 4))
                            }
                        }
                    }
                }
                // Only non-managers get friend and ignore entries.
                if (!isManager.readBooleanState()) {
                    // This local shadows the user parameter within the list builder. Inside the
                    // filters below, it refers to the list element, not the list being built.
                    val user = chatRoom?.participant
                    val canAddToFriend = friendList.filter { it == user }.isEmpty()
                    val canAddToIgnore = ignoreList.filter { it == user }.isEmpty()
                    // Example: a participant in neither list gives codes 5 and 6. One in
                    // friendList only gives 8. One in ignoreList, whether or not it is also in
                    // friendList, falls to the else and gives 7.
                    if (canAddToFriend && canAddToIgnore) {
                        it.add(NameValue(stringResource(R.string.addToFriendList), R.drawable.ic_friends, 5))
                        it.add(NameValue(stringResource(R.string.addToIgnoreList), R.drawable.ic_friend_ignore, 6))
                    } else if (!canAddToFriend && canAddToIgnore) {
                        if (canAddToFriend && !canAddToIgnore) {
                        } else {
                            it.add(NameValue(stringResource(R.string.removeFromFriendList), R.drawable.ic_friend_ignore, 8))
                        }
                    } else {
                        it.add(NameValue(stringResource(R.string.removeFromIgnoreList), R.drawable.ic_friend_ignore, 7))
                    }
                }
            },
            itemClick = {
                when (it) {
                    0 -> {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                        // The payload switches the channel to the other mode: isMode true gives
                        // channelMode 0 with role USERRW, and false gives 1 with USERR. Here user
                        // is the parameter, not the participant local from the list builder.
                        val roles = JSONObject().also { roles ->
                            roles.put("channelId", chatRoom?.id)
                            roles.put("channelMode", if (isMode.value == true) 0 else 1)
                            roles.put("role",if (isMode.value == true) "USERRW" else "USERR")
                            roles.put("userId", user?.userId?.toInt())
                            roles.put("userRoom", chatRoom?.name)
                        }
                        SocketManager.emitData("updateChannelRoles", roles)
                    }
                    1 -> {
                        // The flag is set and the sheet shown in the same coroutine. The next
                        // recomposition then renders the name editor, provided showUpload is
                        // false.
                        coroutineScope.launch {
                            showEditName.value = true
                            modalBottomSheetState.show()
                        }
                    }
                    2 -> showChangeMode.emit(true)
                    3 -> {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                        showMembers.emit(true)
                    }
                    // This only sets the flag; the sheet stays open and the dialog is drawn
                    // elsewhere.
                    4 -> showLeaveDialog.value = true
                    5 -> {
                        // This emits without hiding the sheet, unlike code 6.
                        shouldAddToFriendList.emit(chatRoom?.participant)
                    }
                    6 -> {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                        // The add-to-ignore entry (code 6) reports the participant on
                        // shouldRemoveFromFriendList after starting the hide.
                        shouldRemoveFromFriendList.emit(chatRoom?.participant)
                    }
                    7 -> {
                        // Both removals set showFriendDialog. isFriend separates them: false for
                        // ignore, true for friends.
                        isFriend.value = false
                        showFriendDialog.value = true
                    }
                    8 -> {
                        isFriend.value = true
                        showFriendDialog.value = true
                    }
                    9 -> {
                        // Code 9, the edit entry for user-created channels, only emits; the caller
                        // performs the edit.
                        editNameOnBack.emit(true)
                    }
                }
            }
        )
    }
}

/**
 * Returns value. Reading it during composition registers the read, so a change to the state
 * recomposes the caller, which is how the popup entries follow isManager.
 */
fun State<Boolean>.readBooleanState(): Boolean = value
