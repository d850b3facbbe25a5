/*
 * Declares the presenter and view interfaces for the channel member screen, nested in one class
 * that serves as a namespace. The view combines several base listener interfaces with display
 * calls for progress, messages and online users, and it receives its presenter through
 * setPresenter. The presenter extends LifeCycle and exposes the channel, room, member and user
 * details that the view reads.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import android.os.Bundle
import com.ixrodor.chatroom.base.listener.Dialog
import com.ixrodor.chatroom.base.listener.LifeCycle
import com.ixrodor.chatroom.base.listener.NetworkConnection
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

class ChannelMemberContract {
    interface Model
    interface Presenter : LifeCycle {
        fun getChannelId(): String
        fun getChatRoom(): GetChatRoomsOfUserPojo?
        fun getOnlineUsers(): ArrayList<Buddy>
        /**
         * getMembers may return null, while getOnlineUsers always returns a list, which may be
         * empty.
         */
        fun getMembers(): List<GetChatRoomsOfUserPojo>?
        fun getChatDetails(): GetUserChatDetailsPojo?
        fun handleUsersMap(map: HashMap<String, Any>)
        fun onDestroyView()
    }

    interface View : Dialog, com.ixrodor.chatroom.base.listener.Dialog.NetworkError, com.ixrodor.chatroom.base.listener.Dialog.Status.Error, NetworkConnection {
        fun showOnlineUser(userModel: OnlineUser)
        fun showWarning(message: String)
        fun showOnlineUsers(onlineList: FindOnlineUsersPojo)

        fun getArguments(): Bundle?

        fun showMessage(message: String)

        fun showToast(message: String)

        fun showProgress()

        fun showSuccess(message: String)

        fun hideProgress()

        fun dismissDialog()

        fun setPresenter(presenter: Presenter)
    }
}
