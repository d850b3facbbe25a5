/*
 * Runs the setup for an opened conversation in a fixed order. The blocked and unblocked listeners
 * are attached first, then the sheet is shown and participant status is taken from the buddy list.
 * Next a conversation signal slot is added, the first page is fetched, and a connection-status
 * subscriber is registered. The page is then merged into the message list, and only after that are
 * the message, membership, role and leave-room listeners attached. The fetch result is held in a
 * Ref.ObjectRef that is also handed to SocketConnectionConsumer, so both read whatever the holder
 * currently contains.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.isNotNull
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import unnamed.RxBus

/**
 * Loads the first page of messages of the chat room and registers the socket listeners.
 */
internal class ConversationComposeKtConversationScreen3(
    private val sheetState: ModalBottomSheetState,
    private val buddies: List<Buddy>?,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val isParticipant: MutableState<Boolean?>,
    private val viewModel: ConversationViewModel,
    private val userChatDetails: GetUserChatDetailsPojo?,
    private val pageState: MutableState<Int>,
    private val isLoaded: MutableState<Boolean>,
    private val isConnected: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val accessState: MutableState<String?>,
    private val messages: SnapshotStateList<Any?>,
    private val accessSignature: MutableState<AccessSignature?>,
    private val joinedUsers: MutableState<Any?>,
    private val channelFlag: MutableState<Any?>,
    private val fragment: ConversationFragment,
    private val signal: Signal<Any>,
) {
    /**
     * This must run in a coroutine because sheetState.show() suspends until the sheet's show
     * animation ends, so every later step waits for it.
     */
    suspend operator fun invoke() {
        SocketManagerWrapper.listenForBlockedUsers(
            ConversationComposeKtConversationScreen3Lambda1(
                chatRoom,
                isConnected
            )
        )
        SocketManagerWrapper.listenForUnblockedUsers(
            ConversationComposeKtConversationScreen3Lambda2(
                chatRoom,
                isConnected
            )
        )
        sheetState.show()
        // isParticipant is only ever set to true here, when some buddy's userId equals the room's
        // participant. If nothing matches, the earlier value stays, null included.
        buddies?.let {
            for (i in buddies) {
                if (i.userId == chatRoom?.participant) {
                    isParticipant.value = true
                }
            }
        }
        ChatConstants.conversationSignal.addSlot(
            ConversationComposeKtConversationScreen3Lambda3(
                isLoading,
                scope,
                accessState,
                sheetState
            )
        )

        val messages213 =
            Ref.ObjectRef<Pair<AccessSignature?, List<Any>?>>()
        userChatDetails?.userId
        // The result pairs an AccessSignature with the page's messages; when either part is null,
        // the steps below that use it are skipped.
        messages213.element = viewModel.getMessagePagination(
            chatRoom?.id ?: "",
            page = pageState.value
        )
        RxBus.subscribe(
            "SOCKET_CONNECTION_STATUS",
            SocketConnectionConsumer(
                scope,
                pageState,
                messages213,
                viewModel,
                chatRoom,
                userChatDetails,
                messages
            )
        )
        // With or without a positive unread count, the page is appended to messages. In every
        // path, isLoaded becomes true and pageState is set to 1.
        if (isNotNull(chatRoom?.unreadCount)) {

            if (chatRoom?.unreadCount!! > 0) {
                messages213.element.second?.let { messages.addAll(it) }
            } else {
                messages213.element.second?.let { messages.addAll(it) }
            }
            isLoaded.value = true
            pageState.value = 1
        } else {
            isLoaded.value = true
            pageState.value = 1
            messages213.element.second?.let { messages.addAll(it) }
        }

        //init sockets only after loaded
        messages213.element.first?.let {
            // The signature is stored only when the fetch returned one; otherwise any earlier
            // value is kept.
            accessSignature.value = it
        }
        SocketManagerWrapper.listenForEvent(
            "joinedUserChannel",
            ConversationComposeKtConversationScreen3Lambda9(
                chatRoom,
                joinedUsers,
                channelFlag,
                fragment
            )
        )
        SocketManagerWrapper.listenForEvent(
            "message",
            ConversationComposeKtConversationScreen3Lambda10(messages, chatRoom)
        )
        SocketManagerWrapper.listenForRoleUpdates()
        // Role updates are enabled first, then the handler is assigned as a property, so this
        // screen's handler replaces any handler the wrapper held before.
        SocketManagerWrapper.roleUpdateListener = ConversationComposeKtConversationScreen3Lambda11(
            chatRoom,
            userChatDetails,
            scope,
            joinedUsers,
            sheetState
        )
        SocketManagerWrapper.listenForEvent(
            "leaveRoomSuccess",
            ConversationComposeKtConversationScreen3Lambda12(chatRoom, signal)
        )
        SocketManagerWrapper.listenForEvent(
            "leaveRoomError",
            ConversationComposeKtConversationScreen3Lambda13(signal)
        )
        SocketManagerWrapper.listenForEvent(
            "joinedUserChannel",
            ConversationComposeKtConversationScreen3Lambda14(
                chatRoom,
                joinedUsers,
                channelFlag,
                fragment
            )
        )
    }
}
