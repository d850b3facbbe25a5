/*
 * Handles the send bar's actions by an option number. Options 0 and 1 emit true on one of two
 * signals, and option 2 sends the typed text. Sending first adds a local copy of the message to
 * the shared snapshot list and then passes the same text to the view model's companion
 * `sendMessage`.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.DateUtils
import com.ixrodor.chatroom.utils.isHttpUrl
import org.json.JSONArray

internal class ConversationSendLambda(
    private val firstSignal: Signal<Any>,
    private val secondSignal: Signal<Any>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val userDetails: GetUserChatDetailsPojo?,
    private val messages: SnapshotStateList<Message>,
    private val viewModel: ConversationViewModel,
) : (Int, String) -> Unit {
    override fun invoke(option: Int, text: String) {
        // Any option other than 0, 1 or 2 does nothing.
        when (option) {
            0 -> {
                firstSignal.emit(true)
            }

            1 -> {
                secondSignal.emit(true)
            }

            2 -> {
                // Channels show the user name, other rooms the nickname
                val nickname =
                    if (chatRoom?.channelType?.lowercase() == "CHANNEL".lowercase()
                    ) userDetails?.userName else userDetails?.nickName
                // Links are wrapped in angle brackets
                val message =
                    if (text.isHttpUrl()) "<$text>" else text
                messages.add(
                    0, Message(
                        channelId = chatRoom?.id,
                        text = message,
                        user = nickname,
                        role = "OPERATOR",
                        userId = userDetails?.userId,
                        createdAt = DateUtils.currentTime(),
                        messageType = "message",
                        hasUrl = text.isHttpUrl(),
                        status = "Sent",
                        files = emptyList()
                    )
                )
                // An empty `JSONArray` is passed, so no attachments go with the message. The room
                // and user may be null here as well.
                ConversationViewModel.sendMessage(
                    message,
                    chatRoom,
                    userDetails,
                    JSONArray()
                )
            }
        }
    }
}
