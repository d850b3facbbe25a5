package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentAddMemberBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AddMemberFragment : Fragment(), AddMemberContract.View {

    private var binding: FragmentAddMemberBinding? = null
    private var presenter: AddMemberContract.Presenter? = null
    private var userChatDetails: GetUserChatDetailsPojo? = null
    private var channelInfo: GetChatRoomsOfUserPojo? = null
    private var channelDetails: ChannelDetails? = ChannelDetails()
    private var channelId = ""
    private var skipEnabled = true

    /**
     * To check if the internet connection is available
     * @return true if connected else false
     * */
    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this.requireContext())
    }


    /**
     * Invoked when there is a network error
     * */
    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(
            this.requireContext(),
            binding?.contentLayout
        )
    }


    /**
     * Invoked when save member changes button is clicked
     * */
    override fun onCreateClicked(values: Any) {
        // Callers must pass a non-empty list whose first pair holds (added ids, removed ids) as
        // its second value. An empty list or a null side throws here or at the !! below.
        values as ArrayList<Pair<*, *>>
        val pair = values[0].second as Pair<List<String?>?, List<String?>?>
        val addedUserIds = JSONArray()
        val removedUserIds = JSONArray()
        pair.first!!.forEach {
            addedUserIds.put(it)
        }
        pair.second!!.forEach { removedUserIds.put(it) }
        // channelDetails can be null if the "channelDetails" argument was missing, so every field
        // below falls back to "" or false instead of failing.
        SocketManager.emitData("editChannelDetails", JSONObject().apply {
            put(
                "channelName",
                channelDetails?.channelName ?: ""
            ) // Channel name or ""
            put(
                "channelDescription",
                channelDetails?.channelDescription ?: ""
            ) // Channel description or ""
            put("channelId", channelId) // Channel Id
            // The display name is always the same value as channelName.
            put(
                "displayChannelName",
                channelDetails?.channelName ?: ""
            ) // Channel name or ""
            // These two values are fixed here, so a member-only edit never reports an access
            // change.
            put("channelType", "B2B") // Channel Type
            put("isAccessChanged", false) // Access change status
            put(
                "isPasscodeRequired",
                channelDetails?.isPrivate ?: false
            ) // Is passcode required status
            put("passcode", channelDetails?.pinNumber ?: "") // Passcode value or ""
            put("addedUsers", addedUserIds) // Added users userIds
            put("removedUsers", removedUserIds) // Removed users userIds
        })
    }


    /**
     * To set the presenter to communicate b/w View and Model
     * @param presenter : The presenter for this view
     * */
    override fun setPresenter(presenter: AddMemberContract.Presenter) {
        this.presenter = presenter
    }


    /**
     * Show error when something went wrong
     * @param title: Title of the error
     * @param message:Message of the error
     * */
    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(
            this.requireContext(),
            title,
            message
        )
    }


    /**
     * Invoked when the fragment is created
     * @param savedInstanceState : Current state of the app saved into bundle
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This replaces the default ChannelDetails() set above, even with null when the argument
        // is absent.
        channelDetails = arguments?.getSerializableExtra(
            "channelDetails",
            ChannelDetails::class.java
        )
        channelInfo = arguments?.getSerializableExtra(
            "CHANNEL_INFO",
            GetChatRoomsOfUserPojo::class.java
        )
        userChatDetails = arguments?.getSerializableExtra(
            "USER_INFO",
            GetUserChatDetailsPojo::class.java
        )
        // A missing CHANNEL_ID gives "", which is then sent as the channelId in edits.
        channelId = arguments?.getString("CHANNEL_ID", "") ?: ""
        // Skipping is allowed unless the caller explicitly passes IS_SKIP as false.
        skipEnabled = arguments?.getBoolean("IS_SKIP", true) ?: true
    }


    /**
     * Invoked when the view is created
     * @param inflater : Inflater that holds the view
     * @param container : Container that holds the view
     * @param savedInstanceState : Current state of the app saved into bundle
     * @return the root view
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_member, container, false)
        binding = FragmentAddMemberBinding.bind(view)
        // This replaces any presenter given earlier through setPresenter.
        presenter =
            AddMemberPresenter(
                this
            )
        presenter?.onStop()
        return binding!!.root
    }


    /**
     * Shows the channel created message if needed and sets the compose content
     * */
    override fun createComposeView() {
        // A missing IS_CREATED counts as false, so the toast only shows right after creation.
        if (arguments?.getBoolean("IS_CREATED") == true)
            Toast.makeText(
                requireContext(),
                requireContext().getStringX(R.string.channel_created_successfully),
                Toast.LENGTH_SHORT
            ).show()
        binding?.cvChatroom?.setContent {
            val map = AddMemberCompose(
                channelId,
                userChatDetails?.userId.toString(),
                skipEnabled,
                arguments?.getBoolean("IS_CREATED") == true
            ) {
                // The bundle from the compose view carries the channel data, and user details are
                // added here so the conversation screen gets the same keys as skipToConversation.
                it.putSerializable("USER_INFO", userChatDetails)
                it.putSerializable("CHANNEL_INFO", channelInfo)
                // Launching in lifecycleScope means the navigation is dropped if the fragment is
                // destroyed before it runs.
                lifecycleScope.launch {
                    findNavController().navigate(
                        R.id.action_addMemberFragment_to_conversationFragment2,
                        it,
                        null,
                        null
                    )
                }
            }
            presenter?.setClickListeners(map)
        }
    }


    /**
     * Navigates to the conversation page with the channel and user details
     * */
    override fun skipToConversation() {
        // This goes to the same destination as the compose callback, using only the arguments this
        // fragment received.
        lifecycleScope.launch {
            val bundle = Bundle()
            bundle.putString("CHANNEL_ID", channelId)
            bundle.putSerializable("CHANNEL_INFO", channelInfo)
            bundle.putSerializable("USER_INFO", userChatDetails)
            findNavController().navigate(
                R.id.action_addMemberFragment_to_conversationFragment2,
                bundle,
                null,
                null
            )
        }
    }
}
