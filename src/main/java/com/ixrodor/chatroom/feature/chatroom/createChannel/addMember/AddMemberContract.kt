/*
 * Declares the add-member screen's roles: the view shows dialogs, checks connectivity and
 * navigates, and the presenter gets lifecycle callbacks plus a map of click listeners.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection

class AddMemberContract {
    interface Model

    interface View: Dialog, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection {
        fun setPresenter(presenter: Presenter)

        fun skipToConversation()

        fun createComposeView()

        fun onCreateClicked(item: Any)
    }

    interface Presenter : LifeCycle {
        fun setClickListeners(clickListeners: HashMap<String?, Any?>)
    }
}
