/*
 * Builds the whole conversation screen inside one ConstraintLayout: a header bar, then either a
 * web view or the message list (or a spinner while the list is empty), a paging effect, up to five
 * confirmation dialogs, and a bottom bar for joining or sending. All state arrives as holders
 * owned by the caller. Reading a holder's value here ties that part of the layout to it, and the
 * click handlers receive the holders themselves so they can write back into them or emit on the
 * given signals. The blank or non-blank value of webUrl picks the mode: web view with no send bar,
 * or message list with the send bar.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixrodor.chatroom.components.MstWebView
import com.ixrodor.chatroom.customcomposable.MstDialog
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.components.ModeView
import com.ixrodor.chatroom.feature.chatroom.conversation.components.SendMessageField
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.Message
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * This is the content lambda of the conversation ConstraintLayout. It receives every state holder
 * it reads, so writing to any of them recomposes the parts that read it. It is invoked inside the
 * ConstraintLayout whose scope it is given.
 */
class ConversationConstraintLayoutContent(
    val layoutScope: ConstraintLayoutScope,
    val callback: () -> Unit,
    val channelName: MutableState<String?>,
    val chatRoom: GetChatRoomsOfUserPojo?,
    val webUrl: MutableState<String>,
    val isBlocked: MutableState<Boolean>,
    val cannotMessage: MutableState<Boolean?>,
    val showMoreOptions: MutableState<Boolean>,
    val showDownload: MutableState<Boolean>,
    val messages: SnapshotStateList<Message>,
    val listState: LazyListState,
    val loadKey: MutableState<Int>,
    val reloadKey: MutableState<Boolean>,
    val showAssignOwnerDialog: MutableState<Boolean>,
    val context: Context,
    val assignOwnerMessage: MutableState<String?>,
    val showSecurityWarning: MutableState<Boolean>,
    val showDeleteDialog: MutableState<Boolean>,
    val showLeaveDialog: MutableState<Boolean>,
    val showFriendDialog: MutableState<Boolean>,
    val isFriend: MutableState<Boolean>,
    val groupChatState: State<Boolean>,
    val backSignal: Signal<Any>,
    val coroutineScope: CoroutineScope,
    val fragment: ConversationFragment,
    val showOptionsSheet: MutableState<Boolean>,
    val bottomSheetState: ModalBottomSheetState,
    val chatDetails: GetUserChatDetailsPojo?,
    val messageListState: MutableState<AccessSignature?>,
    val isTeacher: Boolean,
    val selectionState: MutableState<String?>,
    val linkState: MutableState<String>,
    val uriHandler: UriHandler,
    val loadingState: MutableState<Boolean>,
    val pagingState: MutableState<Int>,
    val viewModel: ConversationViewModel,
    val assignOwnerSignal: Signal<Any>,
    val leaveChannelSignal: Signal<Any>,
    val removeFriendSignal: Signal<Any>,
    val unblockUserSignal: Signal<Any>,
    val isJoined: MutableState<Boolean>,
    val userRole: MutableState<String?>,
    val isNoticeBoardMode: MutableState<Boolean>,
    val sendMessageSignal: Signal<Any>,
    val uploadSignal: Signal<Any>
) {
    // Runs in the ConstraintLayout's own content pass (not a restart scope of its own), as the first
    // commit's composer body did: the layout then takes the references and constraints of each pass
    // (recomposed alone, the list and send bar lost theirs and lay over the header).
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        run {
            // One createRefs call makes every reference before any child is constrained. That is
            // why the list can constrain against sendMessageRef even though the send bar is
            // composed further down.
            val (navBarRef, messageListRef, sendMessageRef, webViewRef, extraRef) =
                layoutScope.createRefs()
            // The title lookup sits in its own replaceable group because the string resource is
            // read only in the group-chat branch. The group keeps later slots in the same place
            // whichever branch runs.
            // Group chats use channelName and fall back to the channel name resource when it is
            // null. One-to-one chats use participantName, which is null when chatRoom is null.
            val navBar = when {
                groupChatState.value -> channelName.value ?: stringResource(
                    R.string.channelName
                )

                else -> chatRoom?.participantName
            }
            // This is a separate group for the same reason: the members string is read only for
            // group chats.
            // The members count fills the single format argument. For example, a count of 5 gives
            // "5", while a count of 0 or less gives an empty argument. chatRoom must be non-null
            // for group chats, because `!!` throws otherwise.
            val subTitle = if (groupChatState.value) stringResource(
                R.string.members,
                (if (chatRoom?.count!! > 0) chatRoom!!.count.toString() else "").toString()
            ) else null
            // A blank webUrl means the chat mode, where the overflow icon shows unless the user is
            // blocked, cannotMessage is true, or showMoreOptions is false. A null cannotMessage
            // counts as false. For example, with webUrl "", isBlocked false, cannotMessage null
            // and showMoreOptions true, the icon is the vertical dots. A non-blank webUrl switches
            // the slot to a download icon, shown only while showDownload is true.
            val navBarIcon = if (webUrl.value.isBlank()) {
                //more icon
                if (isBlocked.value || cannotMessage.value == true || !showMoreOptions.value) {
                    null
                } else {
                    R.drawable.ic_dot_vertical
                }
            } else {
                if (showDownload.value) {
                    R.drawable.ic_download
                } else {
                    null
                }
            }
            // constrainAs exists only as a member of ConstraintLayoutScope, so every constrained
            // modifier in this file is built inside with(layoutScope).
            val navBarModifier = with(layoutScope) {
                Modifier.fillMaxWidth().background(Color.White).constrainAs(
                navBarRef,
                ConversationConstraintBlock
            ) }
            // The computed icon goes into leadingIcon, and its tap goes to onActionClick. Both
            // handlers get the webUrl holder rather than its current string, and the action
            // handler also gets the bottom-sheet state and the holder that opens the options
            // sheet.
            NavBarCompose(
                primaryText = navBar,
                secondaryText = subTitle,
                leadingIcon = navBarIcon,
                onBackClick = ValidateTextLambda(webUrl, backSignal),
                onActionClick = DownloadOrSheetAction(
                    webUrl,
                    coroutineScope,
                    fragment,
                    groupChatState,
                    showOptionsSheet,
                    bottomSheetState
                ),
                modifier = navBarModifier
            )
            // The 1.dp thickness is reused by every divider in the bottom bar below, and each of
            // those dividers reads the same color resource again.
            val dividerColor = colorResource(R.color.secondaryButtonDisabled)
            val dividerThickness = 1.dp
            Divider(color = dividerColor, thickness = dividerThickness)
            // The web view and the send bar use the same blank test in opposite directions, so
            // they are never composed in the same pass.
            if (!webUrl.value.isBlank()) {
                // Keying on navBarRef keeps one constrain block instance across recompositions
                // until the reference itself changes.
                val constrainBlock = remember(navBarRef) {
                    ConstrainToReference(navBarRef)
                }
                // fillMaxWidth is applied after the constraint, on the same modifier chain, so the
                // box spans the width the layout gives it.
                val webModifier = with(layoutScope) {
                    Modifier.constrainAs(
                        webViewRef,
                        constrainBlock
                    )
                }.fillMaxWidth()
                // This is an inline box layout.
                Box(webModifier) {
                MstWebView(webUrl.value, Modifier.fillMaxSize())
                }
            } else {
                // An empty message list shows the spinner instead of the list. A conversation with
                // no messages therefore keeps showing the spinner until the first message is added
                // to the snapshot list.
                if (messages.size > 0) {
                    val listModifier = Modifier.padding(
                        dimensionResource(R.dimen.padding2)
                    )
                    // The list is pinned between the header and the send bar. The block is rebuilt
                    // only when either reference changes.
                    val constrainBlock = remember(navBarRef, sendMessageRef) {
                        ConstrainBetween(
                            navBarRef,
                            sendMessageRef
                        )
                    }
                    // With reverseLayout, index 0 of messages is placed at the bottom next to the
                    // send bar, and higher indices stack upward. The same listState and the same
                    // messages, selection, link and dialog-flag holders are shared with the item
                    // builder, so taps inside items can raise the dialogs below.
                    LazyColumn(
                        with(layoutScope) {
                            listModifier.constrainAs(
                            messageListRef,
                            constrainBlock
                        ) },
                        listState,
                        reverseLayout = true,
                        content = ConversationMessageList(
                            messages,
                            chatDetails,
                            context,
                            messageListState,
                            isTeacher,
                            showDeleteDialog,
                            selectionState,
                            groupChatState,
                            linkState,
                            showSecurityWarning,
                            showDownload,
                            fragment,
                            webUrl,
                            uriHandler,
                            loadingState
                        )
                    )
                } else {
                    // The spinner box fills the available size with 10.dp padding and has no
                    // reference of its own.
                    val loadingModifier = Modifier.fillMaxSize().padding(10.dp)
                    Box(loadingModifier, contentAlignment = Alignment.Center) {
                    CircularProgressBar(
                        Modifier.wrapContentSize(Alignment.Center)
                    )
                    }
                }
            }
            // The third argument is the effect's suspend block, keyed on loadKey and reloadKey.
            // Any change to either key cancels the running block and launches the block built in
            // that composition. For example, loadKey going from 1 to 2, or reloadKey toggling,
            // both restart it. Blocks built in recompositions where neither key changed are
            // ignored. The effect sits outside the web-view branch, so it is keyed the same way in
            // both modes.
            LaunchedEffect(
                loadKey.value,
                reloadKey.value,
                LoadNextPageEffect(
                    reloadKey,
                    loadKey,
                    loadingState,
                    pagingState,
                    viewModel,
                    chatRoom,
                    chatDetails,
                    messages
                )
            )
            // The five dialogs are separate ifs, not a when. If several flags are true at once,
            // all of them are composed, in the order assign owner, security warning, delete,
            // leave, friend.
            if (showAssignOwnerDialog.value) {
                val title = context.getStringX(
                    R.string.assignAChannelOwner,
                    null
                )
                val content = assignOwnerMessage.value
                val style = MstButtonStyle()
                val confirmText = context.getStringX(
                    R.string.continue_,
                    null
                )
                // The confirm handler is constructed again on every composition of this branch. It
                // gets both the flag that shows this dialog and the assign-owner signal.
                val onConfirm = EmitTrueAndResetLambda(
                    showAssignOwnerDialog,
                    assignOwnerSignal
                )
                // Only the dismiss handler is remembered, keyed on the flag holder, so it stays
                // the same instance while the dialog remains shown.
                val onDismiss = remember(showAssignOwnerDialog) {
                    ResetFlagLambda(showAssignOwnerDialog)
                }
                MstDialog(
                    title,
                    content,
                    style,
                    confirmText,
                    onConfirm,
                    onDismiss
                )
            }
            // showSecurityWarning and linkState are the same holders handed to the message list
            // above. The link the list stores there is what this dialog's confirm handler
            // receives.
            if (showSecurityWarning.value) {
                val title = context.getStringX(
                    R.string.securityWarning,
                    null
                )
                val content = context.getStringX(
                    R.string.youAreAboutIoOpenAnInsecureConnection,
                    null
                )
                val style = MstButtonStyle()
                val confirmText = context.getStringX(
                    R.string.proceed,
                    null
                )
                // The confirm handler receives the uri handler, the link holder, this dialog's
                // flag and the context together, so it has all it needs to act on the stored link.
                val onConfirm = OpenUrlLambda(
                    uriHandler,
                    linkState,
                    showSecurityWarning,
                    context
                )
                val onDismiss = remember(showSecurityWarning) {
                    ResetFlagOnCancelLambda(showSecurityWarning)
                }
                MstDialog(
                    title,
                    content,
                    style,
                    confirmText,
                    onConfirm,
                    onDismiss
                )
            }
            // This dialog uses named arguments and passes no button style, unlike the two dialogs
            // above.
            if (showDeleteDialog.value) {
                val title = context.getStringX(
                    R.string.delete_message,
                    null
                )
                val content = context.getStringX(
                    R.string.confirm_delete_message,
                    null
                )
                val confirmText = context.getStringX(
                    R.string.confirm,
                    null
                )
                // The delete handler shares selectionState with the message list, and it also
                // receives the messages list itself.
                val onConfirm = DeleteMessageLambda(
                    showDeleteDialog,
                    chatRoom,
                    chatDetails,
                    selectionState,
                    groupChatState,
                    messages
                )
                val onDismiss = remember(showDeleteDialog) {
                    ResetFlagOnCloseLambda(showDeleteDialog)
                }
                MstDialog(
                    title = title,
                    message = content,
                    removeText = confirmText,
                    onPositiveButtonClick = onConfirm,
                    onClose = onDismiss
                )
            }
            // Leaving a channel can lead into the assign-owner flow. The confirm handler receives
            // the same flag and message holders that drive the first dialog.
            if (showLeaveDialog.value) {
                val title = context.getStringX(
                    R.string.leaveChannel,
                    null
                )
                val content = context.getStringX(
                    R.string.confirm_leave,
                    null
                )
                val confirmText = context.getStringX(
                    R.string.confirm,
                    null
                )
                // The leave handler gets the chat room, this dialog's flag, the leave signal, and
                // the assign-owner flag and message holders.
                val onConfirm = LeaveRoomLambda(
                    chatRoom,
                    showLeaveDialog,
                    leaveChannelSignal,
                    showAssignOwnerDialog,
                    assignOwnerMessage
                )
                val onDismiss = remember(showLeaveDialog) {
                    ResetFlagOnDismissLambda(showLeaveDialog)
                }
                MstDialog(
                    title = title,
                    message = content,
                    removeText = confirmText,
                    onPositiveButtonClick = onConfirm,
                    onClose = onDismiss
                )
            }
            // isFriend picks both the title and the message. True gives the remove-friend pair,
            // and false gives the unblock-user pair. The confirm text is the same in both cases.
            if (showFriendDialog.value) {
                val title = context.getStringX(
                    if (isFriend.value) R.string.remove_friend else R.string.unblock_user,
                    null
                )
                val content = context.getStringX(
                    if (isFriend.value) R.string.confirm_remove else R.string.confirm_unblock,
                    null
                )
                val confirmText = context.getStringX(
                    R.string.confirm,
                    null
                )
                // The confirm handler receives both signals plus isFriend, so the same flag that
                // chose the texts is available to it.
                val onConfirm = OwnerOrMemberSignalLambda(
                    isFriend,
                    removeFriendSignal,
                    chatRoom,
                    unblockUserSignal,
                    showFriendDialog
                )
                val onDismiss = remember(showFriendDialog) {
                    ResetFlagOnHideLambda(showFriendDialog)
                }
                MstDialog(
                    title = title,
                    message = content,
                    removeText = confirmText,
                    onPositiveButtonClick = onConfirm,
                    onClose = onDismiss
                )
            }
            // The send bar is constrained to the bottom. The message list's bottom edge depends on
            // sendMessageRef, which is constrained only in this branch.
            if (webUrl.value.isBlank()) {
                val sendBarModifier = with(layoutScope) {
                    Modifier.constrainAs(
                        sendMessageRef,
                        ConstrainToBottomLambda
                    )
                }.fillMaxWidth()
                Column(sendBarModifier) {
                // A user who has not joined sees only a divider and a full-width join button,
                // whatever their role or block state.
                if (!isJoined.value) {
                    Divider(
                        color = colorResource(R.color.secondaryButtonDisabled),
                        thickness = dividerThickness
                    )
                    val joinText = stringResource(R.string.joinChannel)
                    // The four equal padding values are the start, top, end and bottom paddings.
                    MstButton(
                        Modifier.padding(
                            dimensionResource(R.dimen.padding),
                            dimensionResource(R.dimen.padding),
                            dimensionResource(R.dimen.padding),
                            dimensionResource(R.dimen.padding)
                        ),
                        joinText,
                        RequestToJoinLambda(chatRoom),
                        fullWidth = true
                    )
                } else {
                    Column(Modifier) {
                    // Blocked takes priority over cannotMessage when both hold. For example,
                    // isBlocked true and cannotMessage true shows the remove-from-blocked-list
                    // text. The mode title is always empty here.
                    if (isBlocked.value || cannotMessage.value == true) {
                        Divider(
                            color = colorResource(R.color.secondaryButtonDisabled),
                            thickness = dividerThickness
                        )
                        ModeView(
                            Modifier.padding(vertical = 20.dp).fillMaxWidth(),
                            "",
                            stringResource(
                                if (isBlocked.value) R.string.toStartTheConversationPleaseRemoveTheUserFromBlockedList
                                else R.string.you_can_no_longer_message_in_this_conversation
                            )
                        )
                    } else {
                        // Comparing upper-cased values with Locale.ROOT makes the role check
                        // case-insensitive and independent of the device locale. For example,
                        // "operator" becomes "OPERATOR" and matches, while a null role matches
                        // nothing.
                        val role = userRole.value?.uppercase(Locale.ROOT)
                        val isOperator = role == "OPERATOR".uppercase(Locale.ROOT)
                        var subtitleId = R.string.studentCanPOstToo
                        var modeTitleId = R.string.chatRoomMode
                        // Posting is allowed for OPERATOR or USERRW in any letter case. For
                        // example, "UserRW" passes, while "USER" or null falls into the read-only
                        // branch.
                        val canPost = isOperator ||
                                userRole.value?.uppercase(Locale.ROOT) == "USERRW".uppercase(Locale.ROOT)
                        if (!canPost) {
                            Divider(
                                color = colorResource(R.color.secondaryButtonDisabled),
                                thickness = dividerThickness
                            )
                            // The `!!` throws when chatRoom is null. Read-only users in any room
                            // must therefore have a non-null chatRoom here.
                            val userCreatedChannel = chatRoom?.isUserCreatedChannel!!
                            var readOnlyTitleId = R.string.youCanOnlyViewInThisChannel
                            if (!userCreatedChannel) {
                                val infoModifier = Modifier.padding(vertical = 20.dp).fillMaxWidth()
                                // Read-only users in a channel that was not user-created get the
                                // outcome set by notice-board mode. In notice-board mode the title
                                // is empty and the text says they can only view. Otherwise the
                                // title is the chat-room-mode string and the text is the
                                // students-can-post-too string.
                                val chatRoomAnnouncement = if (isNoticeBoardMode.value == true) ""
                                else stringResource(R.string.chatRoomMode)
                                if (isNoticeBoardMode.value == true) {
                                } else {
                                    readOnlyTitleId = R.string.studentCanPOstToo
                                }
                                // readOnlyTitleId keeps its can-only-view default in notice-board
                                // mode and is replaced only when that mode is off.
                                val readOnlyTitle = stringResource(readOnlyTitleId)
                                ModeView(
                                    infoModifier,
                                    chatRoomAnnouncement,
                                    readOnlyTitle
                                )
                            } else {
                                // In a user-created channel, a read-only user always sees the
                                // can-only-view text with an empty title, whatever the
                                // notice-board setting.
                                ModeView(
                                    Modifier.padding(vertical = 20.dp).fillMaxWidth(),
                                    "",
                                    stringResource(R.string.youCanOnlyViewInThisChannel)
                                )
                            }
                        } else {
                            // Only teachers in a channel that was not user-created see a mode
                            // header above the input. Notice-board mode gives the notice-board and
                            // teachers-only strings, and otherwise the defaults from above are
                            // used. Non-teachers and user-created channels get no header. The same
                            // `!!` on chatRoom applies here.
                            if (isTeacher) {
                                val userCreatedChannel = chatRoom?.isUserCreatedChannel!!
                                if (!userCreatedChannel) {
                                    val modeModifier = Modifier.padding(bottom = 12.dp).fillMaxWidth()
                                    // The two empty else branches leave modeTitleId and subtitleId
                                    // at the chat-room-mode and students-can-post-too defaults set
                                    // above.
                                    if (isNoticeBoardMode.value == true) {
                                        modeTitleId = R.string.noticeBoardMode
                                    } else {
                                    }
                                    val modeTitle = stringResource(modeTitleId)
                                    if (isNoticeBoardMode.value == true) {
                                        subtitleId = R.string.teachersOnly
                                    } else {
                                    }
                                    val modeSubtitle = stringResource(subtitleId)
                                    ModeView(modeModifier, modeTitle, modeSubtitle)
                                }
                            }
                            // Every posting user gets this divider directly above the input,
                            // whether or not the teacher header was shown.
                            Divider(
                                color = colorResource(R.color.secondaryButtonDisabled),
                                thickness = dividerThickness
                            )
                            // The send handler and the read-messages action both receive the
                            // messages list and the chat room. The send handler also gets the send
                            // and upload signals, the chat details and the view model.
                            SendMessageField(
                                ConversationSendLambda(
                                    sendMessageSignal,
                                    uploadSignal,
                                    chatRoom,
                                    chatDetails,
                                    messages,
                                    viewModel
                                ),
                                RemoveReadMessagesAction(messages, chatRoom)
                            )
                        }
                    }
                    }
                }
                }
            }
        }
    }
}
