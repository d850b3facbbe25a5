package com.ixrodor.chatroom.feature.chatroom.directMessage

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import java.util.HashMap

interface DirectMessageContract {

    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        fun hideProgress()
    }

    interface Presenter : LifeCycle {
        /**
         * The map is untyped, so the caller and the implementation must agree on query keys and
         * value types.
         */
        fun searchUsers(params: HashMap<*, *>)
    }
}
