/*
 * Builds the conversation screen's top-level composable layout and forwards every state holder,
 * signal and collaborator it was given to ConversationConstraintContent. It keeps no state of its
 * own. The MutableState and SnapshotStateList references belong to the caller, so writes made
 * further down change the caller's state and trigger recomposition wherever those values are read.
 * Construct it with the screen's states, then call it like a function from inside a composition.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.constraintlayout.compose.ConstraintLayout

import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal

import kotlinx.coroutines.CoroutineScope

/**
 * Root layout of the conversation screen: a column holding a full-size surface, which in turn holds
 * the full-size constraint layout with the screen's content.
 */
internal class ConversationScreenSurface(
    private val draftState: MutableState<Pair<String, MutableList<MimeDetailsPojo>>>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val participantState: MutableState<String>,
    private val mediaState: MutableState<Message?>,
    private val selectedState: MutableState<List<Message>>,
    private val replyState: MutableState<Message?>,
    private val editState: MutableState<Message?>,
    private val messages: SnapshotStateList<Message>,
    private val listState: LazyListState,
    private val searchState: MutableState<Boolean>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val menuState: MutableState<Boolean>,
    private val context: Context,
    private val attachmentState: MutableState<Boolean>,
    private val recordingState: MutableState<Boolean>,
    private val pinnedState: MutableState<PinnedConversationPojo?>,
    private val typingState: MutableState<TypingMessagePojo?>,
    private val forwardState: MutableState<List<Message>>,
    private val deleteState: MutableState<List<Message>>,
    private val connectionState: MutableState<ConnectionStates>,
    private val socketSignal: Signal<Any>,
    private val coroutineScope: CoroutineScope,
    private val conversationFragment: ConversationFragment,
    private val blockState: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
    private val chatDetails: GetUserChatDetailsPojo?,
    private val unreadState: MutableState<Int>,
    private val isChatEnabled: Boolean,
    private val mentionState: MutableState<List<MimeDetailsPojo>>,
    private val emojiState: MutableState<Boolean>,
    private val uriHandler: UriHandler,
    private val scrollToBottomState: MutableState<Boolean>,
    private val inputFocusState: MutableState<Boolean>,
    private val viewModel: ConversationViewModel,
    private val messageSignal: Signal<Any>,
    private val readSignal: Signal<Any>,
    private val typingSignal: Signal<Any>,
    private val presenceSignal: Signal<Any>,
    private val callState: MutableState<Boolean>,
    private val mediaPermissionState: MutableState<Boolean>,
    private val pollState: MutableState<Boolean>,
    private val groupSignal: Signal<Any>,
    private val roomSignal: Signal<Any>,
) {
    // Because invoke is an operator marked @Composable, an instance is called as instance() and
    // only from composable code. Each recomposition rebuilds the same three-level hierarchy.
    @Composable
    operator fun invoke() {
        // The Column has an empty Modifier, so it imposes no size of its own. Top arrangement and
        // Start alignment place its single child at the top-left.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Surface supplies the Material background and content colour, and fillMaxSize makes
            // it take the full size its parent allows.
            Surface(modifier = Modifier.fillMaxSize()) {
                // ConversationConstraintContent is called inside ConstraintLayout's content
                // lambda, which also fills the whole Surface.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // Arguments are passed by position, so their order must match the callee's
                    // parameter list exactly. Many share a type, such as the Boolean states and
                    // the Signal<Any> fields, so a swapped pair would still compile but would, for
                    // example, wire searchState where menuState is expected.
                    ConversationConstraintContent(
                        draftState,
                        chatRoom,
                        participantState,
                        mediaState,
                        selectedState,
                        replyState,
                        editState,
                        messages,
                        listState,
                        searchState,
                        sheetVisibleState,
                        menuState,
                        context,
                        attachmentState,
                        recordingState,
                        pinnedState,
                        typingState,
                        forwardState,
                        deleteState,
                        connectionState,
                        socketSignal,
                        coroutineScope,
                        conversationFragment,
                        blockState,
                        sheetState,
                        chatDetails,
                        unreadState,
                        isChatEnabled,
                        mentionState,
                        emojiState,
                        uriHandler,
                        scrollToBottomState,
                        inputFocusState,
                        viewModel,
                        messageSignal,
                        readSignal,
                        typingSignal,
                        presenceSignal,
                        callState,
                        mediaPermissionState,
                        pollState,
                        groupSignal,
                        roomSignal,
                    )
                }
            }
        }
    }
}
