/*
 * Holds the channel member screens and their paging loaders. ChannelMemberScreen keeps the list,
 * page, loading and search flags as Compose state and starts fetches from effects keyed on role,
 * sort order, search text and scroll position. It renders role chips, a search field and the
 * member list under pull-to-refresh. The suspend loaders call
 * ChannelMemberViewModel.getChannelMembers, parse the body with parseRoles, append to or replace a
 * MutableState list, then advance the page and clear their loading flags.
 * ChannelMemberSearchScreen and SelectedMemberCompose pair their own state with
 * fetchSearchChannelMembers and fetchSelectedChannelMembers, and each pages when its list nears
 * the end.
 */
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.toSearchUserPojos
import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R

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
    onRoleChange: (Int, String) -> Unit,
    onMemberSelect: (OnlineUser) -> Unit,
) {
    // Scope for fetches started from click handlers, which cannot call suspend functions directly;
    // it is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Read once from the view model with no key, so a later change of current user is not picked
    // up while the screen stays composed.
    val currentUserId = remember { viewModel.repoCurrentUser().id }

    // Most flags here use rememberSaveable and are restored after recreation; role and pageState
    // use plain remember, so they are rebuilt from currentRole and 0.
    val usersState = rememberSaveable {
        mutableStateOf(
            listOf<OnlineUser>()
        )
    }
    // Drives the loading row at the end of the list and blocks pagination while true.
    val loadingState = rememberSaveable {
        mutableStateOf(false)
    }

    // Local copy of the role filter so that chip clicks can change it; the effect keyed on
    // currentRole overwrites it whenever the caller passes a new role.
    val role = remember {
        mutableStateOf(currentRole)
    }
    val refreshState = rememberSaveable {
        mutableStateOf(false)
    }
    // Zero-based page counter shared by the loaders on this screen; loadSearchPage advances it
    // before each request, and every reset below sets it back to 0.
    val pageState = remember {
        mutableIntStateOf(0)
    }
    // ShouldStartPaginateLambda refuses to page while this is false; each reset on this screen
    // sets it back to true.
    val hasMoreState = rememberSaveable {
        mutableStateOf(true)
    }

    // Handed to loadSearchPage for search requests.
    val errorState = rememberSaveable {
        mutableStateOf(false)
    }

    // Current query; an empty string means the plain member list is shown and paged.
    val searchText = rememberSaveable { mutableStateOf("") }

    // False until the initial fetch below finishes; because it is saveable, it keeps that fetch
    // from running again after recreation.
    val isFirstTime = rememberSaveable { mutableStateOf(false) }

    // True while the search field is active. It gates the debounced search collector and the
    // member reload when the text is cleared.
    val isSearchState = rememberSaveable { mutableStateOf(false) }

    // sortBy and order are only used as keys that restart the sort effect.
    val (sortBy, order) = sortInfo

    // Shared by the LazyColumn and the pagination test, which reads its layout info.
    val listState = rememberLazyListState()

    // Recomputed whenever the list layout, loadingState or hasMoreState changes; readers are
    // notified only when the Boolean result flips.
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
        // Loads all users rather than the selected role and keeps existing entries. Key true
        // starts it once per entry into composition; after isFirstTime turns true, the if branch
        // drops out and the effect is not started again.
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
            // Placed after the fetch so the flag marks a completed initial load, not a started
            // one.
            isFirstTime.value = true
        }
    }

    // Keeps the local role in step with the caller's currentRole; a change then restarts the role
    // effect below.
    LaunchedEffect(currentRole) {
        role.value = currentRole
    }

    // Reloads from a cleared list whenever the sort field or order changes; like the role effect
    // below, it also runs once when the screen first enters composition.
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

    // Reloads from scratch for the current role whenever role.value changes, whether the change
    // came from a chip click or from currentRole.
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
        // Registers socket listeners that flag or unflag members who block or unblock the
        // logged-in user.
        listenForBlockUpdates(
            usersState = usersState
        )
    }

    // Wrapped in rememberUpdatedState so the effect below always calls the latest lambda without
    // being restarted by it.
    val performSearch = rememberUpdatedState(newValue = {
        viewModel.searchUsers(query = searchText.value)
    })

    // Search result collection
    LaunchedEffect(key1 = searchText.value) {
        // Runs on every change of the text, ahead of the 500 ms debounce below. A non-empty query
        // goes to searchUsers at once, while an empty one reloads the member list only when the
        // search field is active.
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
        // Active only while the search field is open. When isSearchState turns false the effect
        // restarts, this branch is skipped and the collector stops.
        if (isSearchState.value) {
            // Emits the text after 500 ms without changes and skips repeats; collectLatest cancels
            // handling of an older value when a newer one arrives. Example: typing "a", "ab" and
            // "abc" within 500 ms handles only "abc".
            snapshotFlow {
                searchText.value
            }.debounce(timeoutMillis = 500L)
                .distinctUntilChanged()
                .collectLatest {
                    // Shows the loading row while the request below runs; the pull-to-refresh
                    // cleanup effect clears it once the list becomes non-empty.
                    loadingState.value = true
                    // ifEmpty runs this block only for an empty query. It resets paging, reloads
                    // members and returns from collectLatest, so no search page is requested.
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

                    // A new query starts from an empty list at page 0 with paging re-enabled.
                    usersState.value = listOf()
                    hasMoreState.value = true
                    pageState.value = 0

                    // loadSearchPage bumps the counter before requesting, so the first search
                    // request after this reset asks for page 1.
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
        // usersState is the state holder itself, whose identity does not change, so in practice
        // this effect restarts only when the search text changes, switching between member paging
        // and search paging.
        snapshotFlow {
            // distinctUntilChanged plus filter fire once each time the flag turns from false to
            // true, not on every frame spent near the end.
            shouldStartPaginate.value
        }.distinctUntilChanged()
            .filter { it }
            .collectLatest {
                // Empty text pages through members and keeps the list; otherwise the next search
                // page is loaded.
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
        // Clears both spinners once the list holds at least one member; an empty result leaves
        // them as they are.
        snapshotFlow {
            usersState.value.isNotEmpty()
        }.collect {
            if (it) {
                refreshState.value = false
                loadingState.value = false
            }
        }
    }

    // Refreshing resets the page to 0 and re-enables paging. With no query typed it then reloads
    // all users, not the selected role; otherwise it reloads search results from page 1 through
    // loadSearchPage.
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
                // One chip per RoleType entry. The selected chip gets a tinted background, the
                // primary text colour and a click handler that does nothing.
                RoleType.entries.forEach { roleType ->
                    item {
                        // The chip is clipped to a pill shape before the background is drawn, so
                        // the tint follows the rounded corners.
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
                                    // Clears the list and paging, leaves search mode and empties
                                    // the query before loading the new role from page 0. Setting
                                    // role.value also restarts the role effect above, which starts
                                    // its own fetch.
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

                // Trailing spacer gives the last chip end padding equal to the row's 16 dp start
                // padding.
                item {
                    Spacer(modifier = Modifier.width(width = 16.dp))
                }
            }

            Spacer(modifier = Modifier.height(height = 8.dp))

            ChannelMemberSearch(
                modifier = Modifier.padding(horizontal = 16.dp),
                onActiveChanged = {
                    val hadQuery = !searchText.value.isEmpty()
                    searchText.value = ""
                    isSearchState.value = it
                    if (!it && hadQuery) {
                        // Reloads only when the field closes after a query had been typed;
                        // hadQuery is read before the text is cleared.
                        coroutineScope.launch {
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
                    }
                },
                leftMembersRole = role.value,
            ) {
                // Each keystroke updates searchText, which drives both the immediate search effect
                // and the debounced collector.
                searchText.value = it
            }

            Spacer(modifier = Modifier.height(height = 8.dp))

            // weight(1f) gives the list the height left below the chips and search field; its
            // content is the function object built by ChannelMemberListContent.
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

/**
 * Loads one page of channel members into userList, with type as an optional role filter. refresh
 * first resets page to 0 and clears the list. isVisible is true during the request, and both
 * isVisible and loading end false whether or not a body arrived.
 */
suspend fun fetchChannelMembers(
    page: MutableState<Int>,
    userList: MutableState<List<SearchUserPojo>>,
    channelMemberViewModel: ChannelMemberViewModel,
    channelId: String,
    type:RoleType?,
    isVisible: MutableState<Boolean>,
    mustPaginate: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    refresh:Boolean = false
) {
    if(refresh){
        page.value = 0
        userList.value = listOf()
    }
    isVisible.value = true
    // A null type sends an empty type string, and search is always empty here.
    val response = channelMemberViewModel.getChannelMembers(
        page = page.value,
        channelId = channelId,
        search = "",
        type = type?.value?.toString() ?: ""
    )
    // A null response or body skips every list and page update.
    val roleResponse = response?.body()?.let {
        parseRoles(it)
    }
    if (roleResponse != null) {
        // With no role filter, the end test uses the sum of the per-role searchCount values, and a
        // missing role counts as 0. Example: OPERATOR 3, USERRW 10 and USERR 20 give 33, so paging
        // stops once the list holds 33 entries.
        if(type == null){
            val operatorCount = roleResponse["OPERATOR"]?.searchCount
            val readWriteCount = roleResponse["USERRW"]?.searchCount
            val readCount =  roleResponse["USERR"]?.searchCount
            val totalCount = ((operatorCount?:0) + (readWriteCount?:0) + (readCount?:0))
            if((userList.value.size) == totalCount){
                mustPaginate.value = false
            }else{
                // With no role filter this response's items are appended to the list, in OPERATOR,
                // USERRW, USERR order.
                val userListFull = userList.value.toMutableList()
                // A role's items are added only when its searchCount is present.
                operatorCount?.let { roleResponse["OPERATOR"]?.items?.let { roleItems -> userListFull.addAll(roleItems.toSearchUserPojos()) } }
                readWriteCount?.let { roleResponse["USERRW"]?.items?.let { roleItems -> userListFull.addAll(roleItems.toSearchUserPojos()) } }
                readCount?.let { roleResponse["USERR"]?.items?.let { roleItems -> userListFull.addAll(roleItems.toSearchUserPojos()) } }
                userList.value = userListFull.toList()
                mustPaginate.value = true
            }
        }else{
            val userListFull = userList.value.toMutableList()
            // The filter's enum name, upper-cased, is the key into the parsed map; a missing key
            // gives null counts and items.
            val currentRole = roleResponse[type.name.uppercase()]
            val currentRoleCount = currentRole?.totalCount
            val totalUsers = userList.value.size
            // This branch uses the role's totalCount. A null count never equals the list size, so
            // it does not stop paging, and this branch never sets mustPaginate back to true.
            if(currentRoleCount == totalUsers){
                mustPaginate.value = false
            }else if(currentRole?.items.isNullOrEmpty().not()){
                val element = currentRole?.items?.firstOrNull()
                // Skips the page when its first member is already in the list, so a repeated page
                // is not appended twice; only the first item is checked.
                if(userListFull.any { it.userId == element?.userId }.not()){
                    currentRole?.items?.let { roleItems ->
                        userListFull.addAll(roleItems.toSearchUserPojos())
                    }
                    userList.value = userListFull.toList()
                }
            }
        }
        // Advances even when nothing was appended, so the next call asks for the following page.
        page.value = page.value.plus(1)
    }
    loading.value = false
    isVisible.value = false
}




//Search
@Composable
fun ChannelMemberSearchScreen(
    members:List<SearchUserPojo>,
    channelMemberViewModel: ChannelMemberViewModel,
    channelId:String,
    userId:String,
    showSearch:Boolean,
    onMemberClick: (SearchUserPojo) -> Unit = {}
) {
    // The query in query.value drives a fresh fetch, scrolling near the end loads further pages,
    // and the body shows results, a spinner, an empty state or nothing.
    val listState = rememberLazyListState()
    val searchResults = remember { mutableStateOf<List<SearchUserPojo>>(emptyList()) }
    val mustPaginate = remember { mutableStateOf(true) }
    // Sum of the per-role searchCount values from the latest page-0 response; paging stops once
    // the results reach it.
    val totalCount = remember { mutableStateOf(0) }
    val query = remember { mutableStateOf("") }
    val page = remember {
        mutableStateOf(0)
    }
    // Loading flag, true while fetchSearchChannelMembers runs; it blocks pagination and picks the
    // spinner over the empty state.
    val isVisible = remember { mutableStateOf(false)}
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(true){
        clearSearchMembers(searchResults)
    }

    // The key is the Boolean computed during composition, so the effect restarts only when that
    // result changes; reading layoutInfo there also recomposes on scroll. The check is repeated
    // inside before fetching.
    LaunchedEffect(key1 = shouldStartPaginate(listState,isVisible=isVisible,mustPaginate=mustPaginate)){
        if(shouldStartPaginate(listState,isVisible=isVisible,mustPaginate=mustPaginate)){
            coroutineScope.launch {
                fetchSearchChannelMembers(
                    channelMemberViewModel,
                    channelId,
                    isVisible,
                    query,
                    totalCount,
                    searchResults,
                    mustPaginate,
                    page.value
                )
                // Incremented after the request returns, so the counter names the next page to
                // fetch.
                page.value = page.value + 1
            }
        }
    }

    // Each query change calls resetSearch with the page and result states, fetches the page the
    // counter then holds, and advances the counter.
    LaunchedEffect(key1 = query.value) {
        resetSearch(query,totalCount,isVisible,page,searchResults)
        fetchSearchChannelMembers(
            channelMemberViewModel,
            channelId,
            isVisible,
            query,
            totalCount,
            searchResults,
            mustPaginate,
            page.value
        )
        page.value = page.value + 1
    }

    //Search result
    Column(Modifier) {
        MSTSearchBar(
            searchBarValue = query.value,
            onValueChange = {
                query.value = it
            },
            label = stringResource(R.string.searchForMembers),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding205),
                    vertical = 16.dp
                )
        )
        // Results take priority. With no results, a typed query shows the spinner while loading
        // and the no-results state afterwards, and an empty query shows nothing below the bar.
        when(searchResults.value.isNotEmpty()){
            true->
                LazyColumn(state = listState){
                    searchMembersContent(
                        searchResults = searchResults,
                        list=members,
                        userId=userId,
                        onClick = onMemberClick,
                        isVisible = isVisible
                    )
                }
            else->{
                when(query.value.isNotEmpty()){
                    true->{
                        when(isVisible.value){
                            false->{
                                EmptyState(
                                    Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .padding(horizontal = dimensionResource(R.dimen.padding405), vertical = 12.dp),
                                    R.drawable.ic_no_search_results,
                                    R.string.noResults
                                )
                            }
                            true->{
                                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                                    CircularProgressBar(modifier = Modifier.padding(16.dp))
                                }
                            }
                        }
                    }
                    false->{}
                }

            }
        }
    }

}

/**
 * True when no page is loading, more pages are expected and the last visible item
 * is within six items of the end of the list.
 **/
fun shouldStartPaginate(listState: LazyListState, isVisible: MutableState<Boolean>,mustPaginate: MutableState<Boolean>): Boolean =
    if (!isVisible.value && mustPaginate.value) {
        // Index of the last visible item, or -1 when nothing is laid out. Example: last visible
        // index 14 of 20 items gives 14 >= 14, so paging starts; an empty list gives -1 >= -6 and
        // also starts.
        val total = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        total >= listState.layoutInfo.totalItemsCount - 6
    } else {
        false
    }

/**
 * Fetches one search page across all roles, since type is empty, for query.value. Page 0 replaces
 * the results and recomputes totalCount, while later pages append. The caller supplies and
 * advances the page number, and isVisible is true while the request runs.
 */
suspend fun fetchSearchChannelMembers(
    channelMemberViewModel: ChannelMemberViewModel,
    channelId: String,
    isVisible: MutableState<Boolean>,
    query: MutableState<String>,
    totalCount: MutableState<Int>,
    searchResults: MutableState<List<SearchUserPojo>>,
    mustPaginate: MutableState<Boolean>,
    page: Int
) {
    isVisible.value = true
    val response = channelMemberViewModel.getChannelMembers(
        page = page,
        channelId = channelId,
        search = query.value,
        type = ""
    )
    val roleResponse = response?.body()?.let { parseRoles(it) }
    if (roleResponse != null) {
        if(page == 0){
            val operatorCount = roleResponse["OPERATOR"]?.searchCount
            val readWriteCount = roleResponse["USERRW"]?.searchCount
            val readCount =  roleResponse["USERR"]?.searchCount
            totalCount.value = ((operatorCount?:0) + (readWriteCount?:0) + (readCount?:0))
            val searchResultsFull = mutableListOf<SearchUserPojo>()
            // Items from every role entry are collected in the map's iteration order; a role with
            // null items adds nothing.
            roleResponse.map { (_, roleDetails) -> searchResultsFull.addAll(roleDetails.items?.let { it.toSearchUserPojos() } ?: listOf()) }
            searchResults.value =  searchResultsFull
        }else{
            val oldSearchResults = searchResults.value
            val searchResultsFull = mutableListOf<SearchUserPojo>()
            roleResponse.map { (_, roleDetails) -> searchResultsFull.addAll(roleDetails.items?.let { it.toSearchUserPojos() } ?: listOf()) }
            searchResults.value =  oldSearchResults + searchResultsFull
        }
        // Example: totalCount 25 gives true after 10 and 20 results and false at 25; a null body
        // leaves mustPaginate unchanged.
        mustPaginate.value = (searchResults.value.size) < totalCount.value
    }
    isVisible.value = false
}

/**
 * The member list is drawn only when isAdmin is false, but the fetch effect runs in either case,
 * so onMemberFetched still receives members. The first fetch starts because an empty list cannot
 * scroll forward, and later fetches run each time the end is reached.
 */
@Composable
fun SelectedMemberCompose(
    modifier: Modifier = Modifier,
    channelMemberViewModel: ChannelMemberViewModel,
    channelId:String,
    userId:String,
    isAdmin:Boolean,
    onMemberFetched: (List<SearchUserPojo>) -> Unit,
    onMemberRemoved: (SearchUserPojo) -> Unit,
    onBack: (Boolean) -> Unit = {}
) {
    val listState = rememberLazyListState()
    val page = remember { mutableStateOf(0) }
    val userList = remember { mutableStateOf(listOf<SearchUserPojo>()) }
    val removedUserList = remember { mutableStateListOf<SearchUserPojo>() }
    val mustPaginate = remember { mutableStateOf(true) }
    // True while a page request runs; it blocks overlapping fetches and is passed to the list
    // content.
    val isLoadingMore = remember { mutableStateOf(false)}
    // True until the first fetch finishes, and shows the full-screen spinner meanwhile.
    val isLoading = remember { mutableStateOf(true)}
    val coroutineScope = rememberCoroutineScope()
    // listState never changes, so this runs once. The inner launch uses the remembered scope, so
    // the collector lives until the screen leaves composition.
    LaunchedEffect(key1 = listState){
        coroutineScope.launch {
            // Emits true when the list cannot scroll further, including before any item is laid
            // out, and emits only when that value changes.
            snapshotFlow { !listState.canScrollForward }.collect {loading ->
                if(mustPaginate.value && !isLoadingMore.value){
                    if(loading){
                            // refresh is true only for the first fetch, which resets the page to 0
                            // and clears the list; later fetches append the next page.
                            fetchSelectedChannelMembers(
                                page,
                                userList,
                                channelMemberViewModel,
                                channelId,
                                userId,
                                mustPaginate,
                                isLoadingMore,
                                onMemberFetched = onMemberFetched,
                                isLoading,
                                isLoading.value
                            )
                    }
                }
            }
        }
    }
    if(isAdmin.not()){
        Column(modifier) {
            if(isLoading.value){
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                    CircularProgressIndicator()
                }
            }else{
                if(userList.value.isNotEmpty()){
                    LazyColumn(state = listState){
                        selectedMembersContent(
                            userList,
                            removedUserList,
                            onMemberRemoved,
                            isLoadingMore
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loads the next page of all members, drops the current user and hands the whole accumulated list
 * to onMemberFetched. refresh first resets the page, the list and mustPaginate.
 */
suspend fun fetchSelectedChannelMembers(
    page: MutableState<Int>,
    userList: MutableState<List<SearchUserPojo>>,
    channelMemberViewModel: ChannelMemberViewModel,
    channelId: String,
    userId:String,
    mustPaginate: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
    onMemberFetched: (List<SearchUserPojo>) -> Unit,
    loading: MutableState<Boolean>,
    refresh:Boolean = false
) {
    if(refresh){
        page.value = 0
        userList.value = listOf()
        mustPaginate.value = true
    }
    isVisible.value = true
    val response = channelMemberViewModel.getChannelMembers(
        page = page.value,
        channelId = channelId,
        search = "",
        type = ""
    )
    val roleResponse = response?.body()?.let {
        parseRoles(it)
    }
    if (roleResponse != null) {
        val operatorCount = roleResponse["OPERATOR"]?.totalCount
        val readWriteCount = roleResponse["USERRW"]?.totalCount
        val readCount =  roleResponse["USERR"]?.totalCount
        val totalUsers = (operatorCount?:0) + (readWriteCount?:0) + (readCount?:0)
        // Example: totalCounts 2, 5 and 8 make 15, so once the list holds 15 entries, mustPaginate
        // turns false and the list is left as it is.
        if((userList.value.size) == totalUsers){
            mustPaginate.value = false
        }else{
            val userListFull = userList.value.toMutableList()
            operatorCount?.let { roleResponse["OPERATOR"]?.items?.let { userListFull.addAll(it.toSearchUserPojos()) } }
            readWriteCount?.let { roleResponse["USERRW"]?.items?.let { userListFull.addAll(it.toSearchUserPojos()) } }
            readCount?.let { roleResponse["USERR"]?.items?.let { userListFull.addAll(it.toSearchUserPojos()) } }
            // Drop the current user's last entry from the list
            val index = userListFull.indexOfLast { it.userId == userId }
            // -1 means the user is not in the accumulated list, so nothing is removed.
            if(index != -1){
                userListFull.removeAt(index)
            }
            userList.value = userListFull.toList()
            // Receives the full accumulated list, not only the new page.
            onMemberFetched(userListFull)
            mustPaginate.value = true
        }
        // Advances on every parsed response, including the one that ends paging.
        page.value  = page.value.plus(1)
    }
    // Both flags are cleared whether or not a body arrived; the caller passes isLoading as
    // loading, which ends the first-load spinner.
    loading.value = false
    isVisible.value = false
}
