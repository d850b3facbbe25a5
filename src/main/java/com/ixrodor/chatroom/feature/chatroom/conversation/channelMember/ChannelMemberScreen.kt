package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Paged list of channel members with role chips, debounced search and pull-to-refresh. Member and
 * search paging share pageState, hasMoreState and usersState.
 */
@OptIn(ExperimentalMaterial3Api::class, FlowPreview::class)
@Composable
internal fun ChannelMemberScreen(
    selectedUserIds: SnapshotStateList<String> = remember { mutableStateListOf() },
    viewModel: ChannelMemberViewModel,
    channelId: String,
    memberCount: Int,
    currentRole: RoleType,
    channelName: String,
    sortInfo: Pair<String, String>,
    onRoleChange: (RoleType, String) -> Unit,
    onMemberSelect: (OnlineUser) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // Read once and kept for the life of this composition. It is used for the "(You)" suffix.
    val currentUserId = remember { viewModel.repoCurrentUser().id }

    val usersState = rememberSaveable {
        mutableStateOf(
            listOf<OnlineUser>()
        )
    }
    val loadingState = rememberSaveable {
        mutableStateOf(false)
    }

    val role = remember {
        mutableStateOf(currentRole)
    }
    val refreshState = rememberSaveable {
        mutableStateOf(false)
    }
    // Plain remember, unlike the saveable flags around it. After state is restored this restarts
    // at 0 while the restored list is kept.
    val pageState = remember {
        mutableIntStateOf(0)
    }
    val hasMoreState = rememberSaveable {
        mutableStateOf(true)
    }

    val errorState = rememberSaveable {
        mutableStateOf(false)
    }

    val searchText = rememberSaveable { mutableStateOf("") }

    // Saveable, so the initial fetch below is not repeated after state is restored.
    val isFirstTime = rememberSaveable { mutableStateOf(false) }

    val isSearchState = rememberSaveable { mutableStateOf(false) }

    val (sortBy, order) = sortInfo

    val listState = rememberLazyListState()

    // derivedStateOf recomputes only when the list layout, loadingState or hasMoreState changes.
    // That lets snapshotFlow emit only on real flips.
    val shouldStartPaginate = remember {
        derivedStateOf(
            ShouldStartPaginateLambda(
                listState = listState,
                loadingState = loadingState,
                hasMoreState = hasMoreState
            )
        )
    }

    // Initial fetch
    if (!isFirstTime.value) {
        LaunchedEffect(key1 = true) {
            fetchChannelMembers(
                usersState = usersState,
                loadingState = loadingState,
                viewModel = viewModel,
                userId = channelId,
                role = RoleType.ALL_USERS,
                refreshState = refreshState,
                pageState = pageState,
                hasMoreState = hasMoreState,
                preserveExisting = true
            )
            // Set only after the fetch returns. If the effect is cancelled first, the flag stays
            // false and the fetch runs again next time.
            isFirstTime.value = true
        }
    }

    // Copies the parameter into role, and that change in turn starts the role-keyed fetch below.
    LaunchedEffect(currentRole) {
        role.value = currentRole
    }

    // A new sort field or order reloads from scratch for the current role.
    LaunchedEffect(sortBy, order) {
        fetchChannelMembers(
            userId = channelId,
            role = role.value,
            usersState = usersState,
            loadingState = loadingState,
            viewModel = viewModel,
            refreshState = refreshState,
            pageState = pageState,
            hasMoreState = hasMoreState,
            preserveExisting = false
        )
    }

    LaunchedEffect(role.value) {
        fetchChannelMembers(
            userId = channelId,
            role = role.value,
            usersState = usersState,
            loadingState = loadingState,
            viewModel = viewModel,
            refreshState = refreshState,
            pageState = pageState,
            hasMoreState = hasMoreState,
            preserveExisting = false
        )
    }


    // User block state update
    LaunchedEffect(true) {
        listenForBlockUpdates(
            usersState = usersState
        )
    }

    // rememberUpdatedState lets the search effect call the latest lambda without restarting when
    // the lambda changes.
    val performSearch = rememberUpdatedState(newValue = {
        viewModel.searchUsers(query = searchText.value)
    })

    // Search result collection
    LaunchedEffect(key1 = searchText.value) {
        // Non-empty text searches. Empty text reloads the member list, but only while search mode
        // is on.
        if (!searchText.value.isEmpty()) {
            performSearch.value.invoke()
        } else if (isSearchState.value) fetchChannelMembers(
            userId = channelId,
            role = role.value,
            usersState = usersState,
            loadingState = loadingState,
            viewModel = viewModel,
            refreshState = refreshState,
            pageState = pageState,
            hasMoreState = hasMoreState,
            preserveExisting = false
        )
    }

    // Debounce block
    LaunchedEffect(key1 = isSearchState.value) {
        // Collects only while search mode is on. Text waits 500 ms, and collectLatest cancels a
        // page load still running when newer text arrives.
        if (isSearchState.value) {
            snapshotFlow {
                searchText.value
            }.debounce(timeoutMillis = 500L)
                .distinctUntilChanged()
                .collectLatest {
                    loadingState.value = true
                    // ifEmpty runs this block only for empty text. return@collectLatest skips the
                    // search reset below.
                    searchText.value.ifEmpty {
                        pageState.value = 0
                        hasMoreState.value = true

                        fetchChannelMembers(
                            userId = channelId,
                            role = role.value,
                            usersState = usersState,
                            loadingState = loadingState,
                            viewModel = viewModel,
                            refreshState = refreshState,
                            pageState = pageState,
                            hasMoreState = hasMoreState,
                            preserveExisting = false
                        )
                        return@collectLatest
                    }

                    // The list is cleared and the page reset first, so loadSearchPage requests
                    // page 1 of the new query.
                    usersState.value = listOf()
                    hasMoreState.value = true
                    pageState.value = 0

                    loadSearchPage(
                        pageCounter = pageState,
                        viewModel = viewModel,
                        searchText = searchText.value,
                        loadingState = loadingState,
                        hasMoreState = hasMoreState,
                        usersState = usersState,
                        errorState = errorState,
                        refreshState = refreshState,
                    )
                }
        }
    }

    // Next page load
    LaunchedEffect(key1 = usersState, key2 = searchText.value) {
        // Restarts when the text changes, so paging switches source. distinctUntilChanged with
        // filter reacts only when the flag flips from false to true.
        snapshotFlow {
            shouldStartPaginate.value
        }.distinctUntilChanged()
            .filter { it }
            .collectLatest {
                if (searchText.value.isEmpty()) {
                    fetchChannelMembers(
                        userId = channelId,
                        role = role.value,
                        usersState = usersState,
                        loadingState = loadingState,
                        viewModel = viewModel,
                        refreshState = refreshState,
                        pageState = pageState,
                        hasMoreState = hasMoreState,
                        preserveExisting = true
                    )
                } else {
                    loadSearchPage(
                        pageCounter = pageState,
                        viewModel = viewModel,
                        searchText = searchText.value,
                        loadingState = loadingState,
                        hasMoreState = hasMoreState,
                        usersState = usersState,
                        errorState = errorState,
                        refreshState = refreshState,
                    )
                }
            }
    }

    // Pull-to-refresh state cleanup
    LaunchedEffect(key1 = usersState) {
        // Once the list has members, both spinners are cleared. An empty list does not clear them
        // here.
        snapshotFlow {
            usersState.value.isNotEmpty()
        }.collect {
            if (it) {
                refreshState.value = false
                loadingState.value = false
            }
        }
    }

    // Refresh resets paging before launching. Unlike the chips, it always reloads ALL_USERS.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = refreshState.value,
        onRefresh = {
            refreshState.value = true

            pageState.value = 0

            hasMoreState.value = true

            coroutineScope.launch {
                if (searchText.value.isEmpty()) {
                    fetchChannelMembers(
                        userId = channelId,
                        role = RoleType.ALL_USERS,
                        usersState = usersState,
                        loadingState = loadingState,
                        viewModel = viewModel,
                        refreshState = refreshState,
                        pageState = pageState,
                        hasMoreState = hasMoreState,
                        preserveExisting = true
                    )
                } else {
                    loadSearchPage(
                        pageCounter = pageState,
                        viewModel = viewModel,
                        searchText = searchText.value,
                        loadingState = loadingState,
                        hasMoreState = hasMoreState,
                        usersState = usersState,
                        errorState = errorState,
                        refreshState = refreshState,
                    )
                }
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(height = 8.dp))
            LazyRow(
                modifier = Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            ) {
                // One chip per RoleType. Tapping the chip already selected does nothing.
                RoleType.entries.forEach { roleType ->
                    item {
                        TextButton(
                            modifier = Modifier.clip(shape = RoundedCornerShape(percent = 50))

                                .background(
                                    color = if (role.value == roleType) appColors.text.copy(0.2f) else appColors.transparent
                                )

                                .height(height = 24.dp)

                                .animateItem(),
                            onClick = if (role.value == roleType) {
                                {}
                            } else {
                                {
                                    // The list is cleared, the search is closed and the text
                                    // emptied before fetching. The empty text also restarts the
                                    // text-keyed effects.
                                    usersState.value = listOf()
                                    pageState.value = 0
                                    hasMoreState.value = true
                                    role.value = roleType
                                    isSearchState.value = false
                                    searchText.value = ""

                                    coroutineScope.launch {
                                        fetchChannelMembers(
                                            userId = channelId,
                                            role = roleType,
                                            usersState = usersState,
                                            loadingState = loadingState,
                                            viewModel = viewModel,
                                            refreshState = refreshState,
                                            pageState = pageState,
                                            hasMoreState = hasMoreState,
                                            preserveExisting = false
                                        )
                                    }
                                }
                            },
                            contentPadding = PaddingValues(all = 0.dp),
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
                            ) {

                                Text(
                                    modifier = Modifier,
                                    text = roleType.roleName.asString(),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp,
                                    color = if (role.value == roleType) appColors.text else appColors.textSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }

                // LazyRow only pads its start, so this spacer adds the end gap.
                item {
                    Spacer(modifier = Modifier.width(width = 16.dp))
                }
            }

            Spacer(modifier = Modifier.height(height = 8.dp))

            // Text is cleared before the mode changes, so switching mode never carries over an old
            // query.
            ChannelMemberSearch(
                modifier = Modifier.padding(horizontal = 16.dp),
                onActiveChanged = {
                    searchText.value = ""
                    isSearchState.value = it
                },
                leftMembersRole = role.value,
            ) {
                searchText.value = it
            }

            Spacer(modifier = Modifier.height(height = 8.dp))

            LazyColumn(
                modifier = Modifier.weight(weight = 1f),
                contentPadding = PaddingValues(all = 0.dp),
                state = listState,
                content = ChannelMemberListContent(
                    usersState = usersState,
                    selectedUserIds = selectedUserIds,
                    currentUserId = currentUserId,
                    onUserClick = onMemberSelect,
                    loadingState = loadingState
                )
            )
        }
    }
}
