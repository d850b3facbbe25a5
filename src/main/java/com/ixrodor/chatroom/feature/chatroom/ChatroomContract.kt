package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal

import org.json.JSONObject

/**
 * Groups the View, Presenter and Model roles of the chat room screen.
 */
interface ChatroomContract {

    /**
     * Besides its own methods, the view also takes dialog, error-dialog, network-error and
     * connection callbacks from the inherited listener interfaces.
     */
    interface View : Dialog, Dialog.Status.Error, Dialog.NetworkError, NetworkConnection {
        fun setPresenter(presenter: Presenter)

        fun hideKeyboard()

        fun showStatus(isNetworkError: Boolean?, message: String)

        fun showChatRooms(
            conversations: ArrayList<GetChatRoomsOfUserPojo>?,
            channels: ArrayList<GetChatRoomsOfUserPojo>?,
            isForceRefresh: Boolean,
            isNoMoreRecords: Boolean
        )

        fun hideTabs()

        fun hideLoader()

        fun showToast(message: String)

        fun finishScreen()

        fun showRetry()

        fun reload()

        fun dismissDialog()

        fun setVisible(isVisible: Boolean)

        fun clearList()

        fun setRefreshing(state: Boolean)

        fun appendChatRooms(response: ArrayList<GetChatRoomsOfUserPojo>?, isNoMoreRecords: Boolean)

        fun scrollToBottom()

        fun scrollToTop()

        fun setSwipeEnabled(isEnabled: Boolean)

        fun showEmptyState()

        fun hideEmptyState()

        fun showLoader()

        fun getSearchText(): String

        fun getUnreadCounts(): HashMap<String, Signal<*>>

        fun updateFriends(friends: List<GetChatRoomsOfUserPojo>?, loadMore: Boolean)

        fun showFriends(friends: List<Buddy>?)

        fun showSearchBar()

        fun clearSearch()

        fun openDrawer()

        fun navigateToChat()

        fun getCache(): HashMap<String, Signal<*>>?

        fun getSignal(): Signal<*>

        fun applyFilter(predicate: (Any?) -> Unit)

        fun showNicknames(nicknames: List<Buddy>?)

        fun setSelectedTab(tab: Int)

        fun showChannelList(isExpanded: Boolean, channels: List<GetChatRoomsOfUserPojo>, role: String)

        fun clearSelection()

        fun showConversations(conversation: List<GetChatRoomsOfUserPojo>)

        fun hideBanner()

        fun showNickname(name: String?)

        fun setLoading(isLoading: Boolean)

        fun showUserDetails(user: GetUserChatDetailsPojo)

        fun showTitle(title: String?)

        fun setUserChatDetails(pojo: GetUserChatDetailsPojo?)

        fun resumeChat(list: List<GetChatRoomsOfUserPojo>?)
    }


    interface Presenter : LifeCycle {
        fun refresh()

        fun setSearchQuery(query: String)

        fun isSearching(): Boolean

        suspend fun search(searchText: String)

        /**
         * Suspends, so it must be called from a coroutine. Unlike fetchUserChatsPage, forUser and
         * searchKeyword may be null here.
         */
        suspend fun fetchUserChats(searchKeyword: String?, userType: Int, forUser: String?): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean>

        suspend fun fetchUserChatsPage(
            forUser: String,
            userType: Int,
            searchKeyword: String?
        ): Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean>

        fun handleSocketEvent(data: JSONObject)

        fun updateSelection(selectedChatId: String, isChannel: Boolean)

        fun updateLists(conversations: List<GetChatRoomsOfUserPojo>, channels: List<GetChatRoomsOfUserPojo>)

        /**
         * The default delegates to fetchUserChatsPage with an empty search keyword, so an override
         * of that method also changes this one.
         */
        suspend fun loadChatRoomsPage(forUser: String, userType: Int) : Pair<ArrayList<GetChatRoomsOfUserPojo>?, Boolean> = fetchUserChatsPage(forUser, userType, "")
    }

    interface Model {
        /**
         * The default loadChatRooms routes through here with 10 as pageCount, so an implementation
         * only has to provide this method.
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
