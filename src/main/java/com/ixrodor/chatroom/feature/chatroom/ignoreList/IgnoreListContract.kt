/*
 * Declares the view and presenter roles for the ignore list, plus an empty model role. The view
 * combines dialog, network-error and connection listener roles with calls for progress, friend
 * updates and the blocked list. The presenter receives a map of named signals and handles stop and
 * destroy-view steps.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.signal.Signal

interface IgnoreListContract {
    interface View: Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        fun hideProgress()
        fun showFriendUpdate(friend: FriendListPojo)


        fun showBlockedList(body: FriendListResponsePojo)
    }

    interface Model {

    }

    interface Presenter {
        fun bindSignals(map: HashMap<String, Signal<Any>>)

        fun onStop()

        fun onDestroyView()


    }
}
