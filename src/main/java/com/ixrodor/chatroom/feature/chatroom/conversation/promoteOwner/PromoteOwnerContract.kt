/*
 * Pairs a screen and its presenter for picking a new channel owner. The presenter reads the
 * screen's arguments and calls back through View to show members, errors or navigation. The view
 * in turn pulls user and channel details from the presenter while it builds its content. Model
 * declares no members.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import android.os.Bundle
import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

class PromoteOwnerContract {
    interface Model
    interface View: Dialog, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun getArguments(): Bundle?
        fun setPresenter(presenter: Presenter)
        fun setupViews()
        fun closeScreen()
        fun showOnlineUsers(result: FindOnlineUsersPojo)
        fun onPromoteAndLeaveClicked()
    }
    interface Presenter: LifeCycle{
        /**
         * The map is expected to hold Signal objects under the keys "back" and
         * "promoteOwnerAndLeave"; other keys are ignored.
         */
        fun setClickListeners(signals: HashMap<String, Any?>?)
        fun getUserChatDetails(): GetUserChatDetailsPojo?
        fun getChatRoomsOfUser(): GetChatRoomsOfUserPojo?
    }
}
