/*
 * Serves as the view half of the channel member screen: onCreateView creates the presenter,
 * onCreate reads the friend and ignore lists from the arguments, and dismissDialog renders the
 * member list in Compose through the shared view model. Tapping a user leads to showOnlineUser,
 * which either navigates to an existing direct chat or asks the socket server to start one. The
 * socket reply reaches channelCreatedCallBack, which builds the channel object and navigates once
 * the fragment is started. isDmNavigationPending links that flow to onStart, which pops back to
 * cFragment when the user returns from the chat.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentChannelMemberBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.BuddyList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Creator
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.fillPlaceholders
import org.json.JSONObject

class ChannelMemberFragment : Fragment(), ChannelMemberContract.View {

    /**
     * Assigned in onCreateView; other methods use safe calls, so they do nothing when it is null.
     */
    var binding: FragmentChannelMemberBinding? = null
    /**
     * Renaming the generated setter keeps it from having the same JVM signature as the contract's
     * setPresenter override below.
     */
    @set:JvmName("setPresenterValue")
    var presenter: ChannelMemberContract.Presenter? = null
    /**
     * Assigned in onCreate, so invoking it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var channelCreatedCallBack: (String, JSONObject) -> Unit
    /**
     * Set by showOnlineUser and read in onStart; only a failed socket reply clears it.
     */
    var isDmNavigationPending = false
    var friendList: BuddyList? = null
    var ignoreList: BuddyList? = null

    private val viewModel by viewModels<ChannelMemberViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentView = inflater.inflate(R.layout.fragment_channel_member, container, false)
        binding = FragmentChannelMemberBinding.bind(currentView)
        presenter = ChannelMemberPresenter(this)
        presenter?.onStop()
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either list stays null when its argument is missing; dismissDialog then uses an empty
        // list.
        friendList = arguments?.getSerializableExtra("FRIEND_LIST", BuddyList::class.java)
        ignoreList = arguments?.getSerializableExtra("IGNORE_LIST", BuddyList::class.java)
        // getString and getBoolean throw JSONException when a key is absent; the socket listener's
        // catch handles that case.
        channelCreatedCallBack = { userId, messageObject ->
            val channelDetail = GetChatRoomsOfUserPojo(
                messageObject.getString("id"),
                messageObject.getString("name"),

                disabled = messageObject.getBoolean("disabled"),
                channelType = messageObject.getString("channelType"),
                role = messageObject.getString("role"),
                isIgnored = messageObject.getBoolean("isIgnored"),
                creator = Creator(messageObject.getString("creator")),
                participant = messageObject.getString("participant"),
                participantName = messageObject.getString("participantName"),
                isViewMode = messageObject.getBoolean("isViewMode"),
                isPasscodeRequired = messageObject.getBoolean("isPasscodeRequired"),
                isUserCreatedChannel = messageObject.getBoolean("isUserCreatedChannel")
            )
            val block: ArrayList<Buddy>? = presenter?.getOnlineUsers()
            var chatDetailsPojo = presenter?.getChatDetails()
            chatDetailsPojo?.ignoreList = block
            val bundle = Bundle().apply {
                putString("DM_ID", userId)
                putSerializable("CHANNEL_INFO", channelDetail)
                putSerializable("USER_INFO", chatDetailsPojo)
            }
            lifecycleScope.launchWhenStarted {
                // Sits inside launchWhenStarted, so a reply that arrives while the fragment is
                // stopped waits until the next start before navigating.
                findNavController().navigate(
                    R.id.action_channelMemberFragment_to_conversationFragment, bundle
                )
            }
        }
    }

    override fun showOnlineUsers(channelMembersResult: FindOnlineUsersPojo) {
        // Both view model fields receive the same result object.
        viewModel._channelMembersLiveData.value = channelMembersResult
        viewModel.channelMembersResult.value = channelMembersResult
    }

    override fun dismissDialog() {
        binding?.let {
            // The content lambda runs on every recomposition, so handleUsersMap receives a fresh
            // map each time.
            it.cvChatroom?.setContent {
                val chatDetails = presenter?.getChatDetails()
                val channel = presenter?.getChatRoom()
                val friendBuddyList = friendList?.buddyList ?: emptyList()
                val ignoredBuddyList = ignoreList?.buddyList ?: emptyList()
                // Calling toString on a null value yields the text "null", so a missing presenter
                // produces the ID "null" rather than an exception.
                val mappedChannelID = presenter?.getChannelId().toString()
                val map = channelMemberCompose(
                    viewModel,
                    chatDetails,
                    channel,
                    friendBuddyList,
                    ignoredBuddyList,
                    mappedChannelID
                )
                presenter?.handleUsersMap(map)
            }
        }
    }

    override fun setPresenter(presenter: ChannelMemberContract.Presenter) {
        this.presenter = presenter
    }

    override fun showProgress() {
        // When CHANNEL_INFO is absent, channel is null and ChannelDetails gets null for both the
        // name and the description.
        val channel = this.arguments?.getSerializableExtra(
            "CHANNEL_INFO", GetChatRoomsOfUserPojo::class.java
        )
        val channelDetails = ChannelDetails(
            channel?.displayChannelName?.let { removeLeadingHash(it) },
            channel?.channelDescription,
            false,
            ""
        )
        val bundle = Bundle().apply {
            // Forwards this fragment's own CHANNEL_ID argument unchanged.
            putString("CHANNEL_ID", arguments?.getString("CHANNEL_ID"))
            putSerializable("CHANNEL_INFO", channel)
            putSerializable("USER_INFO", presenter?.getChatDetails())
            putSerializable("channelDetails", channelDetails)
            putBoolean("IS_SKIP", false)
        }
        findNavController().navigate(
            R.id.action_channelMemberFragment_to_addMemberFragment, bundle
        )
    }

    override fun isConnected(): Boolean {
        // requireContext throws IllegalStateException if the fragment is detached.
        return NetworkUtil.isNetworkConnected(requireContext())
    }

    override fun hideProgress() {
        // Pops only the topmost back stack entry.
        findNavController().popBackStack()
    }

    fun getBundle(): Bundle? {
        return arguments
    }

    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(requireContext(), title, message)
    }

    override fun showOnlineUser(user: OnlineUser) {
        // The filter keeps members whose participant equals the user's ID; a null presenter or no
        // match means there is no direct chat yet.
        val memberFilter = presenter?.getMembers()?.filter { it.participant == user.userId }
        // Set before both branches, so returning from either kind of navigation makes onStart
        // leave this screen.
        isDmNavigationPending = true
        if (memberFilter.isNullOrEmpty()) {
            // No existing direct chat with this user: ask the server to start one
            val data = JSONObject().apply {
                put("participant", user.userId)
            }
            // The request is sent first and the reply listener registered after it; the listener
            // reads the first event argument as the new chat's JSON.
            SocketManager.emitData("startPrivateChat", data)
            SocketManager.addEventListener("startedPrivateChatForCreator") { args ->
                try {
                    val map = args[0] as JSONObject
                    // DM_ID is the tapped user's ID, not the id field from the reply.
                    val channelId = user.userId.toString()
                    channelCreatedCallBack(channelId, map)
                } catch (e: Exception) {
                    // A failed cast or JSON read clears the flag so that onStart will not pop the
                    // stack.
                    isDmNavigationPending = false
                    Log.e("ChannelMemberFragment", "Could not open private chat", e)
                }
            }
        } else {
            val bundle = Bundle().apply {
                putString("DM_ID", user.userId)
                // When several members match, the first one is used.
                putSerializable("CHANNEL_INFO", memberFilter?.get(0))
                putSerializable("USER_INFO", presenter?.getChatDetails())
            }
            findNavController().navigate(R.id.action_channelMemberFragment_to_conversationFragment, bundle)
        }
    }

    override fun showMessage(userName: String) {
        // The string resource gets the user name as its only placeholder; the next three methods
        // follow the same pattern with different resources.
        val message = requireContext().getStringX(R.string.removedFromBuddyList, null).fillPlaceholders(
            listOf(userName)
        )
        UserInterfaceUtil.showToast(requireContext(), message, true)
    }

    override fun showWarning(userName: String) {
        val message = requireContext().getStringX(R.string.addedToBuddyList, null).fillPlaceholders(
            listOf(userName)
        )
        UserInterfaceUtil.showToast(requireContext(), message, true)
    }

    override fun showSuccess(userName: String) {
        val message = requireContext().getStringX(R.string.addedToIgnoreList, null).fillPlaceholders(
            listOf(userName)
        )
        UserInterfaceUtil.showToast(requireContext(), message, true)
    }

    override fun showToast(userName: String) {
        val message = requireContext().getStringX(R.string.removedFromIgnoreList, null).fillPlaceholders(
            listOf(userName)
        )
        UserInterfaceUtil.showToast(requireContext(), message, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified only after the fragment's own view teardown.
        presenter?.onDestroyView()
    }

    override fun onNetworkError() {
        // contentLayout is passed even when binding is null.
        UserInterfaceUtil.showNetworkError(requireContext(), binding?.contentLayout)
    }

    override fun onStart() {
        super.onStart()
        // Coming back after a direct chat was opened: leave the member list
        if (isDmNavigationPending) {
            // The list is hidden first, then popBackStack with inclusive false removes every entry
            // above cFragment and keeps cFragment itself.
            binding?.cvChatroom?.visibility = View.GONE
            findNavController().popBackStack(R.id.cFragment, false)
        }
    }
}
