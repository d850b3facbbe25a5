/*
 * Shows a searchable, paged list of users and starts a private chat with the user who is tapped.
 * onCreateView builds a DirectMessagePresenter, and that presenter's onStop calls back into
 * createComposeView to set the Compose content. The back signal built there is handed to the
 * presenter, which routes it to showProgress. Tapping a user sends a startPrivateChat socket event
 * and registers a listener for the reply, and navigateToConversation later moves to the
 * conversation screen. The isStartingPrivateChat and hasNavigated flags are shared by the tap
 * handler, navigateToConversation and onDestroyView.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import com.ixrodor.utils.NetworkUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.databinding.FragmentBrowseChannelBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.BuddyList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.nepal.R
import org.json.JSONObject
import unnamed.DirectMessageViewModel

class DirectMessageFragment : Fragment(), DirectMessageContract.View {

    /**
     * Set only between onCreateView and onDestroyView, where it is cleared. The !! in onCreateView
     * relies on the inflate just before it.
     */
    private var binding: FragmentBrowseChannelBinding? = null
    /**
     * The JVM setter is renamed because the generated setPresenter would have the same JVM
     * signature as the setPresenter override below.
     */
    @set:JvmName("setPresenterValue")
    var presenter: DirectMessageContract.Presenter? = null
    /**
     * True from a tap until navigateToConversation runs, so further taps send no second
     * startPrivateChat request.
     */
    private var isStartingPrivateChat: Boolean = false
    /**
     * Set once navigation to the conversation happens. It keeps navigation from repeating and
     * makes onDestroyView pop this screen as well.
     */
    var hasNavigated = false
    var friendList: BuddyList? = null
    var ignoreList: BuddyList? = null

    override fun isConnected(): Boolean = NetworkUtil.isConnected(context)

    override fun setPresenter(presenter: DirectMessageContract.Presenter) {
        this.presenter = presenter
    }

    override fun showError(title: String, message: String) {
        UserInterfaceUtil.currentDialog
        // requireContext throws if the fragment is not attached when the error arrives.
        UserInterfaceUtil.showInfoDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun showProgress() {
        // Serves as the back action: it stores back = true on the previous back stack entry, so
        // that screen can read it from its SavedStateHandle, and then pops this one.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("back", true)
        findNavController().popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both lists stay null when no arguments were passed.
        arguments?.apply {
            val userModel = this.getSerializableExtra<GetUserChatDetailsPojo>("USER_INFO")
            friendList = this.getSerializableExtra("FRIEND_LIST")
            ignoreList = this.getSerializableExtra("IGNORE_LIST")
        }

        binding = FragmentBrowseChannelBinding.inflate(inflater, container)

        // The presenter's init already registers itself through setPresenter. Its onStop calls
        // createComposeView, so the Compose content is set here, after the binding exists and
        // before the root is returned.
        val directMessagePresenter = DirectMessagePresenter(this)
        presenter = directMessagePresenter
        directMessagePresenter.onStop()

        return binding!!.root
    }

    override fun createComposeView() {
        binding?.composeView?.setContent {
            // Tap handler for a user row. It sends the user's id as participant and waits for
            // startedPrivateChatForCreator, whose listener gets this fragment, the tapped user and
            // the USER_INFO argument.
            val map = { userItem: BrowseUserData ->
                if (!isStartingPrivateChat) {
                    val userModel = arguments?.getSerializableExtra<GetUserChatDetailsPojo>("USER_INFO")
                    val clientToUserBuddy = JSONObject().apply {
                        put("participant", userItem.userId)
                    }
                    isStartingPrivateChat = true
                    SocketManager.emitData("startPrivateChat", clientToUserBuddy)
                    SocketManager.addEventListener(
                        "startedPrivateChatForCreator",
                        ConversationNavigationListener(this, userItem, userModel)
                    )
                }
            }

            val viewModel = viewModel<DirectMessageViewModel>()

            val query = viewModel.query.collectAsState()
            val userPagingItems = viewModel.users.collectAsLazyPagingItems()

            // The presenter's setClickListeners gives a slot only to back. The add and remove
            // signals are put in the map but have nothing connected to them.
            val signals = hashMapOf<String, Signal<Any>>()
            val onBackAction = Signal<Any>()
            val onAddSearchPeople = Signal<Any>()
            val onRemoveSearchPeople = Signal<Any>()

            signals["back"] = onBackAction
            signals["add"] = onAddSearchPeople
            signals["remove"] = onRemoveSearchPeople

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavBarCompose(
                    primaryText = stringResource(id = R.string.directMessage),
                    onBackClick = { onBackAction.emit(it) }
                )
                MSTSearchBar(
                    searchBarValue = query.value,
                    onValueChange = { viewModel.searchUser(it) },
                    label = stringResource(id = R.string.searchUsers),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
                // A query with no items shows the empty state only after a finished refresh, once
                // append reached the end; while loading, neither it nor the list is drawn. An empty
                // query always shows the list.
                if (query.value.isNotEmpty() && userPagingItems.itemCount == 0) {
                    if (userPagingItems.loadState.refresh is LoadState.NotLoading
                        && userPagingItems.loadState.append.endOfPaginationReached
                    ) {
                        EmptyState(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(top = dimensionResource(R.dimen.padding405)),
                            iconRes = R.drawable.ic_no_search_results,
                            textRes = R.string.noResults
                        )
                    }
                } else
                    UserPaginationScreen(
                        channelFlow = userPagingItems,
                        onUserClick = { map(it) },
                    )
            }

            // Hands the signals to the presenter, which connects back to showProgress.
            presenter?.setClickListeners(signals)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After a move to the conversation, the Compose view is hidden and the back stack is
        // popped once more while this view is destroyed.
        if(hasNavigated) {
            binding?.composeView?.visibility = View.GONE
            findNavController().popBackStack()
        }
        binding = null
    }

    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(context, binding?.rootView)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * repeatOnLifecycle runs the block each time the fragment reaches STARTED and suspends until
     * it is destroyed. Navigation therefore waits for a started fragment, and the hasNavigated
     * check stops later runs from navigating again. Clearing isStartingPrivateChat lets taps send
     * requests again.
     */
    suspend fun navigateToConversation(args: Bundle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (!hasNavigated) {
                isStartingPrivateChat = false
                hasNavigated = true

                findNavController().navigate(
                    R.id.action_directMessageFragment_to_conversationFragment,
                    args,
                    null,
                    null
                )
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
