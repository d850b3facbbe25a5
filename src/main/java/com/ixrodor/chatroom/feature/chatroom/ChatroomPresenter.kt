/*
 * Drives the chat-room list screen. start wires the fragment's sections, sheets, click signals,
 * pull-to-refresh and socket listeners, then loads the user's chat details. Pages come through
 * fetchRooms, which returns null when offline or on an error. toPage merges a page's channels and
 * conversations with a last-page flag, and fetchUserChatsPage accumulates both lists across pages.
 * Those lists, userDetails, query and showAll are the state shared by clicks, paging and nickname
 * updates. updateSelection sends nothing until onStart has stored userDetails.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.NicknameBodyPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.UserChatroom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The callers pass the room type first ("" for all, "1" conversations, "2" friends), the page
 * second and the search text third.
 */
class ChatroomPresenter(private val view: ChatroomFragment) : ChatroomContract.Presenter {

    /**
     * Work runs on Dispatchers.Main, so results can update the view directly.
     */
    val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val model = ChatroomModel()
    /**
     * Grows with each page in fetchUserChatsPage and is emptied when page 0 is requested. The
     * showAll toggle redraws from these lists.
     */
    private var channels = ArrayList<GetChatRoomsOfUserPojo>()
    private var conversations = ArrayList<GetChatRoomsOfUserPojo>()
    private var userDetails: GetUserChatDetailsPojo? = null
    /**
     * Any non-empty search text makes isSearching true; a search with empty text resets it.
     */
    private var query = ""

    init {
        view.setPresenter(this)
    }

    fun start() {
        // The screen's set-up: texts and the drawer, the nickname and channel sheets, the room list's
        // observer (SetChannelsAction builds both lists from resumeChat's rooms), the sheets' and
        // lists' clicks, pull to refresh, and the chat socket.
        view.showSectionLabels()
        view.setUpNicknameSheet()
        view.setUpChannelSheet()
        view.getViewModel().loadingResult.observe(view, ObserverCallback(SetChannelsAction(view, false)))
        // Each control's signal calls onClick with its map key, so a key must match one of the
        // strings onClick tests.
        ClickSignalMap(view).forEach { (key, signal) -> signal.addSlot { onClick(key) } }
        view.getSignal().addSlot { refresh() }
        view.connectSocket()
        SocketManagerWrapper.handleNickNameUpdate(NickNameUpdateHandler(view, scope))
        SocketManagerWrapper.listenForEvent("message", SocketEventListener(view))
        // The details request comes last, after every listener is registered.
        onStart()
    }

    private var showAll = false

    /**
     * What each control of ClickSignalMap opens.
     */
    private fun onClick(key: String) {
        when (key) {
            "showAll" -> {
                // Each tap flips the flag and rebuilds the lists from the rooms gathered so far,
                // with channels ahead of conversations.
                showAll = !showAll
                SetChannelsAction(view, showAll)(channels + conversations)
            }
            "friendBottomSheet" -> view.openChannelSheet(true)
            "channelBottomSheet" -> view.openChannelSheet(false)
            "nicknameBottomsheet" -> view.showEditNicknameSheet()
            "editNickname" -> updateSelection(view.getEditedNickname(), false)
            "closeNicknameBottomsheet" -> view.dismissNicknameSheet()
            "dmUsers" -> view.openDirectMessages()
            else -> {
                // Every remaining key first closes the channel sheet. A key outside the four below
                // does only that.
                view.dismissChannelSheet()
                when (key) {
                    "friendList" -> view.openFriendList()
                    "ignoreList" -> view.openIgnoreList()
                    "browseChannel" -> view.openBrowseChannel()
                    "createChannel" -> view.openCreateChannel()
                }
            }
        }
    }

    override fun onStart() {
        // Offline, the network error is shown and no request is made.
        if (!view.isConnected()) {
            view.onNetworkError()
            return
        }
        scope.launch {
            when (val result = model.getUsersChatDetails()) {
                is Result.Success -> {
                    // Stored for updateSelection, which needs the numeric user id.
                    userDetails = result.data
                    view.setUserChatDetails(result.data)
                }
                is Result.Error -> view.showError("${result.error.error}", "")
            }
        }
    }

    override fun onStop() {
        view.refreshChatRooms()
    }

    override fun refresh() {
        scope.launch { view.getUserChatroom() }
    }

    override suspend fun search(searchText: String) {
        query = searchText
        view.handleSearch(searchText)
    }

