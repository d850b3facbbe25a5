/*
 * Runs user searches for the add-member screen and publishes the results as LiveData. Each call to
 * onSearchTextChanged starts a coroutine on the main-dispatcher scope, and clearing the ViewModel
 * cancels that scope.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.utils.isEmpty2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class AddMemberViewModel: ViewModel(), KoinComponent {
    /**
     * Resolved lazily by Koin under the "ChatApiService" qualifier, so the first search triggers
     * the lookup.
     */
    val chatApiService: Lazy<ChatApiService> = inject(qualifier = StringQualifier("ChatApiService"))
    val searchTextData = MutableLiveData("")
    /**
     * Same LiveData object as searchTextData, not a read-only copy.
     */
    val searchText = searchTextData
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    val usersData = MutableLiveData<List<Any>?>()
    val users = usersData

    fun onSearchTextChanged(userId: String, params: String) {
        scope.launch {
            // The branch reads searchTextData, not the params argument; when isEmpty2 reports
            // true, an empty list is posted without calling the API.
            val result = when (searchTextData.value.isEmpty2()) {
                true -> listOf()
                // Posts null when searchUser returns null or the response has no body.
                false -> chatApiService.value.searchUser(userId, params)?.body()
            }
            usersData.postValue(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
