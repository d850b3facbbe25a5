/*
 * Holds the chatroom screen's observable state as mutable LiveData and StateFlow fields. The class
 * sets only their initial values, so other code must write them, while observers can use the
 * read-only views that wrap the same objects.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

/**
 * ViewModel holding the chatroom screen's state.
 */
internal class ChatroomViewModel : ViewModel() {

    private val initialText = MutableLiveData("")

    val searchText = MutableLiveData("")
    /**
     * Same object as searchText, typed as LiveData, so values set on searchText reach its
     * observers.
     */
    val searchTextLive: LiveData<String> = searchText

    val chatroomList = MutableLiveData<GetUserChatDetailsPojo?>()
    val chatroomListLive: LiveData<GetUserChatDetailsPojo?> = chatroomList

    val loadingResult = MutableLiveData<Any>()

    val errorMessage = MutableLiveData<List<GetChatRoomsOfUserPojo>?>()
    val errorMessageLive: LiveData<List<GetChatRoomsOfUserPojo>?> = errorMessage

    val nickname = MutableLiveData("")

    val isLoadingState = MutableStateFlow(false)
    /**
     * Starts as false, and asStateFlow gives a read-only view that reflects every value assigned
     * to isLoadingState.
     */
    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()

    /**
     * The same object as chatroomList: the logged-in user's chat details.
     */
    val userChatDetails = chatroomList
}
