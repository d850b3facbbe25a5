/*
 * Declares the create-channel screen's roles: the view shows dialogs and handles back, next and
 * close; the presenter receives click listeners keyed by name; the model declares no members.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection

class CreateChannelContract {
    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun onBackClicked()
        fun onNextClicked(queryCard: Any)
        fun close()
    }

    interface Presenter : LifeCycle {
        fun setClickListeners(clickListeners: HashMap<String, Any>)
    }

    interface Model
}
