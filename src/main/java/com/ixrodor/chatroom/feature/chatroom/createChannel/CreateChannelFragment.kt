/*
 * Hosts the Compose form for creating or editing a channel and sends the submitted form to the
 * server over the socket. onCreateView reads the channel and user from the arguments, builds
 * CreateChannelPresenter with this view, and passes the screen's signal map to the presenter
 * through bindSignals. onNextClicked keeps the submitted details in channelDetails before
 * emitting, and openAddMember later puts those same details and the user into the bundle for the
 * add-member page.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.extensions.getSerializableExtra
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

/**
 * Creates a channel, or edits one when CHANNEL_INFO is passed. The form is CreateChannelScreen;
 * the server's "channelCreated"/"channelEdited" replies (see registerChannelListeners) lead on to
 * the add-member page.
 */
class CreateChannelFragment : Fragment(), CreateChannelContract.View {

    private val viewModel: CreateChannelViewModel by viewModels()
    private var presenter: CreateChannelContract.Presenter? = null
    private var channelInfo: GetChatRoomsOfUserPojo? = null
    private var userInfo: GetUserChatDetailsPojo? = null
    /**
     * Written by onNextClicked and read by openAddMember; if no submit has run in this instance,
     * openAddMember puts null.
     */
    private var channelDetails: ChannelDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        channelInfo = arguments?.getSerializableExtra("CHANNEL_INFO", GetChatRoomsOfUserPojo::class.java)
        userInfo = arguments?.getSerializableExtra("USER_INFO", GetUserChatDetailsPojo::class.java)
        // This line does not store the presenter; the field is filled only through setPresenter,
        // and until then bindSignals and onStart do nothing.
        CreateChannelPresenter(this)
        return ComposeView(requireContext()).apply {
            setContent {
                CreateChannelScreen(
                    viewModel = viewModel,
                    channel = channelInfo,
                    currentUser = userInfo,
                    onChannelCreated = ::openAddMember,
                    bindSignals = { presenter?.setClickListeners(it) }
                )
            }
        }
    }

    /**
     * Adds to the bundle the screen supplies rather than building a new one, so whatever
     * onChannelCreated put in it goes along with USER_INFO and channelDetails.
     */
    private fun openAddMember(bundle: Bundle) {
        bundle.putSerializable("USER_INFO", userInfo)
        // AddMember's Done sends the channel's details again with the members (editChannelDetails).
        bundle.putSerializable("channelDetails", channelDetails)
        // Launched in lifecycleScope, so navigation runs on the main thread and is cancelled once
        // the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            findNavController().navigate(R.id.addMemberFragment, bundle)
        }
    }

    override fun setPresenter(presenter: CreateChannelContract.Presenter) {
        this.presenter = presenter
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    /**
     * Sends the form's ChannelDetails (SubmitAction) to the server as "createChannel", or
     * "editChannel" for an existing channel; a private channel goes with its PIN.
     */
    override fun onNextClicked(queryCard: Any) {
        // With no network nothing is sent, and channelDetails keeps its previous value.
        if (!isConnected()) {
            onNetworkError()
            return
        }
        // queryCard must be a ChannelDetails, or the cast throws ClassCastException.
        val details = (queryCard as ChannelDetails).also { channelDetails = it }
        // Only an explicit true makes the channel private; null or false gives public, with
        // isPasscodeRequired false.
        val isPrivate = details.isPasswordRequired == true
        val payload = JSONObject().apply {
            // The same name goes out as both channelName and displayChannelName; missing fields
            // are sent as empty strings, and users as an empty array.
            put("channelName", details.channelName ?: "")
            put("displayChannelName", details.channelName ?: "")
            put("channelDescription", details.channelDescription ?: "")
            put("channelAccess", if (isPrivate) "private" else "public")
            put("isPasscodeRequired", isPrivate)
            put("passcode", details.pinNumber ?: "")
            put("channelType", "B2B")
            put("users", JSONArray())
        }
        if (channelInfo != null) {
            payload.put("channelId", channelInfo?.id)
            // Compares the old access, lower-cased, with the new one: an existing "Private"
            // channel submitted as private gives false, and submitted as public gives true; a null
            // old access always gives true.
            payload.put("isAccessChanged", channelInfo?.channelAccess?.lowercase() != payload.getString("channelAccess"))
            SocketManager.emitData("editChannel", payload)
        } else {
            SocketManager.emitData("createChannel", payload)
        }
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(requireContext(), message, title)
    }

    override fun onNetworkError() {
        UserInterfaceUtil.showInfoDialog(requireContext(), getString(R.string.network_error_body))
    }

    /**
     * Checked at the start of every submit in onNextClicked.
     */
    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this.requireContext())
    }

    /**
     * Passes onStart on to the presenter once one is set.
     */
    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }
}
