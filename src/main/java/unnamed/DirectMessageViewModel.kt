/*
 * Keeps the search text in a state flow and turns each new value into a new paging stream of
 * users. The stream is cached in the view model's scope, so collecting it again keeps the pages
 * already loaded. searchUser and onSearchTextChange are the only writers of the text.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.directMessage.BrowseUserData
import com.ixrodor.chatroom.feature.chatroom.directMessage.DirectMessagePagingSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

/**
 * Search text of the user browser and the users it finds, ten a page through
 * DirectMessagePagingSource. A new search text starts a new pager.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DirectMessageViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin by the "ChatApiService" name, the first time a paging source is
     * built.
     */
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query

    /**
     * flatMapLatest cancels the previous pager when the text changes; typing "a" then "ab" drops
     * the "a" stream.
     */
    val users: Flow<PagingData<BrowseUserData>> = _query.flatMapLatest { text ->
        Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
            // Pager calls this factory again on every invalidation, because a paging source cannot
            // be reused once invalidated.
            DirectMessagePagingSource(chatApiService, text)
        }.flow
    }.cachedIn(viewModelScope)

    fun searchUser(text: String) {
        // StateFlow ignores a value equal to the current one, so searching the same text again
        // starts no new pager.
        _query.value = text
    }

    fun onSearchTextChange(text: String) = searchUser(text)
}
