/*
 * Shows a Compose channel list for a user passed in the fragment arguments, and opens a
 * conversation when a channel is chosen. onCreateView reads the user, builds a
 * BrowseChannelPresenter around this view and starts collecting the user's stored chat rooms. The
 * presenter then drives the view through the contract callbacks: showProgress flags a result and
 * pops back, and hideProgress installs the channel list. The collected chatRooms are later read to
 * decide whether a chosen channel is already joined.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentBrowseChannelBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.local.ChannelEntity
import com.ixrodor.chatroom.local.Converters
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BrowseChannelFragment: Fragment(), BrowseChannelContract.View {
    var binding: FragmentBrowseChannelBinding? = null
    /**
     * MVP Presenter
     */
    @set:JvmName("setPresenterValue")
    var presenter: BrowseChannelContract.Presenter? = null
    /**
     * User Info.
     */
    var userInfo: GetUserChatDetailsPojo? = null
	/**
	 * Null until the first emission from the local chat room flow, and each later emission
	 * replaces it.
	 */
	var chatRooms: ArrayList<GetChatRoomsOfUserPojo>? = null
    /**
     * View Model
     */
    private val viewModel: BrowseChannelViewModel by viewModels()

	/**
	 * Runs on the main dispatcher, so chatRooms is written on the UI thread.
	 */
	private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the query below, because the query uses userInfo's email.
        getUserInfo()

        binding = FragmentBrowseChannelBinding.inflate(inflater, container, false)
        val presenter = BrowseChannelPresenter(this)
        this.presenter = presenter

        presenter.onStop()

        scope.launch {
            // collectLatest keeps only the newest emission. Without a user email, the query runs
            // with an empty string.
            viewModel.getUserChatroomsFromRoom(userInfo?.email ?: "").collectLatest { result ->
                val chatDetails = result.data as ChannelEntity?
                chatRooms = Converters.stringToList(chatDetails?.chatroom)
            }
        }

        return binding!!.root
    }

    /**
     * Flags the "back" result on the back stack entry and navigates back.
     */
    override fun showProgress() {
        // Set before popping, while the previous entry is still the one behind this fragment, so
        // that destination can read "back" when it resumes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("back", true)
        findNavController().popBackStack()
    }

    /**
     * Sets the component presenter.
     *
     * @param presenter MVP presenter.
     */
    override fun setPresenter(presenter: BrowseChannelContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Prompts the user with an error.
     *
     * @param title Error title.
     * @param message Error message.
     */
    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(requireContext(), title, message)
    }

    /**
     * Sets up the Compose channel list and hands its channels to the presenter.
     */
    override fun hideProgress() {
        // Does nothing while binding is null.
        binding?.composeView?.setContent {
            var fetchChannel = BrowseChannelCompose(
                requireContext()
            ) { channel, isBrowse ->
                lifecycleScope.launchWhenStarted {
                    val data = Bundle().apply {
                        putString("CHANNEL_ID", channel.id)
                        putSerializable("CHANNEL_INFO", channel)
                        putSerializable("USER_INFO", userInfo)
                        // Browsing always counts as joined. Otherwise the channel counts as joined
                        // when its id appears in chatRooms. For example, with chatRooms ids ["a",
                        // "b"], a channel with id "b" finds a match.
                        putBoolean(
                            "IS_JOINED",
                            if (isBrowse) true else chatRooms?.find { it.id == channel.id }.isNotNull()
                        )
                    }

                    findNavController().navigate(
                        R.id.action_browseChannelFragment_to_conversationFragment, data
                    )
                }
            }
            // This sits inside the composable content, so it runs again on each recomposition.
            presenter?.setClickListeners(fetchChannel)
        }
    }

    private fun getUserInfo() {
        // Without arguments, userInfo stays null.
        arguments?.let {
            userInfo = getSerializableExtra(
                bundle = it,
                key = "USER_INFO",
                clazz = GetUserChatDetailsPojo::class.java
            )
        }
    }
}
