/*
 * Composes the conversation screen and owns all of its remembered state. It registers the socket
 * listeners and loads the first page of messages once, then requests further pages as the list
 * scrolls. The state holders are passed by reference into ConversationScreenSheetContent and
 * ConversationConstraintLayoutContent. The sheet bodies talk back through local Signal objects,
 * and sheetUpload and sheetRename reshape their payloads before forwarding them to the returned
 * signals.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.removeLeadingHash
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.collectLatest

/**
 * The conversation screen: the constraint-layout content inside a bottom sheet with the options,
 * upload and rename bodies. Returns the screen's signals under the keys the presenter's
 * submitForm reads; the same signals are returned on every composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun conversationScreen(
    isJoined: Boolean,
    viewModel: ConversationViewModel,
    channelInfo: GetChatRoomsOfUserPojo?,
    userInfo: GetUserChatDetailsPojo?,
    friendList: List<Buddy>?,
    ignoreList: List<Buddy>?,
    view: ConversationFragment
): HashMap<String, Any?> {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val listState = rememberLazyListState()
    // remember keeps this one map for as long as the composable stays in composition. Each key
    // used with signal(...) below must appear here exactly.
    val signals = remember {
        hashMapOf<String, Any?>(
            "back" to Signal<Any>(),
            "channelMembers" to Signal<Any>(),
            "attachFile" to Signal<Any>(),
            "emoji" to Signal<Any>(),
            "conversationFriendList" to Signal<Any>(),
            "conversationRemoveFromFriendList" to Signal<Any>(),
            "conversationIgnoreList" to Signal<Any>(),
            "conversationRemoveFromIgnoreList" to Signal<Any>(),
            "renameChannel" to Signal<Any>(),
            "assignOwnerAndLeave" to Signal<Any>(),
            "leaveChannel" to Signal<Any>(),
            "uploadAttachment" to Signal<Any>(),
            "reflectRenameChannel" to Signal<Any>(),
            "editChannel" to Signal<Any>(),
        )
    }
    // The cast is unchecked. A key missing from the map yields null, and casting that null throws.
    @Suppress("UNCHECKED_CAST")
    fun signal(key: String) = signals[key] as Signal<Any>

    // Both sides are lowercased, so "Channel" and "CHANNEL" both count as a group chat. remember
    // has no key, so a later channelInfo does not recompute it.
    val isGroupChat = remember {
        mutableStateOf(channelInfo?.channelType?.lowercase() == "CHANNEL".lowercase())
    }
    // The role is uppercased before comparing, so "operator" also matches.
    val isOperator = remember { mutableStateOf(channelInfo?.role?.uppercase() == "OPERATOR") }
    val channelName = remember {
        // The title drops the leading hash, while editName keeps the raw name for the rename
        // field.
        mutableStateOf(channelInfo?.displayChannelName?.removeLeadingHash())
    }
    val editName = remember { mutableStateOf(channelInfo?.displayChannelName ?: "") }
    val webUrl = remember { mutableStateOf("") }
    // A non-null, non-empty blockedBy starts the screen blocked; the block and unblock listeners
    // below change it afterwards.
    val isBlocked = remember { mutableStateOf(!channelInfo?.blockedBy.isNullOrEmpty()) }
    val cannotMessage = remember { mutableStateOf<Boolean?>(null) }
    val showMoreOptions = remember { mutableStateOf(true) }
    val showDownload = remember { mutableStateOf(false) }
    val messages = remember { mutableStateListOf<Message>() }
    // loadKey is incremented to ask for another page, and reloadKey becomes true once the first
    // page is in.
    val loadKey = remember { mutableStateOf(0) }
    val reloadKey = remember { mutableStateOf(false) }
    val showAssignOwnerDialog = remember { mutableStateOf(false) }
    val assignOwnerMessage = remember { mutableStateOf<String?>(null) }
    val showSecurityWarning = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showLeaveDialog = remember { mutableStateOf(false) }
    val showFriendDialog = remember { mutableStateOf(false) }
    val isFriend = remember { mutableStateOf(false) }
    val showOptionsSheet = remember { mutableStateOf(false) }
    val accessSignature = remember { mutableStateOf<AccessSignature?>(null) }
    val selection = remember { mutableStateOf<String?>(null) }
    val link = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val lastPage = remember { mutableStateOf(0) }
    val joined = remember { mutableStateOf(isJoined) }
    val userRole = remember { mutableStateOf(channelInfo?.role) }
    val isNoticeBoardMode = remember { mutableStateOf(channelInfo?.isViewMode == true) }
    val showUpload = remember { mutableStateOf(false) }
    val uploadValue = remember { mutableStateOf("") }
    val showEditName = remember { mutableStateOf(false) }
    val leaveVisible = remember { mutableStateOf(true) }
    val membersVisible = remember { mutableStateOf(true) }
    val friendIds = remember { mutableStateListOf<String>() }
    val ignoreIds = remember { mutableStateListOf<String>() }
    // The sheet hands back (uri, text, file name and size); the presenter wants (uri, text, file name).
    val sheetUpload = remember {
        // The slot destructures a Triple whose third element must be a Pair; any other payload
        // throws a ClassCastException inside the slot.
        Signal<Any>().also {
            it.addSlot { sent ->
                val (uri, text, file) = sent as Triple<*, *, *>
                // The uri and text are turned into strings by templates, so a null becomes the
                // text "null".
                signal("uploadAttachment").emit(Triple("$uri", "$text", (file as Pair<*, *>).first))
            }
        }
    }
    // The rename body hands back (channel id, new name); RenameChannelAction takes the name.
    val sheetRename = remember {
        Signal<Any>().also {
            // The pair's second element is turned into a string and passed as the new name, with
            // channelInfo, the renameChannel signal and the sheet state.
            it.addSlot { pair ->
                RenameChannelAction(channelInfo, signal("renameChannel"), scope, sheetState)(
                    "${(pair as Pair<*, *>).second}"
                )
            }
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition and is cancelled when it
    // leaves. Recomposition does not register the listeners again.
    LaunchedEffect(Unit) {
        // Fills friendIds and ignoreIds from the passed lists before any listener starts.
        SyncBuddyIdsCoroutine(friendList, ignoreList, friendIds, ignoreIds).run()
        ChatConstants.selectedFileUri.addSlot {
            TextInputCallback(uploadValue, scope, showUpload, sheetState)(it)
        }
        SocketManagerWrapper.listenForEvent(
            "channelEdited",
            ChannelEditedListener(
                channelInfo, channelName, signal("reflectRenameChannel"), scope, context
            )
        )
        // Only a block made by this conversation's participant marks the screen blocked.
        SocketManagerWrapper.listenForBlockedUsers {
            if (it.blockedBy == channelInfo?.participant) isBlocked.value = true
        }
        SocketManagerWrapper.listenForUnblockedUsers { UnblockCallback(channelInfo, isBlocked)(it) }
        SocketManagerWrapper.listenForRoleUpdates {
            RoleChangedCallback(channelInfo, userInfo, scope, userRole, sheetState)(it)
        }
        // Declared before it is assigned so JoinResultCallback can receive the very listener it
        // runs inside, the one listenForEvent returns.
        lateinit var joinListener: Emitter.Listener
        joinListener = SocketManagerWrapper.listenForEvent("joinedUserChannel") {
            JoinResultCallback(channelInfo, userRole, joined, view, joinListener)(it)
        }
        // The first page; later pages come through LoadNextPageEffect as the list scrolls.
        val firstPage = viewModel.getMessagePagination(channelInfo?.id ?: "", page = 0)
        // Page 0 returns an access signature and a message list. Either part may be null and is
        // then skipped.
        firstPage.first?.let { accessSignature.value = it }
        firstPage.second?.let { messages.addAll(it) }
        reloadKey.value = true
        // Registered after the first page is in, so incoming messages land after the history.
        SocketManagerWrapper.listenForEvent("message") { ConversationMessageHandler(messages, channelInfo)(it) }
        // snapshotFlow never completes, so collectLatest suspends this effect until it is
        // cancelled. Anything placed after it would never run.
        snapshotFlow(FirstVisibleItemIndex(listState)).collectLatest {
            // For example, with 30 messages, reaching index 25 or beyond increments loadKey,
            // unless a load is already running or the index is null.
            if (!loading.value && it != null && it >= messages.size - 5) loadKey.value += 1
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            ConversationScreenSheetContent(
                showUpload, uploadValue, showEditName, editName, isGroupChat.value, channelInfo,
                isNoticeBoardMode, leaveVisible, membersVisible, friendIds, ignoreIds, scope,
                sheetState, sheetUpload, context, signal("attachFile"), sheetRename, isOperator,
                Signal(), signal("channelMembers"), showLeaveDialog,
                signal("conversationFriendList"), signal("conversationIgnoreList"), isFriend,
                showFriendDialog, signal("editChannel"), userInfo
            )
        },
        sheetState = sheetState
    ) {
        // The layout fills the screen, as the first commit's ConversationScreenSurface has it: the header
        // at its top, the send bar at its bottom and the messages between them.
        ConstraintLayout(Modifier.fillMaxSize()) {
            // The content is built from the ConstraintLayout scope and the state holders, then
            // invoked at once by the trailing call.
            ConversationConstraintLayoutContent(
                this, {}, channelName, channelInfo, webUrl, isBlocked, cannotMessage,
                showMoreOptions, showDownload, messages, listState, loadKey, reloadKey,
                showAssignOwnerDialog, context, assignOwnerMessage, showSecurityWarning,
                showDeleteDialog, showLeaveDialog, showFriendDialog, isFriend, isGroupChat,
                signal("back"), scope, view, showOptionsSheet, sheetState, userInfo,
                accessSignature, isOperator.value, selection, link, uriHandler, loading, lastPage,
                viewModel, signal("assignOwnerAndLeave"), signal("leaveChannel"),
                signal("conversationRemoveFromFriendList"),
                signal("conversationRemoveFromIgnoreList"), joined, userRole, isNoticeBoardMode,
                signal("attachFile"), signal("emoji")
            )()
        }
    }
    return signals
}
