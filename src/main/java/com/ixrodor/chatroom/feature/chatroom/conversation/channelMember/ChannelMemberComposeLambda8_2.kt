/*
 * Draws the channel member screen body: a navigation bar, a floating button that switches between
 * a member search panel and a tabbed member pager, and a confirmation dialog. All state arrives
 * through the constructor and is shared with the caller, so each click here writes to those
 * MutableState and SnapshotStateList objects and Compose recomposes whatever reads them. Back,
 * add, remove and block actions are sent out as Signal invocations rather than handled here. Sheet
 * hiding runs in the given CoroutineScope because ModalBottomSheetState.hide is a suspend call.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.ixrodor.chatroom.components.MstTabLayout
import com.ixrodor.chatroom.customcomposable.MstDialog
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstFAB
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class ChannelMemberComposeLambda8_2(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val addVisibility: MutableState<Boolean>,
    private val showRemoveDialog: MutableState<Boolean>,
    private val context: Context,
    private val isBlocked: MutableState<Boolean>,
    private val backSignal: Signal<Any>,
    private val addSignal: Signal<Any>,
    private val fabExpanded: MutableState<Boolean>,
    private val members: List<*>?,
    private val viewModel: ChannelMemberViewModel,
    private val channelId: String?,
    private val userDetails: GetUserChatDetailsPojo?,
    private val coroutineScope: CoroutineScope,
    private val sheetVisible: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
    private val tabTitles: SnapshotStateList<String>,
    private val pagerState: PagerState,
    private val userList: SnapshotStateList<String>,
    private val pagerItems: SnapshotStateList<HashMap<*, *>>,
    private val tabIndex: MutableState<Int>,
    private val menuState: MutableState<Boolean>,
    private val onlineList: SnapshotStateList<OnlineUser>,
    private val searchState: MutableState<Boolean>,
    private val removeSignal: Signal<Any>,
    private val confirmState: MutableState<Boolean>,
    private val blockSignal: Signal<Any>,
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize()) {
            Column {
                val title = stringResource(
                    id = com.ixrodor.nepal.R.string.channelMembers
                )
                // The action label is shown only when the room is user created, its role matches
                // OPERATOR ignoring case, and the search panel is closed; otherwise title is null.
                // Locale.ROOT keeps the uppercase result the same on every device locale, so a
                // role of "operator" becomes "OPERATOR".
                NavBarCompose(
                    primaryText = title,
                    title = if ((chatRoom?.isUserCreatedChannel == true)
                            && (chatRoom?.role?.uppercase(Locale.ROOT) == "OPERATOR")
                            && !addVisibility.value
                    ) stringResource(id = com.ixrodor.nepal.R.string.add) else null,
                    onActionClick = { addSignal.invoke() },
                    onBackClick = { backSignal.invoke() },
                )
                Box(modifier = Modifier.fillMaxSize()) {
                    // zIndex 1f draws this Box and its FAB above the sibling content that follows.
                    // With fillMaxSize plus BottomEnd, the button sits in the lower right corner,
                    // 16dp from each edge.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(1f)
                            .padding(end = 16.dp, bottom = 16.dp),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        // The icon mirrors addVisibility: Close while the search panel is open,
                        // Add while the tabs are shown.
                        MstFAB(
                            modifier = Modifier.size(40.dp),
                            containerColor = colorResource(id = com.ixrodor.nepal.R.color.primary),
                            content = {
                                Icon(
                                    imageVector = if (addVisibility.value) Icons.Filled.Close else Icons.Filled.Add,
                                    contentDescription = null,
                                    tint = Color.White
                                )
                            }
                        ) {
                            // A click flips addVisibility, so the FAB opens the search panel and
                            // closes it again. fabExpanded flips on every click.
                            addVisibility.value = !addVisibility.value
                            fabExpanded.value = !fabExpanded.value
                        }
                    }
                    // Only one of the two panels is composed at a time, so switching discards any
                    // remembered state inside the other one.
                    if (addVisibility.value) {
                        Column {
                            // Null channel and user ids are passed as empty strings. The trailing
                            // callback hides the bottom sheet: hide() is launched because it
                            // suspends, while sheetVisible is set to false at once, without
                            // waiting for hide() to complete.
                            ChannelMemberSearchScreen(
                                members = members,
                                channelMemberViewModel = viewModel,
                                channelId = channelId ?: "",
                                userId = userDetails?.userId ?: "",
                                showSearch = false
                            ) {
                                coroutineScope.launch { sheetState.hide() }
                                sheetVisible.value = false
                            }
                        }
                    } else {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // The tabs and pager appear only when there is more than one title.
                            // With a tabTitles size of 0 or 1, the spinner is shown instead.
                            if (tabTitles.size > 1) {
                                val tabModifier = Modifier
                                    .height(32.dp)
                                    .fillMaxWidth(0.9f)
                                    .align(Alignment.CenterHorizontally)

                                // The tab strip takes its labels from userList but its selection
                                // from pagerState.currentPage, so swiping the pager also moves the
                                // highlight. A tap scrolls the pager in a coroutine and stores the
                                // index in tabIndex immediately.
                                MstTabLayout(
                                    selectedIndex = pagerState.currentPage,
                                    modifier = tabModifier,
                                    items = userList
                                ) { index ->
                                    coroutineScope.launch { pagerState.scrollToPage(index) }
                                    tabIndex.value = index
                                }
                                // The page count is the number of values in the first map of
                                // pagerItems, so a first map with three entries gives three pages.
                                // pagerItems must hold at least one map here, or the index access
                                // throws. MstList draws each page with its page index.
                                HorizontalPager(
                                    count = pagerItems[0].values.size,
                                    state = pagerState
                                ) { page ->
                                    MstList(
                                        page = page,
                                        pagerItems = pagerItems,
                                        tabTitles = tabTitles,
                                        userList = userList,
                                        menuState = menuState,
                                        onlineList = onlineList,
                                        viewModel = viewModel,
                                        channelId = channelId,
                                        userDetails = userDetails,
                                        searchState = searchState,
                                        coroutineScope = coroutineScope,
                                        sheetVisible = sheetVisible,
                                        sheetState = sheetState,
                                    )
                                }
                            } else {
                                CircularProgressBar()
                            }
                        }
                    }
                }
                // The title and message depend on isBlocked: true selects remove_friend and
                // confirm_remove, false selects unblock_user and confirm_unblock. The button text
                // is always confirm.
                if (showRemoveDialog.value) {
                    val title = context.getStringX(if (isBlocked.value) com.ixrodor.nepal.R.string.remove_friend else com.ixrodor.nepal.R.string.unblock_user, null)
                    val message = context.getStringX(if (isBlocked.value) com.ixrodor.nepal.R.string.confirm_remove else com.ixrodor.nepal.R.string.confirm_unblock, null)
                    val positiveButton = context.getStringX(com.ixrodor.nepal.R.string.confirm, null)
                    MstDialog(
                        title, message,
                        removeText = positiveButton,
                        onPositiveButtonClick = {
                            if (isBlocked.value) {
                                // When isBlocked is true, only removeSignal fires, and
                                // showRemoveDialog is left as it is here.
                                removeSignal.invoke()
                            } else {
                                // confirmState is set before blockSignal is invoked, so a handler
                                // run by the signal already reads it as true. The dialog is closed
                                // last.
                                confirmState.value = true
                                blockSignal.invoke()
                                showRemoveDialog.value = false
                            }
                        },
                        onClose = { showRemoveDialog.value = false }
                    )
                }
            }
        }
    }
}
