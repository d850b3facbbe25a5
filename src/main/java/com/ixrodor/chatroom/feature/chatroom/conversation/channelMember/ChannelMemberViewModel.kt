package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner.SearchTextChangedReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

class ChannelMemberViewModel :
    ViewModel(),
    KoinComponent {
    val channelMembersLiveData =
        MutableLiveData<FindOnlineUsersPojo>()
    val channelMembersResult =
        MutableLiveData<FindOnlineUsersPojo>()
    /**
     * Both aliases point to the same objects, so writes through either name are shared.
     */
    val membersLiveData = channelMembersResult
    private val chatApiService by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // ChannelMemberViewModel is final and only a KoinComponent, so this always resolves
        // through itself.
        val koin:
            KoinComponent = this as? KoinScopeComponent ?: this@ChannelMemberViewModel

        koin.get<ChatApiService>(StringQualifier("ChatApiService"))
    }
    val searchText = MutableLiveData("")
    val searchQuery = searchText

    /**
     * The screen's search box hands its text here; searchText (and searchQuery) then hold it.
     */
    fun searchUsers(query: String) {
        searchText.value = query
    }

    // Requests pages of 20 members
    suspend fun getChannelMembers(page: Int, channelId: String, search: String, type: String) =
        chatApiService.getChannelMembers(
            channelId,
            search,
            type,
            20,
            page
        )

    /**
     * Exposed read-only through isLoadingState; only this class can change it.
     */
    private val isLoadingFlow = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoadingFlow.asStateFlow()

    /**
     * More names for the same objects: the unfiltered members, and the result the search filters.
     */
    val _channelMembersLiveData = channelMembersLiveData
    val membersResultLiveData = channelMembersLiveData
    val filteredMembersLiveData = channelMembersResult

    /**
     * Sets the search text and filters the members by nickname into channelMembersResult.
     */
    fun setQuery(query: String) = SearchTextChangedReference(this).invoke(query)

    /** The channel whose members the screen lists; channelMemberCompose sets it. */
    var channelId: String = ""

    /** The chat user the member screen was opened for; channelMemberCompose sets it. */
    var currentUser: GetUserChatDetailsPojo? = null

    /** The current user's id ("" until currentUser is set), for the "(You)" suffix. */
    fun repoCurrentUser() = CurrentUser(currentUser?.userId ?: "")

    class CurrentUser(val id: String)
}
