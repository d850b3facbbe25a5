/*
 * Wraps the channel member screen in a pull-to-refresh container and hands all screen state on to
 * ChannelMemberComposeLambda8_2, whose Content draws the body. The class keeps no state of its
 * own. Every MutableState, SnapshotStateList, pager and sheet object comes from the caller and is
 * shared by reference, so a write made in the inner content, such as flipping addVisibility from
 * the FAB, also recomposes this wrapper. Content must be called inside a composition, since it is
 * a composable.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.mstcompose.components.MstSwipeRefresh
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because PagerState, taken here and passed on, belongs to the experimental
 * accompanist pager API.
 */
@OptIn(ExperimentalPagerApi::class)
class ChannelMemberComposeLambda8(
    private val swipeState: SwipeRefreshState,
    private val addVisibility: MutableState<Boolean>,
    private val fabExpanded: MutableState<Boolean>,
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val showRemoveDialog: MutableState<Boolean>,
    private val context: Context,
    private val isBlocked: MutableState<Boolean>,
    private val backSignal: Signal<Any>,
    private val addSignal: Signal<Any>,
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

    /**
     * Builds a new ChannelMemberComposeLambda8_2 on each recomposition and passes the same state
     * objects through, reordered to match that class's constructor, so both layers read and write
     * one set of state.
     */
    @Composable
    fun Content() {
        // The second positional argument is true only while addVisibility is false, that is while
        // the member tabs rather than the search panel are shown. A pull sets fabExpanded to true
        // but leaves swipeState untouched.
        MstSwipeRefresh(
            state = swipeState,
            !addVisibility.value,
            onRefresh = {
                fabExpanded.value = true
            },
            content = {
                ChannelMemberComposeLambda8_2(
                    chatRoom,
                    addVisibility,
                    showRemoveDialog,
                    context,
                    isBlocked,
                    backSignal,
                    addSignal,
                    fabExpanded,
                    members,
                    viewModel,
                    channelId,
                    userDetails,
                    coroutineScope,
                    sheetVisible,
                    sheetState,
                    tabTitles,
                    pagerState,
                    userList,
                    pagerItems,
                    tabIndex,
                    menuState,
                    onlineList,
                    searchState,
                    removeSignal,
                    confirmState,
                    blockSignal
                ).Content()
            }
        )
    }
}
