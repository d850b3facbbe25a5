/*
 * Holds a Compose list of online users plus loading and list-state flags, filling the list page by
 * page from a full user list the caller supplies; page 1 clears it first, and onCleared resets
 * both flags.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

class ChannelMemberTestViewModel : ViewModel() {
    val members = mutableStateListOf<OnlineUser>()
    val isLoading = mutableStateOf(true)
    val listState = mutableStateOf(ListState.IDLE)

    override fun onCleared() {
        listState.value = ListState.IDLE
        isLoading.value = false
    }

    fun loadMembers(page: Int, userList: List<OnlineUser>) {
        viewModelScope.launch {
            if (page == 1) {
                members.clear()
            }
            // Fewer than 10 users are added whole; a matching count means they are already there.
            if (userList.size < 10) {
                if (members.size == userList.size) {
                    return@launch
                }
                members.addAll(userList)
            } else {
                // Pages hold 20 members each
                val from = (page * 20) - 20
                val to = page * 20
                // With 45 users, page 2 adds indices 20 to 39 and page 3 adds 40 to 44, because to
                // is clamped to the list size.
                val realTo = if (to > userList.size) userList.size else to
                if (from < userList.size) {
                    val sublist = userList.subList(from, realTo)
                    members.addAll(sublist)
                } else {
                    // Past the last page, any tail not yet added is appended; a subList error is
                    // printed.
                    try {
                        if (members.size != userList.size) {
                            val subList = userList.subList(members.size, realTo)
                            members.addAll(subList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
