package com.ixrodor.chatroom.feature.chatroom.browseChannel

import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.signal.Signal

class BrowseChannelContract {
    interface View : Dialog, Dialog.Status.Error {
        fun setPresenter(presenter: Presenter)
        fun showProgress()
        /**
         * Also sets up the channel list, whose signals go to the presenter's setClickListeners.
         */
        fun hideProgress()
    }

    interface Presenter {
        /**
         * Only "back" is read; see the presenter.
         */
        fun setClickListeners(signals: HashMap<String, Signal<Any>>)

        fun onStop()
    }
}