    override fun setSearchQuery(query: String) {
        // The swiped conversation's id: the conversation is hidden.
        scope.launch {
            // Only a failure reaches the view; on success nothing here changes the stored lists.
            val result = model.hideConversation(query)
            if (result is Result.Error) view.showError("${result.error.error}", "")
        }
    }

    override fun isSearching() = query.isNotEmpty()

    override suspend fun fetchUserChats(
        searchKeyword: String?,
        userType: Int,
        forUser: String?
    ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> {
        // Arguments go to fetchRooms by position: searchKeyword becomes the room type, userType
        // the page and forUser the search text, and null strings become empty.
        val rooms = fetchRooms(searchKeyword ?: "", userType, forUser ?: "")
        val page = toPage(rooms?.data?.channel?.items, rooms?.data?.conversation?.items)
        if (page.first != null) view.showChatRooms(page.first, null, page.second, true)
        return page
    }

    override suspend fun fetchUserChatsPage(
        forUser: String,
        userType: Int,
        searchKeyword: String?
    ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> {
        // Here forUser is the room type, userType the page and searchKeyword the search text.
        val rooms = fetchRooms(forUser, userType, searchKeyword ?: "")
        // Page 0 starts over. The accumulated lists are emptied before the fetch result is
        // checked, so a failed first page leaves them empty.
        if (userType == 0) {
            channels.clear()
            conversations.clear()
        }
        val page = toPage(rooms?.data?.channel?.items, rooms?.data?.conversation?.items)
        // A failed or offline fetch leaves the view untouched, and toPage has already returned
        // (null, true) for it.
        if (rooms != null) {
            // Channels and conversations are kept whole, as the view replaces its lists.
            channels.addAll(rooms.data?.channel?.items ?: emptyList())
            // Null conversation entries are dropped, matching what toPage does.
            conversations.addAll(rooms.data?.conversation?.items?.filterNotNull() ?: emptyList())
            view.appendChatRooms(channels, page.second)
            view.updateConversations(conversations, page.second)
            // The first page builds the lists.
            if (userType == 0) view.resumeChat(channels + conversations)
        }
        return page
    }

    /**
     * One page of rooms (10 a page); null when offline or on an error, which is shown.
     */
    private suspend fun fetchRooms(type: String, page: Int, search: String): UserChatroom? {
        if (!view.isConnected()) {
            view.onNetworkError()
            return null
        }
        return when (val result = model.getUserChatroom(search, type, null, page)) {
            is Result.Success -> result.data
            is Result.Error -> {
                view.showError("${result.error.error}", "")
                null
            }
        }
    }

    /**
     * The page's rooms and whether it was the last.
     */
    private fun toPage(
        channels: List<GetChatRoomsOfUserPojo>?,
        conversations: List<GetChatRoomsOfUserPojo?>?
    ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> {
        // With neither list present there is no data: no rooms, and the page is treated as the
        // last.
        if (channels == null && conversations == null) return Pair(null, true)
        val rooms = ArrayList<GetChatRoomsOfUserPojo>()
        rooms.addAll(channels ?: emptyList())
        rooms.addAll(conversations?.filterNotNull() ?: emptyList())
        // Fewer than 10 rooms marks the last page. For example, 7 channels and 2 conversations
        // give 9, so true, while exactly 10 gives false.
        return Pair(rooms, rooms.size < 10)
    }

    override fun handleSocketEvent(data: JSONObject) {
        // Every socket message triggers a full reload, whatever its data holds.
        refresh()
    }

    override fun updateSelection(selectedChatId: String, isChannel: Boolean) {
        // The nickname typed in the nickname sheet.
        scope.launch {
            // With no stored details, or a user id that is not numeric, the coroutine ends and no
            // status is shown.
            val memberId = userDetails?.userId?.toIntOrNull() ?: return@launch
            when (val result = model.updateNickName(memberId, NicknameBodyPojo(selectedChatId))) {
                is Result.Success -> view.showStatus(true, selectedChatId)
                is Result.Error -> view.showStatus(false, selectedChatId)
            }
        }
    }

    override fun updateLists(conversations: List<GetChatRoomsOfUserPojo>, channels: List<GetChatRoomsOfUserPojo>) {
        // Both lists are copied into new ArrayLists, so later paging appends to these copies and
        // not to the caller's lists.
        this.channels = ArrayList(conversations)
        this.conversations = ArrayList(channels)
    }
}
