package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import android.os.Bundle
import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.signal.Signal

class ChannelDetailsContract {
    interface View : Dialog, Dialog.Status.Error {
        fun setPresenter(inPresenter: Presenter)
        fun createComposeView()
        fun showLoader()
        /**
         * The fragment stores the channel name for the screen.
         */
        fun showToast(name: String)
        /**
         * The fragment stores the channel's created date for the screen.
         */
        fun showError(createdDate: String)
        fun navigateBack()
        /**
         * The fragment's own arguments (CHANNEL_NAME, CHANNEL_CREATED_DATE).
         */
        fun getArguments(): Bundle?
    }

    interface Presenter {
        /**
         * Keys read are "back" and "leaveAndDelete"; see the presenter.
         */
        fun setClickListeners(signals: HashMap<String, Signal<Any>>)

        fun onStop()
    }
}
