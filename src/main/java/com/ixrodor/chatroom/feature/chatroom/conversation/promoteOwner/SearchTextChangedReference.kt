/*
 * Handles search box edits by storing the text on the view model. It then publishes either the
 * full member result or a new result holding only the online and offline users whose nicknames
 * contain the text, ignoring case.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

internal class SearchTextChangedReference(
    private val model: ChannelMemberViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {

        model.searchText.value = text
        val empty = text.isEmpty()

        val onlineUsersLiveData = model.channelMembersLiveData.value
        // Starts as an empty list, so a throwing filter leaves it empty, while a missing member
        // result or user list yields null instead. Null entries and null nicknames never match, so
        // "an" keeps "Ankit" and "Diana".
        var onlineUserList: List<OnlineUser>? = emptyList()
        try {
            onlineUserList = onlineUsersLiveData?.onlineUsers?.filter {
                it?.nickname?.contains(text, ignoreCase = true) == true
            }
        } catch (_: Exception) {
        }

        var offlineUserList: List<OnlineUser>? = emptyList()
        try {
            offlineUserList = onlineUsersLiveData?.offlineUsers?.filter {
                it?.nickname?.contains(text, ignoreCase = true) == true
            }
        } catch (_: Exception) {
        }

        // Empty text republishes the unfiltered result object itself rather than a filtered copy.
        model.channelMembersResult.value = if (empty) {
            onlineUsersLiveData
        } else {
            FindOnlineUsersPojo().apply {
                this.onlineUsers = onlineUserList
                this.offlineUsers = offlineUserList
            }
        }
    }
}
