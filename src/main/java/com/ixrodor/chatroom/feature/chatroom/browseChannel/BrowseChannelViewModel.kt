/*
 * Backs the browse-channel screen. Channel search runs through a Pager whose flow is rebuilt for
 * each new query. Joining a channel runs on a separate coroutine scope and reports through the
 * loading and message LiveData. Saved chatrooms are read from the local repository as a one-shot
 * flow. jobScope is cancelled in onCleared, which ends any join still running.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos.JoinChannelRequestPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.ixrodor.chatroom.local.ChatroomsRepoImpl
import com.ixrodor.chatroom.utils.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class BrowseChannelViewModel : ViewModel(), KoinComponent {
    private val apiService: ChatApiService by inject(
        qualifier = StringQualifier(
            "ChatApiService"
        )
    )
    /**
     * Throws at construction if ChatroomDatabaseModule.database has not been set yet.
     */
    private val repo = ChatroomsRepoImpl(ChatroomDatabaseModule.database!!)

    /**
     * Holds the latest query; searchQueryState gives the screen a read-only view of it.
     */
    private val searchQuery = MutableStateFlow("")
    val searchQueryState = searchQuery.asStateFlow()

    private val _userChatrooms = MutableLiveData<Any?>()

    val loading = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()

    /**
     * The compose screen's names for loading and message (the same objects).
     */
    val mutableLoading = loading
    val mutableMessage = message

    fun joinChannel(
        captchaToken: String,
        channelId: String,
        passCode: String
    ) {
        // The catch covers only building the request and starting the coroutine. The code inside
        // launch runs later, outside this try.
        try {
            // Clears any earlier message before a new attempt.
            message.setValue("")
            val request = JoinChannelRequestPojo(
                channelId,
                passCode,
                1,
                captchaToken
            )
            // If jobScope is null, nothing is sent. LiveData.setValue must run on the main thread,
            // so the calls below depend on this scope running there.
            jobScope?.launch {
                val result = repo.chatroomModel.joinChannel(request)
                if (result is Result.Success) {
                    if (result.data.success == true) {
                        // A successful join reports through loading = true and leaves message
                        // empty.
                        loading.setValue(true)
                    } else {
                        loading.setValue(false)
                        val errorResponse = result.data.error
                        // Remaining attempts take precedence over lockout. For example, 1 gives "1
                        // attempt left" and 2 gives "2 attempts left".
                        if ((errorResponse?.remainingAttempt ?: 0) > 0) {
                            message.setValue(
                                "Passcode is Incorrect, you have ${
                                    errorResponse?.remainingAttempt ?: 0
                                } attempt${(if ((errorResponse?.remainingAttempt ?: 0) > 1) "s" else "")}  left"
                            )
                        } else if ((errorResponse?.lockoutTime ?: 0) > 0) {
                            // Only reached when no attempts remain. A lockout of 5 reads "5
                            // minutes" and a lockout of 1 reads "1 minute".
                            message.setValue(
                                "You have been locked please attempt after ${errorResponse?.lockoutTime ?: "few"} ${
                                    (if ((errorResponse?.lockoutTime ?: 0) > 1) {
                                        "minutes"
                                    } else {
                                        "minute"
                                    })
                                }"
                            )
                        } else {
                            message.setValue(errorResponse?.message.toString())
                        }
                    }
                } else if (result is Result.Error) {
                    loading.setValue(false)
                    message.setValue(result.error.error?.toString())
                }
            }
        } catch (e: Exception) {
            loading.setValue(false)
            message.setValue(e.message.toString())
        }
    }

    /**
     * A cold flow: each collection calls the repository again. Any Resource other than Success or
     * Error emits nothing.
     */
    fun getUserChatroomsFromRoom(query: String): Flow<Resource<Any?>> = flow {
        try {
            when (val response = repo.retrieveChatroom()) {
                is Resource.Success -> {
                    emit(Resource.Success(response.data))
                }
                is Resource.Error -> {
                    // If the message is null, !! throws, and the catch below emits an error with
                    // the exception's message instead.
                    emit(
                        Resource.Error(
                            message = response.message!!
                        )
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            emit(
                Resource.Error(
                    message = e.localizedMessage ?: ""
                )
            )
        }
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope and shares them across collectors. This first
     * pager searches with an empty string.
     */
    var pagingData: Flow<PagingData<GetChatRoomsOfUserPojo>> =
        Pager(
            PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            BrowseChannelPagingSource(
                apiService = apiService,
                searchText = ""
            )
        }.flow.cachedIn(viewModelScope)

    fun onSearchTextChange(query: String) {
        this.searchQuery.value = query
        // Replaces the flow object itself, so a collector already on the old flow keeps the old
        // query. The screen must read pagingData again to see new results.
        pagingData = Pager(
            PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            )
        ) {
            BrowseChannelPagingSource(
                apiService = apiService,
                searchText = query
            )
        }.flow.cachedIn(viewModelScope)
    }

    private val jobScope: CoroutineScope? =
        ChatComponentHelpers.createMainScope(
            Dispatchers.Main,
            Dispatchers.Main,
            Job()
        )

    override fun onCleared() {
        super.onCleared()
        // Stops any pending join request. viewModelScope is cancelled by the framework on its own.
        jobScope?.cancel()
    }

}
