/*
 * Restarts a member search from page 0 when there is search text, or clears the search results
 * when the text is empty.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isNotEmpty

internal suspend fun searchRefresh(
    textValue: MutableState<String>,
    currentPage: MutableState<Int>,
    channelMemberViewModel: ChannelMemberViewModel,
    channelUrl: String,
    channelMembers: MutableState<List<OnlineUser>>,
    isEnded: MutableState<Boolean>,
    result: MutableState<List<OnlineUser>>,
    filteredMembers: MutableState<List<OnlineUser>>
) {
    if (textValue.value.isNotEmpty()) {
        // The page is reset first, so the fetch receives page 0 rather than whatever page an
        // earlier search reached.
        currentPage.value = 0
        fetchChannelMembers(
            channelMemberViewModel = channelMemberViewModel,
            channelUrl = channelUrl,
            channelMembers = channelMembers,
            textValue = textValue,
            isEnded = isEnded,
            result = result,
            filteredMembers = filteredMembers,
            currentPage = currentPage.value
        )
    } else {
        // Only result is cleared here. channelMembers, filteredMembers, isEnded and currentPage
        // keep their values.
        result.value = listOf()
    }
}
