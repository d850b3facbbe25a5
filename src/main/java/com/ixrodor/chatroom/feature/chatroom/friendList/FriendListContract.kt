/*
 * Declares the view–presenter contract for the friend-list screen. The view inherits dialog,
 * error-reporting and network-check abilities and exposes navigation and display callbacks. The
 * presenter supplies known chat rooms and takes the click signals of the composed buddy list.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import java.util.HashMap

interface FriendListContract {
    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun openPrivateChat(user: Buddy)
        fun showUserChatDetail(userChatDetail: FriendListPojo)
        fun createComposeView()
        fun closeScreen()
        fun showRemovedFromBuddyList(friendListBodyPojo: FriendListResponsePojo)
    }

    interface Presenter {
        /**
         * May return null; FriendListFragment treats a null or empty result as no existing
         * channel.
         */
        fun getChatRooms() : List<GetChatRoomsOfUserPojo>?
        fun setClickListeners(map: HashMap<String, Signal<Any>>)

        fun onStop()
    }

    interface Model {
    }
}
