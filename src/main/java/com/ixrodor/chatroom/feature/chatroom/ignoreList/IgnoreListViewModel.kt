/*
 * Supplies the blocked-user list as paged data, loaded from the "userBlockList" endpoint through
 * MSTPagingSource ten items per page. Each search builds a fresh Pager and cancels the previous
 * collector, so one pager at a time feeds pagingDataFlow. Local removals filter the current
 * PagingData without calling the server.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import androidx.lifecycle.MutableLiveData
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class IgnoreListViewModel: ViewModel(), KoinComponent {

    //Chat Api Service
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))

    val searchTextLiveData = MutableLiveData("")
    private val searchText = searchTextLiveData

    private val _pagingDataFlow = MutableStateFlow<PagingData<Buddy>>(PagingData.empty())
    val pagingDataFlow : StateFlow<PagingData<Buddy>> = _pagingDataFlow

    private var pagerJob: Job? = null

    init {

        // The initial load uses an empty query. Its job is stored so that the first search can
        // cancel it.
        pagerJob = viewModelScope.launch {
            Pager(
                PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10,
                )
            ){
                MSTPagingSource<Buddy>(baseUrl = "userBlockList",
                    apiService = chatApiService,
                    query = "")
            }.flow.cachedIn(viewModelScope).collectLatest {
                _pagingDataFlow.value = it
            }
        }

    }

    fun onSearchTextChanged(text: String) {
        // Cancelling first stops the old collector, so a slower earlier search cannot overwrite
        // the results of a newer one.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {

            // For example, text "ann" gives the query "nickName=ann". Text that isEmpty2 accepts
            // falls back to the empty query of the initial load.
            val search = if (text.isEmpty2()) {
                ""
            } else {
                "nickName=$text"
            }

            Pager(
                PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10,
                )
            ){
                MSTPagingSource<Buddy>(baseUrl = "userBlockList",
                    apiService = chatApiService,
                    query = search)
            }.flow.cachedIn(viewModelScope).collectLatest {
                _pagingDataFlow.value = it
            }
        }
    }

    fun removeFromBlockedList(userId: String) {
        // Only the PagingData held now is filtered. The pager's next emission replaces it, so the
        // removal lasts only if the server list also drops that user.
        _pagingDataFlow.value = _pagingDataFlow.value.filter { it.userId != userId }
    }

}
