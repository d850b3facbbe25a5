package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser

/**
 * Loads the next page of a channel's members for ChannelMemberScreen. userId is the channel id the
 * screen passes. ALL_USERS asks for every role (no role filter) and lists operators, then
 * read-write, then read-only members. preserveExisting = false starts again from page 0.
 */
suspend fun fetchChannelMembers(
    usersState: MutableState<List<OnlineUser>>,
    loadingState: MutableState<Boolean>,
    viewModel: ChannelMemberViewModel,
    userId: String,
    role: RoleType,
    refreshState: MutableState<Boolean>,
    pageState: MutableIntState,
    hasMoreState: MutableState<Boolean>,
    preserveExisting: Boolean
) {
    if (!preserveExisting) {
        pageState.intValue = 0
        usersState.value = listOf()
        hasMoreState.value = true
    }
    loadingState.value = true
    val response = viewModel.getChannelMembers(
        page = pageState.intValue,
        channelId = userId,
        search = "",
        type = if (role == RoleType.ALL_USERS) "" else role.value.toString()
    )
    val roles = response?.body()?.let { parseRoles(it) }
    if (roles != null) {
        val names = if (role == RoleType.ALL_USERS) listOf("OPERATOR", "USERRW", "USERR") else listOf(role.name)
        val items = names.flatMap { roles[it]?.items.orEmpty() }
        val total = names.sumOf { roles[it]?.totalCount ?: 0 }
        // A page whose first member is already listed is not added twice.
        if (items.isNotEmpty() && !usersState.value.contains(items.first())) {
            usersState.value = usersState.value + items
        }
        hasMoreState.value = items.isNotEmpty() && usersState.value.size < total
        pageState.intValue = pageState.intValue + 1
    }
    loadingState.value = false
    refreshState.value = false
}

/**
 * Loads one page of the members matching query, in every role, for ChannelMemberScreen's search
 * (loadSearchPage). The channel is the one channelMemberCompose set on the view model. A failed
 * request sets errorState; a page is appended to usersState.
 */
suspend fun fetchSearchChannelMembers(
    viewModel: ChannelMemberViewModel,
    query: String,
    loadingState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
    usersState: MutableState<List<OnlineUser>>,
    errorState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>,
    page: Int
) {
    loadingState.value = true
    val response = viewModel.getChannelMembers(
        page = page,
        channelId = viewModel.channelId,
        search = query,
        type = ""
    )
    val roles = response?.body()?.let { parseRoles(it) }
    errorState.value = roles == null
    if (roles != null) {
        val items = roles.values.flatMap { it.items }
        val total = roles.values.sumOf { it.searchCount }
        usersState.value = usersState.value + items
        hasMoreState.value = items.isNotEmpty() && usersState.value.size < total
    }
    loadingState.value = false
    refreshState.value = false
}
