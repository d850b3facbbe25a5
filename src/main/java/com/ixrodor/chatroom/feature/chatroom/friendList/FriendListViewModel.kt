/*
 * Holds a paged, searchable friend list as a state flow for the UI. Each load builds a Pager over
 * the userFriendsList source, caches it in the view-model scope and writes every emitted
 * PagingData into mutableFriends. A search cancels the running collection job and starts a new one
 * with a nickName query, so the earlier job stops writing to the flow. Removing a friend filters
 * the current PagingData in place.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.pagination.MSTPagingSource
import com.ixrodor.chatroom.utils.isEmpty2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class FriendListViewModel : ViewModel(), KoinComponent {
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))
    val mutableFriends = MutableStateFlow<PagingData<Buddy>>(value = PagingData.empty())
    val friends: StateFlow<PagingData<Buddy>> = mutableFriends
    val searchTextState = MutableStateFlow("")
    val searchText: StateFlow<String> = searchTextState.asStateFlow()
    /**
     * Tracks the current collection so that a new search can cancel it before starting its own.
     */
    private var friendsJob: Job? = null
    init {
        friendsJob = viewModelScope.launch {
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 10, prefetchDistance = 10, initialLoadSize = 3 * 18
                ),
                pagingSourceFactory = { MSTPagingSource<Buddy>("userFriendsList", chatApiService, "") }

            )
            pager.flow.cachedIn(viewModelScope).collectLatest {
                mutableFriends.value = it
            }
        }
    }

    fun onSearchTextChanged(text: String) {
        searchTextState.value = text
        friendsJob?.cancel()
        friendsJob = viewModelScope.launch {
            // Text that isEmpty2 accepts gives the empty query used at start-up; otherwise "bob"
            // becomes "nickName=bob".
            val query = if (text.isEmpty2()) "" else "nickName=$text"
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 10, prefetchDistance = 10, initialLoadSize = 3 * 18
                ),
                pagingSourceFactory = { MSTPagingSource<Buddy>("userFriendsList", chatApiService, query) }

            )
            pager.flow.cachedIn(viewModelScope).collectLatest {
                mutableFriends.value = it
            }
        }
    }

    fun removeFromFriendList(userId: String) {
        // Filters only the latest snapshot; the pager's next emission replaces it.
        mutableFriends.value = mutableFriends.value.filter { it.userId != userId }
    }

}
