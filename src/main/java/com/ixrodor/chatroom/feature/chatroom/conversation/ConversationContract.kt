/*
 * Groups the conversation screen's view and presenter interfaces under one class, so
 * implementations refer to them as ConversationContract.View and ConversationContract.Presenter.
 * The view takes dialog, network-error and connectivity behaviour from its parents, and the
 * presenter takes lifecycle callbacks. A view receives its presenter through setPresenter.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.net.Uri
import android.os.Bundle
import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import java.util.HashMap
import okhttp3.MultipartBody

class ConversationContract {
    interface Model

    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showTitle(title: String?)
        fun refreshMessages()
        fun showSnackbar()
        fun showKeyboard()
        fun scrollToTop()
        fun scrollToBottom()
        fun clearInput()
        fun setSendEnabled(enabled: Boolean)
        fun showError(errMsg: String)
        fun closeScreen()
        fun showProgress()
        fun hideLoader()
        fun showFilePreview(uri: Uri, filename: String?, count: String?)
        fun showUserList(title: String?)
        fun showChannelDetails(details: ChannelDetails)
        fun showChannelName(name: String?)
        fun openChat(username: String?, statusKey: String)
        fun showEmptyChat()
        fun showImage(link: String?)
        fun showAlert(title: String?, message: String?)
        fun getSavedState(): Bundle?
    }

    interface Presenter : LifeCycle {
        /**
         * Takes an untyped map, so keys and values are not checked here; the fragment passes the
         * map its Compose screen returns.
         */
        fun submitForm(
            params: HashMap<*, *>
        )

        /**
         * The fragment passes the channel id as context, the copied file as a part named "file",
         * and its size string as type.
         */
        fun uploadAttachment(
            context: String,
            file: MultipartBody.Part,
            type: String
        )
    }
}
