/*
 * Renders a searchable list of channel members, grouped under role headers, that requests more
 * pages from ChannelMemberTestViewModel as the user scrolls near the end. While the search query
 * is blank the rows come from the view model's members; otherwise they come from allMemberList
 * filtered by nickname. Three effects drive loading: one keyed on a near-end flag derived from the
 * list's scroll layout, one keyed on enabled, and one keyed on the search text. Each row gets a
 * role header when its role differs from the previous row's, and headers for roles with no members
 * are added after the last row.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberTestViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.utils.isEmpty2
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.chatroom.utils.isPresent

import com.ixrodor.nepal.R

@Composable
fun PaginationSecondExample(
    allMemberList: MutableList<OnlineUser>,
    buddies: List<Buddy>?,
    channelMemberTestViewModel: ChannelMemberTestViewModel,
    userId: String,
    enabled: Boolean,
    onItemClick: (uId: String) -> Unit = {}
) {
    // The scroll state is shared by the LazyColumn and the near-end check, so the check sees the
    // list's current layout.
    val listState = rememberLazyListState()
    val pageState = remember { mutableStateOf(1) }
    // Stays false until the search bar first reports input, which keeps the search effect from
    // firing on first composition.
    val enabledState = remember { mutableStateOf(false) }
    val searchState = remember { mutableStateOf("") }

    // True once the last visible item is within six items of the end of the list
    val shouldStartPaginate = remember {
        // Pagination is only considered while isLoading is false. With no visible items the -9
        // fallback is compared instead: for 0 items, -9 >= -6 is false. For 20 items with last
        // visible index 14, 14 >= 14 is true.
        derivedStateOf {
            if (!channelMemberTestViewModel.isLoading.value) {
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    ?: -9) >= listState.layoutInfo.totalItemsCount - 6
            } else false
        }
    }

    // Runs on first composition and again each time the flag flips, in either direction, because
    // it is keyed on the flag's Boolean value.
    LaunchedEffect(key1 = shouldStartPaginate.value) {
        if (channelMemberTestViewModel.isLoading.value == false) {
            pageState.getMembers(channelMemberTestViewModel, allMemberList)
        }
    }

    // Nickname matching ignores case, and a null nickname never matches; for example, the query
    // "an" keeps "Anna" and "Dan".
    var list = if (searchState.value.isEmpty2()) {
        channelMemberTestViewModel.members
    } else {
        allMemberList.filter { user ->
            user.nickname?.contains(
                searchState.value,
                ignoreCase = true
            ) == true
        }
    }

    // When disabled, the members are sliced. When enabled, page 1 is fetched only if more can
    // load, fewer than totalCount members are held and the list as it stood at launch is not
    // empty.
    LaunchedEffect(key1 = enabled) {
        when {
            enabled.not() -> {
                channelMemberTestViewModel.sliceMembers()
            }

            channelMemberTestViewModel.loadMore.value && allMemberList.size < channelMemberTestViewModel.totalCount && list.isNotEmpty() -> {
                channelMemberTestViewModel.getMembers(1)
            }

            else -> {}
        }
    }
    // Fires when the query changes, but only after the search bar has been used at least once.
    LaunchedEffect(key1 = searchState.value) {
        if (enabledState.value) {
            pageState.getMembers(channelMemberTestViewModel, allMemberList, list, searchState)
        }
    }
    Column(modifier = Modifier) {
        MSTSearchBar(
            searchState.value,
            remember(searchState, enabledState, pageState) {
                { query: String ->
                    enabledState.value = true
                    pageState.value = 1
                    searchState.value = query
                }
            },
            stringResource(id = R.string.searchForMembers),
            Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.padding205))
        )
        if (list.isNotEmpty()) {

            LazyColumn(state = listState) {
                itemsIndexed(list) { index, item ->
                    if (item.isPresent()) {
                        // Consecutive rows with the same role share one header. For roles
                        // [OPERATOR, OPERATOR, USERR], headers are drawn before rows 0 and 2.
                        if (index == 0) {
                            item.role?.let { RoleSection(it, list) }
                        } else if (list.size > index) {
                            if (index > 0 && list[index - 1].role != list[index].role) {
                                item.role?.let { RoleSection(it, list) }
                            }
                        }

                        // A member counts as a buddy when any entry in buddies has the same
                        // userId.
                        val buddyList = buddies?.filter { it.userId == item.userId }
                        val hasBuddy = buddyList.isNotEmpty()
                        val isOnline = item.isOnline == true
                        // The logged-in user's own row is labelled with " (You)".
                        val name =
                            if (item.userId == userId) "${item.nickname} (You)" else item.nickname

                        CategoryItemCompose(
                            title = name,
                            imgUrl = item.photoUrl,
                            defaultIcon = R.drawable.ic_profile,
                            iconSize = 32.dp,
                            onMainClick = {
                                if (!item.hasBlockedLoggedInUser!!) onItemClick(item.userId ?: "")
                            },
                            isOnline = isOnline,
                            hasBuddy = hasBuddy,
                            modifier = Modifier
                        )
                        // After the last member, add headers for roles that have no members
                        if (index == list.size - 1) {
                            // Roles are compared without regard to case. If only OPERATOR members
                            // are listed, the USERR and USERRW headers are drawn inside the last
                            // row's item.
                            val operatorList = list.filter {
                                it.role?.lowercase() == "OPERATOR".lowercase()
                            }
                            val memberList = list.filter {
                                it.role?.lowercase() == "USERR".lowercase()
                            }
                            val titleList = list.filter {
                                it.role?.lowercase() == "USERRW".lowercase()
                            }
                            if (!operatorList.isNotEmpty()) {
                                RoleSection("OPERATOR", list)
                            }
                            if (!memberList.isNotEmpty()) {
                                RoleSection("USERR", list)
                            }
                            if (!titleList.isNotEmpty()) {
                                RoleSection("USERRW", list)
                            }
                        }
                    }
                }
                // One extra item always follows the member rows and is built from the view model.
                item { PaginationSecondExampleItem(channelMemberTestViewModel) }
            }
        } else {
            // With no rows, the no-results state appears only while a query is typed; weight(1f)
            // lets it fill the column height below the search bar.
            if (searchState.value.isNotEmpty()) {
                EmptyState(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(dimensionResource(id = R.dimen.padding405)),
                    icon = R.drawable.ic_no_search_results,
                    title = R.string.noResults,
                )
            }
        }

    }
}
