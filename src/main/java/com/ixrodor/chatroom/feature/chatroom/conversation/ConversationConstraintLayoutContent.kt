package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import androidx.compose.animation.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.DividerKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.components.MstWebViewKt
import com.ixrodor.chatroom.customcomposable.MstDialogKt
import com.ixrodor.chatroom.customcomposable.NavBarComposeKt
import com.ixrodor.chatroom.extensions.ContextCompactExtensionsKt
import com.ixrodor.chatroom.feature.chatroom.conversation.components.SendMessageFieldKt
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.mstcompose.components.CircularProgressBarKt
import com.ixrodor.mstcompose.components.MstButtonKt
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.utils.StringUtilKt
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import unnamed.ComposeNodeHelpers
import java.util.Locale

/**
 * This is the content lambda of the conversation ConstraintLayout. It receives every state holder
 * it reads, so writing to any of them recomposes the parts that read it. It is invoked with a
 * composer and a change mask.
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
    val messages: SnapshotStateList<Any?>,
    val listState: LazyListState,
    val loadKey: MutableState<String?>,
    val reloadKey: MutableState<String?>,
    val showAssignOwnerDialog: MutableState<Boolean>,
    val context: Context,
    val assignOwnerMessage: MutableState<String?>,
    val showSecurityWarning: MutableState<Boolean>,
    val showDeleteDialog: MutableState<Boolean>,
    val showLeaveDialog: MutableState<Boolean>,
    val showFriendDialog: MutableState<Boolean>,
    val isFriend: MutableState<Boolean>,
    val parentComposer: Composer,
    val groupChatState: State<Boolean>,
    val backSignal: Signal,
    val coroutineScope: CoroutineScope,
    val fragment: ConversationFragment,
    val showOptionsSheet: MutableState<Boolean>,
    val bottomSheetState: ModalBottomSheetState,
    val chatDetails: GetUserChatDetailsPojo?,
    val messageListState: MutableState<Boolean>,
    val isTeacher: Boolean,
    val selectionState: MutableState<Boolean>,
    val linkState: MutableState<Boolean>,
    val uriHandler: UriHandler,
    val loadingState: MutableState<Boolean>,
    val pagingState: MutableState<Boolean>,
    val viewModel: ConversationViewModel,
    val assignOwnerSignal: Signal,
    val leaveChannelSignal: Signal,
    val removeFriendSignal: Signal,
    val unblockUserSignal: Signal,
    val isJoined: MutableState<Boolean>,
    val userRole: MutableState<String?>,
    val isNoticeBoardMode: MutableState<Boolean>,
    val sendMessageSignal: Signal,
    val uploadSignal: Signal
) : Function2<Composer, Int, Unit> {
    // Remembered values come back as Any? and are cast to the lambda type that was stored in that
    // same slot.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the change mask reports no changed parameters and the composer allows skipping, the
        // whole body is skipped and the previous output stays in place. None of the state reads
        // below run on that pass.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // All five references come from the same layout scope. The destructuring order fixes
            // which reference each element is bound to.
            val (navBarRef, messageListRef, sendMessageRef, webViewRef, extraRef) =
                ChatComponentHelpers.createReferences(layoutScope)
            // The title lookup sits in its own replaceable group because the string resource is
            // read only in the group-chat branch. The group keeps later slots in the same place
            // whichever branch runs.
            composer.startReplaceableGroup(-2024144668)//navBar
            // Group chats use channelName and fall back to the channel name resource when it is
            // null. One-to-one chats use participantName, which is null when chatRoom is null.
            val navBar = when {
                isGroupChat(groupChatState) -> channelName.value ?: StringResources_androidKt.a(
                    R.string.channelName,
                    composer
                )

                else -> chatRoom?.participantName
            }
            composer.endReplaceableGroup()
            // This is a separate group for the same reason: the members string is read only for
            // group chats.
            composer.startReplaceableGroup(-2024144384)
            // The members count fills the single format argument. For example, a count of 5 gives
            // "5", while a count of 0 or less gives an empty argument. chatRoom must be non-null
            // for group chats, because `!!` throws otherwise.
            val subTitle = if (isGroupChat(groupChatState)) StringUtilKt.formatWithArgs(
                StringResources_androidKt.a(R.string.members, composer),
                listOf((if (chatRoom?.count!! > 0) chatRoom!!.count.toString() else "").toString())
            ) else null
            composer.endReplaceableGroup()
            // In chat mode (blank webUrl), the more icon appears only when the user is not
            // blocked, messaging is allowed and showMoreOptions is true. A null cannotMessage
            // counts as allowed, because only `== true` hides the icon. In web mode, the download
            // icon appears only while showDownload is true.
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
            val navBarModifier = ConstraintLayoutScope.a(
                BackgroundKt.c(SizeKt.h(Modifier), Color.f),
                navBarRef,
                `ConversationComposeKt$conversationScreen$13$2$1$1$1$1`.a
            )
            NavBarComposeKt.NavBar(
                navBar,
                subTitle,
                navBarIcon,
                null,
                0.0f,
                0.0f,
                null,
                null,
                0.0f,
                0.0f,
                `ConversationComposeKt$conversationScreen$13$2$1$1$1$2`(webUrl, backSignal),
                `ConversationComposeKt$conversationScreen$13$2$1$1$1$3`(
                    webUrl,
                    coroutineScope,
                    fragment,
                    groupChatState,
                    showOptionsSheet,
                    bottomSheetState
                ),
                null,
                null,
                navBarModifier,
                composer,
                0,
                0,
                13304
            )
            val dividerColor = ColorResources_androidKt.a(R.color.secondaryButtonDisabled, composer)
            // This single thickness is shared by every divider drawn in this layout.
            val dividerThickness = 1f
            DividerKt.a(dividerThickness, 0.0f, 384, 9, dividerColor, composer, null)
            // Composer.Empty marks a slot that has never held a remembered value. Each remember
            // block below compares against it to build its value on first composition.
            val empty = Composer.Empty
            // A non-blank webUrl swaps the message list for a web view. The same test at the send
            // bar hides the input while a page is shown, so the two checks must stay in step.
            if (!webUrl.value.isBlank()) {
                composer.startReplaceableGroup(-2024141691)
                // The constraint block is rebuilt only when navBarRef changes or nothing is
                // remembered yet. Otherwise the same instance is reused across recompositions.
                val refChanged = composer.changed(navBarRef)
                var constrainBlock: Any? = composer.rememberedValue()
                if (refChanged || constrainBlock === empty) {
                    constrainBlock = `ConversationComposeKt$conversationScreen$13$2$1$1$1$4$1`(navBarRef)
                    composer.updateRememberedValue(constrainBlock)
                }
                val webModifier = SizeKt.h(
                    ConstraintLayoutScope.a(
                        Modifier,
                        webViewRef,
                        constrainBlock as (ConstrainScope) -> Unit
                    )
                )
                // This is an inline box layout. Every start below (group, reusable node) must be
                // closed in reverse order by the ends further down, or the slot table loses
                // alignment with later groups.
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxKt.c(Alignment.Companion.a, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = LayoutKt.d(webModifier)
                // invalidApplier is called when the composer's applier is not of the expected
                // type, before any node is created.
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, this node is composed for the first time and has to be created.
                // On later passes the existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.b(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written on first insert or when it differs from the
                // remembered one. This keeps position-keyed saved state attached to the right
                // node.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                materializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                MstWebViewKt.MstWebView(webUrl.value, SizeKt.f(Modifier), composer, 48, 0)
                // These close, in order: the content group, the node, the layout group, the box
                // group and the web-view branch group.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-2024140990)
                // The list is shown only once at least one message is present. With zero messages
                // the spinner stays up, so an empty conversation keeps showing the progress
                // indicator until a message is added.
                if (messages.size > 0) {
                    composer.startReplaceableGroup(-2024140930)
                    val listModifier = PaddingKt.f(
                        Modifier,
                        PrimitiveResources_androidKt.a(R.dimen.padding2, composer)
                    )
                    // Both changed() checks use the non-short-circuiting `or` so that each call
                    // runs on every pass. Each call reads its own slot, and skipping the second
                    // would shift every slot read after it.
                    val refsChanged = composer.changed(navBarRef) or composer.changed(sendMessageRef)
                    var constrainBlock: Any? = composer.rememberedValue()
                    // The list is constrained between the nav bar and the send bar, so the block
                    // is rebuilt when either reference changes.
                    if (refsChanged || constrainBlock === empty) {
                        constrainBlock = `ConversationComposeKt$conversationScreen$13$2$1$1$1$6$1`(
                            navBarRef,
                            sendMessageRef
                        )
                        composer.updateRememberedValue(constrainBlock)
                    }
                    // Scroll position lives in listState, which the owner holds. The item content
                    // receives the dialog and selection states it can toggle.
                    LazyDslKt.b(
                        ConstraintLayoutScope.a(
                            listModifier,
                            messageListRef,
                            constrainBlock as (ConstrainScope) -> Unit
                        ),
                        listState,
                        null,
                        true,
                        null,
                        null,
                        null,
                        false,
                        `ConversationComposeKt$conversationScreen$13$2$1$1$1$7`(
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
                        ),
                        composer,
                        3072,
                        244
                    )
                    composer.endReplaceableGroup()
                } else {
                    // The spinner branch builds its own box layout with the same start and end
                    // pairing as the web-view branch.
                    composer.startReplaceableGroup(-2024131793)//loading
                    // This is a full-size box with 10 padding on every side, so the progress
                    // indicator sits inside that inset.
                    val loadingModifier = PaddingKt.f(SizeKt.f(Modifier), 10f)
                    val boxPolicy = b_2.i(
                        composer,
                        733328855,
                        Alignment.Companion.d,
                        false,
                        composer,
                        -1323940314
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = LayoutKt.d(loadingModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeHelpers.invokeMaterializer(
                        0,
                        materializer,
                        SkippableUpdater(composer),
                        composer,
                        2058660585
                    )
                    CircularProgressBarKt.CircularProgressBar(
                        SizeKt.z(Modifier, Alignment.Companion.m, 2),
                        composer,
                        6,
                        0
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            // This effect is keyed on both loadKey and reloadKey. Changing either one cancels the
            // running block and starts it again with the current state.
            EffectsKt.d(
                loadKey.value,
                reloadKey.value,
                `ConversationComposeKt$conversationScreen$13$2$1$1$1$9`(
                    reloadKey,
                    loadKey,
                    loadingState,
                    pagingState,
                    viewModel,
                    chatRoom,
                    chatDetails,
                    messages,
                    null
                ),
                composer
            )
            // Each dialog has its own replaceable group. Showing or hiding one dialog then leaves
            // the slots of the dialogs after it unchanged.
            composer.startReplaceableGroup(-2024127737)
            if (showAssignOwnerDialog.value) {
                val title = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.assignAChannelOwner,
                    null
                )
                val content = assignOwnerMessage.value
                val style = MstButtonStyle()
                val confirmText = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.continue_,
                    null
                )
                // onConfirm is built fresh on every recomposition. Only onDismiss is remembered,
                // and it is keyed on its visibility state object.
                val onConfirm = `ConversationComposeKt$conversationScreen$13$2$1$1$1$10`(
                    showAssignOwnerDialog,
                    assignOwnerSignal
                )
                // The dismiss lambda is rebuilt only when a different state object is passed in.
                // Otherwise the remembered instance is reused.
                val stateChanged = composer.changed(showAssignOwnerDialog)
                var onDismiss: Any? = composer.rememberedValue()
                if (stateChanged || onDismiss === empty) {
                    onDismiss = `ConversationComposeKt$conversationScreen$13$2$1$1$1$11$1`(showAssignOwnerDialog)
                    composer.updateRememberedValue(onDismiss)
                }
                MstDialogKt.MstDialog(
                    title,
                    content,
                    style,
                    confirmText,
                    onConfirm,
                    onDismiss as () -> Unit,
                    composer,
                    MstButtonStyle.`$stable` shl 6,
                    0
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2024126836)
            if (showSecurityWarning.value) {
                val title = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.securityWarning,
                    null
                )
                val content = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.youAreAboutIoOpenAnInsecureConnection,
                    null
                )
                val style = MstButtonStyle()
                val confirmText = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.proceed,
                    null
                )
                val onConfirm = `ConversationComposeKt$conversationScreen$13$2$1$1$1$12`(
                    uriHandler,
                    linkState,
                    showSecurityWarning,
                    context
                )
                val stateChanged = composer.changed(showSecurityWarning)
                var onDismiss: Any? = composer.rememberedValue()
                if (stateChanged || onDismiss === empty) {
                    onDismiss = `ConversationComposeKt$conversationScreen$13$2$1$1$1$13$1`(showSecurityWarning)
                    composer.updateRememberedValue(onDismiss)
                }
                MstDialogKt.MstDialog(
                    title,
                    content,
                    style,
                    confirmText,
                    onConfirm,
                    onDismiss as () -> Unit,
                    composer,
                    MstButtonStyle.`$stable` shl 6,
                    0
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2024125071)
            // The delete confirm receives the message list, the selection state and the group
            // flag. Deleting can therefore act on the selected messages of either chat type.
            if (showDeleteDialog.value) {
                val title = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.delete_message,
                    null
                )
                val content = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.confirm_delete_message,
                    null
                )
                val confirmText = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.confirm,
                    null
                )
                val onConfirm = `ConversationComposeKt$conversationScreen$13$2$1$1$1$14`(
                    showDeleteDialog,
                    chatRoom,
                    chatDetails,
                    selectionState,
                    groupChatState,
                    messages
                )
                val stateChanged = composer.changed(showDeleteDialog)
                var onDismiss: Any? = composer.rememberedValue()
                if (stateChanged || onDismiss === empty) {
                    onDismiss = `ConversationComposeKt$conversationScreen$13$2$1$1$1$15$1`(showDeleteDialog)
                    composer.updateRememberedValue(onDismiss)
                }
                MstDialogKt.MstDialog(
                    title,
                    content,
                    null,
                    confirmText,
                    onConfirm,
                    onDismiss as () -> Unit,
                    composer,
                    0,
                    4
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2024122218)
            if (showLeaveDialog.value) {
                val title = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.leaveChannel,
                    null
                )
                val content = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.confirm_leave,
                    null
                )
                val confirmText = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.confirm,
                    null
                )
                // The leave confirm receives the assign-owner dialog state and message as well as
                // the leave state, so confirming leave can also set the assign-owner dialog's
                // state and message.
                val onConfirm = `ConversationComposeKt$conversationScreen$13$2$1$1$1$16`(
                    chatRoom,
                    showLeaveDialog,
                    leaveChannelSignal,
                    showAssignOwnerDialog,
                    assignOwnerMessage
                )
                val stateChanged = composer.changed(showLeaveDialog)
                var onDismiss: Any? = composer.rememberedValue()
                if (stateChanged || onDismiss === empty) {
                    onDismiss = `ConversationComposeKt$conversationScreen$13$2$1$1$1$17$1`(showLeaveDialog)
                    composer.updateRememberedValue(onDismiss)
                }
                MstDialogKt.MstDialog(
                    title,
                    content,
                    null,
                    confirmText,
                    onConfirm,
                    onDismiss as () -> Unit,
                    composer,
                    0,
                    4
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2024119393)
            // One dialog serves two actions, chosen by isFriend. It is remove friend when true and
            // unblock user when false. Title, content and confirm handler must branch on the same
            // flag.
            if (showFriendDialog.value) {
                val title = ContextCompactExtensionsKt.getStringX(
                    context,
                    if (isFriend.value) R.string.remove_friend else R.string.unblock_user,
                    null
                )
                val content = ContextCompactExtensionsKt.getStringX(
                    context,
                    if (isFriend.value) R.string.confirm_remove else R.string.confirm_unblock,
                    null
                )
                val confirmText = ContextCompactExtensionsKt.getStringX(
                    context,
                    R.string.confirm,
                    null
                )
                val onConfirm = `ConversationComposeKt$conversationScreen$13$2$1$1$1$18`(
                    isFriend,
                    removeFriendSignal,
                    chatRoom,
                    unblockUserSignal,
                    showFriendDialog
                )
                val stateChanged = composer.changed(showFriendDialog)
                var onDismiss: Any? = composer.rememberedValue()
                if (stateChanged || onDismiss === empty) {
                    onDismiss = `ConversationComposeKt$conversationScreen$13$2$1$1$1$19$1`(showFriendDialog)
                    composer.updateRememberedValue(onDismiss)
                }
                MstDialogKt.MstDialog(
                    title,
                    content,
                    null,
                    confirmText,
                    onConfirm,
                    onDismiss as () -> Unit,
                    composer,
                    0,
                    4
                )
            }
            composer.endReplaceableGroup()
            // This group is opened on parentComposer and closed on parentComposer, while
            // everything inside is emitted through composer. The start and the end must stay
            // paired on the same object.
            parentComposer.startReplaceableGroup(-1962115292)
            // The send area exists only in chat mode, matching the branch that shows the message
            // list.
            if (webUrl.value.isBlank()) {
                val sendBarModifier = SizeKt.h(
                    ConstraintLayoutScope.a(
                        Modifier,
                        sendMessageRef,
                        `ConversationComposeKt$conversationScreen$13$2$1$1$1$20`.a
                    )
                )
                composer.startReplaceableGroup(-483455358)
                val verticalArrangement = Arrangement.c
                val horizontalAlignment = Alignment.Companion.l
                val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = LayoutKt.d(sendBarModifier)
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.b(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.b(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeNodeHelpers.invokeMaterializer(
                    0,
                    materializer,
                    SkippableUpdater(composer),
                    composer,
                    2058660585
                )
                // A user who has not joined sees a divider and a join button instead of any input.
                // The join handler receives only chatRoom.
                if (!isJoined.value) {
                    composer.startReplaceableGroup(-1183192495)//joinableRoom
                    DividerKt.a(
                        dividerThickness,
                        0.0f,
                        384,
                        9,
                        ColorResources_androidKt.a(R.color.secondaryButtonDisabled, composer),
                        composer,
                        null
                    )
                    val joinText = StringResources_androidKt.a(R.string.joinChannel, composer)
                    MstButtonKt.MstButton(
                        24576,
                        40,
                        composer,
                        PaddingKt.i(
                            Modifier,
                            PrimitiveResources_androidKt.a(R.dimen.padding, composer),
                            PrimitiveResources_androidKt.a(R.dimen.padding, composer),
                            PrimitiveResources_androidKt.a(R.dimen.padding, composer),
                            PrimitiveResources_androidKt.a(R.dimen.padding, composer)
                        ),
                        null,
                        joinText,
                        `ConversationComposeKt$conversationScreen$13$2$1$1$1$21$1`(chatRoom),
                        false,
                        true
                    )
                } else {
                    // Joined users get a nested column holding either an info line or the
                    // messaging bar.
                    composer.startReplaceableGroup(-1183190802)
                    val innerPolicy = ChatComponentHelpers.startColumnPolicy(
                        composer,
                        -483455358,
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        -1323940314
                    )
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterializer = LayoutKt.d(Modifier)
                    if (composer.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    if (b_2.B(composer, innerPolicy, setMeasurePolicy, composer, innerLocalMap, setLocals)
                        || composer.rememberedValue() != innerKeyHash
                    ) {
                        ComposeNodeHelpers.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    innerMaterializer.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // A blocked user takes precedence. isBlocked picks the unblock hint even when
                    // cannotMessage is also true. A null cannotMessage does not block messaging.
                    if (isBlocked.value || cannotMessage.value == true) {
                        composer.startReplaceableGroup(-146978787)//youCannotChat, notApartOf
                        DividerKt.a(
                            dividerThickness,
                            0.0f,
                            384,
                            9,
                            ColorResources_androidKt.a(R.color.secondaryButtonDisabled, composer),
                            composer,
                            null
                        )
                        // Blocked or barred users get a single info line with an empty heading in
                        // place of the input field.
                        SendMessageFieldKt.ChatModeInfo(
                            SizeKt.h(PaddingKt.h(Modifier, 0.0f, 20f, 1)),
                            "",
                            StringResources_androidKt.a(
                                if (isBlocked.value) R.string.toStartTheConversationPleaseRemoveTheUserFromBlockedList
                                else R.string.you_can_no_longer_message_in_this_conversation,
                                composer
                            ),
                            composer,
                            54
                        )
                    } else {
                        composer.startReplaceableGroup(-146977746)//messagingBar
                        // Roles are compared in upper case with Locale.ROOT, so case mapping does
                        // not depend on the device locale. For example, "userRw" becomes "USERRW"
                        // and can post. A null role matches neither value and falls into the
                        // read-only branch.
                        val role = userRole.value?.uppercase(Locale.ROOT)
                        val isOperator = role == "OPERATOR".uppercase(Locale.ROOT)
                        var subtitleId = R.string.studentCanPOstToo
                        var modeTitleId = R.string.chatRoomMode
                        // Only OPERATOR and USERRW may post. Any other role, including null, gets
                        // read-only info and no input field.
                        val canPost = isOperator ||
                                userRole.value?.uppercase(Locale.ROOT) == "USERRW".uppercase(Locale.ROOT)
                        if (!canPost) {
                            composer.startReplaceableGroup(-146970610)
                            DividerKt.a(
                                dividerThickness,
                                0.0f,
                                384,
                                9,
                                ColorResources_androidKt.a(R.color.secondaryButtonDisabled, composer),
                                composer,
                                null
                            )
                            // chatRoom and isUserCreatedChannel must be non-null on this path,
                            // because `!!` throws otherwise.
                            val userCreatedChannel = chatRoom?.isUserCreatedChannel!!
                            var readOnlyTitleId = R.string.youCanOnlyViewInThisChannel
                            // For read-only users in channels not created by a user, notice board
                            // mode shows an empty heading with the view-only text. Chat room mode
                            // shows the chat room heading with the "students can post too" text
                            // instead.
                            if (!userCreatedChannel) {
                                composer.startReplaceableGroup(-146970223)
                                val infoModifier = SizeKt.h(PaddingKt.h(Modifier, 0.0f, 20f, 1))
                                composer.startReplaceableGroup(-146969851)
                                // In notice board mode the heading is an empty string, so only the
                                // subtitle line carries text.
                                val chatRoomAnnouncement = if (isNoticeBoardMode.value == true) ""
                                else StringResources_androidKt.a(R.string.chatRoomMode, composer)
                                composer.endReplaceableGroup()
                                if (isNoticeBoardMode.value == true) {
                                    composer.startReplaceableGroup(-146969614)
                                } else {
                                    composer.startReplaceableGroup(-146969433)
                                    readOnlyTitleId = R.string.studentCanPOstToo
                                }
                                // This resolves either the view-only text or the "students can
                                // post too" text, depending on the branch above.
                                val readOnlyTitle = StringResources_androidKt.a(readOnlyTitleId, composer)
                                composer.endReplaceableGroup()
                                SendMessageFieldKt.ChatModeInfo(
                                    infoModifier,
                                    chatRoomAnnouncement,
                                    readOnlyTitle,
                                    composer,
                                    6
                                )
                            } else {
                                // Channels created by a user always show the view-only text with
                                // no heading, whatever the board mode.
                                composer.startReplaceableGroup(-146969276)
                                SendMessageFieldKt.ChatModeInfo(
                                    SizeKt.h(PaddingKt.h(Modifier, 0.0f, 20f, 1)),
                                    "",
                                    StringResources_androidKt.a(R.string.youCanOnlyViewInThisChannel, composer),
                                    composer,
                                    54
                                )
                            }
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-146977556)
                            composer.startReplaceableGroup(-146977506)
                            // Only teachers in channels not created by a user see the mode banner
                            // above the input. Notice board mode gives the notice board title with
                            // "teachers only". Otherwise the title is the chat room mode with
                            // "students can post too". Students who can post see no banner.
                            if (isTeacher) {
                                val userCreatedChannel = chatRoom?.isUserCreatedChannel!!
                                if (!userCreatedChannel) {
                                    // Only bottom padding of 12 is applied, separating the banner
                                    // from the divider and input below.
                                    val modeModifier = SizeKt.h(PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, 12f, 7))
                                    if (isNoticeBoardMode.value == true) {
                                        composer.startReplaceableGroup(-146976969)
                                        modeTitleId = R.string.noticeBoardMode
                                    } else {
                                        composer.startReplaceableGroup(-146976792)
                                    }
                                    val modeTitle = StringResources_androidKt.a(modeTitleId, composer)
                                    composer.endReplaceableGroup()
                                    if (isNoticeBoardMode.value == true) {
                                        composer.startReplaceableGroup(-146976645)
                                        subtitleId = R.string.teachersOnly
                                    } else {
                                        composer.startReplaceableGroup(-146976471)
                                    }
                                    val modeSubtitle = StringResources_androidKt.a(subtitleId, composer)
                                    composer.endReplaceableGroup()
                                    SendMessageFieldKt.ChatModeInfo(modeModifier, modeTitle, modeSubtitle, composer, 6)
                                }
                            }
                            composer.endReplaceableGroup()
                            DividerKt.a(
                                dividerThickness,
                                0.0f,
                                384,
                                9,
                                ColorResources_androidKt.a(R.color.secondaryButtonDisabled, composer),
                                composer,
                                null
                            )
                            // The first handler receives both the send and the upload signals,
                            // along with the message list and the view model. The second receives
                            // only the message list and chatRoom.
                            SendMessageFieldKt.SendMessageField(
                                `ConversationComposeKt$conversationScreen$13$2$1$1$1$21$2$1`(
                                    sendMessageSignal,
                                    uploadSignal,
                                    chatRoom,
                                    chatDetails,
                                    messages,
                                    viewModel
                                ),
                                `ConversationComposeKt$conversationScreen$13$2$1$1$1$21$2$2`(messages, chatRoom),
                                composer,
                                0
                            )
                        }
                        composer.endReplaceableGroup()
                    }
                    b_2.z(composer)
                }
                b_2.z(composer)
            }
            parentComposer.endReplaceableGroup()
        }
    }
}
