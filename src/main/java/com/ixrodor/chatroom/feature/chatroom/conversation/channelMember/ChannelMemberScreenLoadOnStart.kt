/*
 * Starts a fetch of channel members when the load flag is set, passing the shared member lists,
 * page counter and loading and last-page flags so the fetch works on the same state objects as its
 * caller.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the member fetch when [shouldLoad] is true. */
internal class ChannelMemberScreenLoadOnStart(
    private val scope: CoroutineScope,
    private val shouldLoad: State<Boolean>,
    private val members: MutableState<List<OnlineUser>>,
    private val displayedMembers: MutableState<List<OnlineUser>>,
    private val viewModel: ChannelMemberViewModel,
    private val channelId: String,
    private val roleType: RoleType,
    private val page: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val isLastPage: MutableState<Boolean>
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The flag is read once per call; if it is false nothing is launched.
        if (shouldLoad.value) {
            // launch returns at once, so invoke finishes before the fetch does.
            scope
                .launch {
                    fetchChannelMembers(
                        members, displayedMembers, viewModel, channelId, roleType, page, isLoading, isLastPage, false
                    )
                }
        }
    }
}
