/*
 * Model-view-presenter contract for the chat room feature. The View exposes rendering, sheet and
 * navigation calls plus click signals, the Presenter handles lifecycle, search and paging, and the
 * Model fetches pages of rooms. The fetch calls in both the Presenter and the Model return a
 * nullable room list paired with a Boolean.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal

import org.json.JSONObject

interface ChatroomContract {

    /**
     * Besides its own calls, the View inherits dialog, error, network-error and connectivity
     * callbacks from the base listener interfaces.
     */
    interface View : Dialog, Dialog.Status.Error, Dialog.NetworkError, NetworkConnection {
        fun setPresenter(presenter: Presenter)

        fun openBrowseChannel()

        fun showStatus(success: Boolean?, newNickname: String)

        /**
         * Takes conversations and channels as separate nullable lists, plus a refresh flag and an
         * end-of-records flag. appendChatRooms takes one list and only the end flag.
         */
        fun showChatRooms(
            conversations: ArrayList<GetChatRoomsOfUserPojo>?,
            channels: ArrayList<GetChatRoomsOfUserPojo>?,
            isForceRefresh: Boolean,
            isNoMoreRecords: Boolean
        )

        fun setUpNicknameSheet()

        fun refreshChatRooms()

        fun showToast(message: String)

        fun finishScreen()

        fun dismissNicknameSheet()

        fun setUpChannelSheet()

        fun dismissDialog()

        fun setVisible(isVisible: Boolean)

        fun connectSocket()

        fun openChannelSheet(showFriendRows: Boolean)

        fun appendChatRooms(response: ArrayList<GetChatRoomsOfUserPojo>?, isNoMoreRecords: Boolean)

        fun openIgnoreList()

        fun openDirectMessages()

        fun setEditNicknameEnabled(isEnabled: Boolean)

        fun showSectionLabels()

        fun clearSearchText()

        fun showEditNicknameSheet()

        fun getEditedNickname(): String

        /**
         * Click signals are keyed by String, and the values are Signal<*>, so callers must know
         * each key's payload type before emitting or collecting.
         */
        fun getClickSignals(): HashMap<String, Signal<*>>

        fun updateConversations(conversations: List<GetChatRoomsOfUserPojo>?, loadMore: Boolean)

        fun setFriendList(friends: List<Buddy>?)

        fun showSearchBar()

        fun clearSearch()

        fun showMainContent()

        fun openCreateChannel()

        /**
         * Unlike getClickSignals, this may return null, so callers must handle a missing map.
         */
        fun setUpSearchBar(): HashMap<String, Signal<*>>?

        fun getSignal(): Signal<*>

        fun listenForNetworkChange(predicate: (Any?) -> Unit)

        fun setIgnoreList(nicknames: List<Buddy>?)

        fun setSelectedTab(tab: Int)

        fun showChannelList(isExpanded: Boolean, channels: List<GetChatRoomsOfUserPojo>, role: String)

        fun openFriendList()

        fun showConversations(conversation: List<GetChatRoomsOfUserPojo>)

        fun dismissChannelSheet()

        fun setEditNicknameError(error: String?)

        fun setNicknameConfirmEnabled(isEnabled: Boolean)

        fun showUserDetails(user: GetUserChatDetailsPojo)

        fun setNicknameInputError(error: String?)

        fun setUserChatDetails(pojo: GetUserChatDetailsPojo?)

        fun resumeChat(list: List<GetChatRoomsOfUserPojo>?)
    }


    /**
     * Lifecycle callbacks come from LifeCycle. The search and fetch calls are suspend functions
     * and need a coroutine.
     */
    interface Presenter : LifeCycle {
        fun refresh()

        fun setSearchQuery(query: String)

        fun isSearching(): Boolean

        suspend fun search(searchText: String)

        /**
         * Keyword and user may be null here, and the parameter order differs from
         * fetchUserChatsPage.
         */
        suspend fun fetchUserChats(searchKeyword: String?, userType: Int, forUser: String?): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean>

        suspend fun fetchUserChatsPage(
            forUser: String,
            userType: Int,
            searchKeyword: String?
        ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean>

        /**
         * Receives raw socket payloads as JSONObject; parsing is left to the implementation.
         */
        fun handleSocketEvent(data: JSONObject)

        fun updateSelection(selectedChatId: String, isChannel: Boolean)

        fun updateLists(conversations: List<GetChatRoomsOfUserPojo>, channels: List<GetChatRoomsOfUserPojo>)

        /**
         * Default paging call that forwards to fetchUserChatsPage with an empty keyword, passing
         * forUser and userType in that method's order.
         */
        suspend fun loadChatRoomsPage(forUser: String, userType: Int) : Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> = fetchUserChatsPage(forUser, userType, "")
    }

    interface Model {
        /**
         * Unlike the Presenter calls, the keyword here is non-null and pageCount comes before
         * userType, so positional arguments must follow this order.
         */
        suspend fun getUserChatroom(
            forUser: String,
            searchKeyword: String,
            pageCount: Int,
            userType: Int
        ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean>

        // Loads chat rooms with a page size of 10
        suspend fun loadChatRooms(forUser: String, searchKeyword: String, userType: Int) : Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> =
            getUserChatroom(forUser, searchKeyword, 10, userType)
    }
}
