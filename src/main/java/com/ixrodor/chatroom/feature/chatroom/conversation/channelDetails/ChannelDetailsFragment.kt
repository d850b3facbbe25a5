/*
 * Hosts the channel details screen: on view creation it builds a presenter that fills the view
 * model with the channel name and creation date from the arguments, then sets the Compose content.
 * The screen returns a map of signals, and the presenter wires them to navigation, either back to
 * the previous entry with a flag or on to the chatroom screen.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentChannelDetailsBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.nepal.R

class ChannelDetailsFragment : Fragment(), ChannelDetailsContract.View {
    private var presenter: ChannelDetailsContract.Presenter? = null
    private val viewModel: ChannelDetailsViewModel by viewModels()
    private var channelInfo: GetChatRoomsOfUserPojo? = null
    private var _binding: FragmentChannelDetailsBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentChannelDetailsBinding.inflate(inflater, container, false)
        // Constructing the presenter registers it on this fragment through setPresenter, so the
        // next assignment sets the same object again.
        val presenter = ChannelDetailsPresenter(this)
        this.presenter = presenter
        // Must run after the binding is inflated, since it ends in createComposeView, which sets
        // content on the binding's compose view.
        presenter.onStop()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createComposeView() {
        arguments?.let {
            channelInfo = it.getSerializableExtra(
                "CHANNEL_INFO",
                GetChatRoomsOfUserPojo::class.java
            )
        }

        // A null binding skips setting the content entirely.
        _binding?.cvChatroom?.apply {
            setContent {
                val signals = channelDetailsScreen(
                    viewModel = viewModel,
                    channelInfo = channelInfo
                )
                // The screen returns the signals map on each composition and it is handed to the
                // presenter to wire up the slots.
                presenter?.setClickListeners(
                    signals
                )
            }
        }
    }

    override fun setPresenter(inPresenter: ChannelDetailsContract.Presenter) {
        presenter = inPresenter
    }

    override fun showLoader() {
        // Lets the previous screen know that the user came back from here
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("back", true)
        findNavController().navigateUp()
    }

    override fun showToast(name: String) {
        // Only stores the channel name in the view model; nothing is shown as a toast.
        viewModel.name.value = name
    }

    override fun showError(createdDate: String) {
        viewModel.createdDate.value = createdDate
    }

    override fun showError(title: String, message: String) {
        UserInterfaceUtil.showInfoDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun navigateBack() {
        // Uses the action to the chatroom screen with no arguments, options or extras.
        findNavController().navigate(
            R.id.action_channelDetailsFragment_to_chatroomFragment,
            null,
            null,
            null
        )
    }
}
