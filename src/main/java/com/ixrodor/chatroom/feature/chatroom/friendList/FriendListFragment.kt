/*
 * Shows the buddy list as Compose content and opens a direct-message conversation when a buddy is
 * chosen. The fragment is the contract's view; onCreateView creates its presenter. When
 * createComposeView is called, it reads USER_INFO from the arguments, renders friendListCompose
 * and passes the resulting click signals to the presenter. openPrivateChat either navigates to an
 * existing channel found among the presenter's chat rooms, or asks the server over the socket to
 * start one, with ChannelCreatedListener handling the reply. messageListener is a second route: it
 * builds a channel record from a JSON message and posts the navigation to the main thread.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentFriendListBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Creator
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.fillPlaceholders
import org.json.JSONObject

class FriendListFragment : Fragment(), FriendListContract.View {
    private var binding: FragmentFriendListBinding? = null
    private var presenter: FriendListContract.Presenter? = null
    /**
     * Assigned in onCreate; callers pass a DM id and a channel JSON object, and it schedules
     * navigation instead of navigating at once.
     */
    var messageListener: ((String, JSONObject) -> Unit)? = null
    var userInfo: GetUserChatDetailsPojo? = null

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(requireContext())

    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(requireContext(), binding?.contentLayout)
    }

    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun showUserChatDetail(userChatDetail: FriendListPojo) {
        // Do nothing
    }

    override fun setPresenter(presenter: FriendListContract.Presenter) {
        this.presenter = presenter
    }

    override fun closeScreen() {
        // The back flag must be set before popping, because after the pop the previous entry would
        // no longer be the screen below this one.
        findNavController().previousBackStackEntry
            ?.savedStateHandle?.set("back", true)
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageListener = { userId, messageObject ->
            // Channel details
            val pojo = GetChatRoomsOfUserPojo(
                channelType = messageObject.getString("channelType"),
                creator = Creator(
                    messageObject.getString("creator")
                ),
                disabled = messageObject.getBoolean("disabled"),
                id = messageObject.getString("id"),
                isIgnored = messageObject.getBoolean("isIgnored"),
                isPasscodeRequired = messageObject.getBoolean("isPasscodeRequired"),
                isUserCreatedChannel = messageObject.getBoolean("isUserCreatedChannel"),
                isViewMode = messageObject.getBoolean("isViewMode"),
                name = messageObject.getString("name"),
                participant = messageObject.getString("participant"),
                participantName = messageObject.getString("participantName"),
                role = messageObject.getString("role")
            )
            val bundle = Bundle().apply {
                putString("DM_ID", userId)
                putSerializable("CHANNEL_INFO", pojo)
            }
            Handler(Looper.getMainLooper()).postDelayed(
                OpenConversationTask(this@FriendListFragment, bundle),
                100
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendListBinding.inflate(
            inflater,
            container,
            false
        )
        // A new presenter is created each time the view is created, replacing any earlier one.
        presenter = FriendListPresenter(this)
        presenter?.onStop()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; later calls that use binding?. then do
        // nothing.
        binding = null
    }

    override fun openPrivateChat(user: Buddy) {
        // Check if DM channel already exist
        val messageCheck = presenter?.getChatRooms()
            ?.filter {
                // For example, if the rooms' participants are A and B and the buddy's userId is B,
                // only B's room is kept and the else branch opens it.
                it.participant == user.userId
            }
        // A null or empty result starts a new chat; otherwise the existing channel is opened.
        if (messageCheck.isNullOrEmpty()) {
            val jsonObject = JSONObject().apply {
                put("participant", user.userId)
            }
            // After emitting, this registers a handler for the startedPrivateChatForCreator event,
            // which ChannelCreatedListener handles for this buddy.
            SocketManager.emitData("startPrivateChat", jsonObject)
            SocketManager.addEventListener(
                "startedPrivateChatForCreator",
                ChannelCreatedListener(this, user)
            )
        } else {
            val bundle = Bundle().apply {
                putString("DM_ID", user.userId)
                putSerializable(
                    "CHANNEL_INFO",
                    messageCheck?.get(0)
                )
                putSerializable("USER_INFO", userInfo)
            }
            findNavController().navigate(
                R.id.action_friendListFragment_to_conversationFragment,
                bundle
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun createComposeView() {
        arguments?.apply {
            // userInfo stays null when the fragment has no arguments; it is later sent as
            // USER_INFO when an existing chat is opened.
            userInfo = getSerializableExtra(
                "USER_INFO",
                GetUserChatDetailsPojo::class.java
            ) as GetUserChatDetailsPojo?
        }
        binding?.friendListComposeView?.setContent {
            // The buddy signal map is handed to the presenter each time this content composes.
            val buddyList = friendListCompose()
            presenter?.setClickListeners(buddyList)
        }
    }

    override fun showRemovedFromBuddyList(friendListBodyPojo: FriendListResponsePojo) {
        UserInterfaceUtil.showToast(
            requireContext(),
            requireContext().getStringX(R.string.removedFromBuddyList, null).fillPlaceholders(
                listOf(
                    (if (friendListBodyPojo.nickname.isNullOrEmpty()) friendListBodyPojo.username else friendListBodyPojo.nickname).toString()
                )
            ),
            true
        )
    }
}
