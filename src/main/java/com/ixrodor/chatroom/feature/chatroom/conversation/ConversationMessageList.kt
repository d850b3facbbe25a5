package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.ChatMessage
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R

internal class ConversationMessageList(
    private val messages: SnapshotStateList<Message>,
    private val chatDetails: GetUserChatDetailsPojo?,
    private val context: Context,
    private val accessSignatureState: MutableState<AccessSignature?>,
    private val isSelectable: Boolean,
    private val selectedMessage: MutableState<Boolean>,
    private val showMessageMenu: MutableState<String?>,
    private val hasMoreMessages: State<Boolean>,
    private val nickNameState: MutableState<String>,
    private val showReplyBox: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>,
    private val fragment: ConversationFragment,
    private val isMenuOpen: MutableState<String>,
    private val uriHandler: UriHandler,
    private val isLoadingMore: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.run {
            items(messages.size) { index ->
                val message = messages[index]
                val files = message.files
                val user = message.userId
                val isMe = user == chatDetails?.userId
                val isIgnored = isNotEmpty(
                    chatDetails?.ignoreList?.filter {
                        it.userId == message.userId
                    }
                )
                val isSent = message.status?.lowercase() == "sent"
                ChatMessage(
                    topPadding = dimensionResource(id = R.dimen.padding1025),
                    bottomPadding = dimensionResource(id = R.dimen.padding1025),
                    startPadding =
                        if (isMe) dimensionResource(
                            id = R.dimen.padding1025,
                        ) else dimensionResource(id = R.dimen.smallPadding),
                    endPadding =
                        if (isMe) dimensionResource(id = R.dimen.smallPadding) else dimensionResource(
                            id = R.dimen.padding1025,
                        ),
                    backgroundColor =
                        if (isMe) {
                            if (isSent) colorResource(id = R.color.whiteAlt) else colorResource(
                                id = R.color.white,
                            )
                        } else {
                            colorResource(id = R.color.white)
                        },
                    borderStroke = BorderStroke(1.dp, colorResource(id = R.color.whiteAlt)),
                    chatMessageBy =
                        if (isMe) context.getStringX(R.string.me, null) else message.user.orEmpty(),
                    accentColorRes =
                        if (isMe) {
                            R.color.primary
                        } else {
                            if (message.role?.lowercase() == "operator") R.color.green else R.color.primary
                        },
                    chatMessageContent = message.text.orEmpty(),
                    chatDate = message.createdAt.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    attachments = files,
                    showSenderName = !isMe,
                    status = message.status,
                    accessSignature = accessSignatureState.value,
                    messageType = message.messageType,
                    userName = chatDetails?.nickName.toString(),
                    user = message.user.toString(),
                    showAvatar = !isIgnored,
                    isSelected = isSelectable,
                    openWebView =
                        fragment.messageLongPress(
                            nickNameState,
                            showReplyBox,
                            context,
                            showDeleteDialog,
                            fragment,
                            isMenuOpen,
                            uriHandler,
                        ),
                    onMessageDeleted =
                        remember(selectedMessage, showMessageMenu, message) {
                            openMessageMenu(selectedMessage, showMessageMenu, message)
                        },
                )
            }
            item {
                if (isLoadingMore.value && messages.size >= 10) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                    ) {
                        CircularProgressBar(
                            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                        )
                    }
                }
            }
        }
    }
}

// The message's menu opens for this message: it is marked selected and its id is the one the menu shows.
internal fun openMessageMenu(
    selectedMessage: MutableState<Boolean>,
    showMessageMenu: MutableState<String?>,
    message: Message,
): () -> Unit = {
    selectedMessage.value = true
    showMessageMenu.value = message.id
}
