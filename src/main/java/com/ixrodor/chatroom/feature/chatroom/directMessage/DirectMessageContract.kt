package com.ixrodor.chatroom.feature.chatroom.directMessage

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.signal.Signal
import java.util.HashMap

interface DirectMessageContract {

    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        fun createComposeView()
    }

    interface Presenter {
        /**
         * The screen's signals by key; see the presenter for the keys it reads.
         */
        fun setClickListeners(signals: HashMap<String, Signal<Any>>)

        fun onStop()
    }
}
