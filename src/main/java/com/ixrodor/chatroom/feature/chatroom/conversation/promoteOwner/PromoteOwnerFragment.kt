/*
 * Shows a Compose list of channel members other than the current user, lets the user pick the new
 * owner, and then leaves through navigation. onCreateView inflates the binding and creates the
 * presenter. It then calls the presenter's onStop, which reads the arguments, starts the member
 * load and calls setupViews. Loaded members are written into ChannelMemberViewModel LiveData, and
 * the composable reads filteredMembersLiveData back from it. Back and promote taps reach the
 * presenter through Signal objects that the composable builds and hands over with
 * setClickListeners.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.databinding.FragmentPromoteOwnerBinding
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.ChannelMemberViewModel
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.FindOnlineUsersPojo
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import kotlinx.coroutines.launch

class PromoteOwnerFragment : Fragment(), PromoteOwnerContract.View {
    private var binding: FragmentPromoteOwnerBinding? = null
    private var presenter: PromoteOwnerContract.Presenter? = null


    /**
     * Scoped to this fragment by viewModels(), so the loaded members and the search text outlast
     * configuration changes of this screen.
     */
    private val viewModel: ChannelMemberViewModel by viewModels()

    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(
            requireContext(),
            binding?.contentLayout
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    /**
     * Puts the same result into both LiveData holders. Setting value needs the main thread, which
     * holds because the presenter's scope runs on Dispatchers.Main.
     */
    override fun showOnlineUsers(allUsers: FindOnlineUsersPojo) {
        viewModel.membersLiveData.value = allUsers
        viewModel.membersResultLiveData.value = allUsers
    }

    /**
     * The block runs once the fragment reaches RESUMED. It pops back to R.id.cFragment and keeps
     * that destination, since inclusive is false.
     */
    override fun onPromoteAndLeaveClicked() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().popBackStack(
                    R.id.cFragment, false
                )
            }

        }
    }

    override fun setPresenter(presenter: PromoteOwnerContract.Presenter) {
        this.presenter = presenter
    }

    override fun showError(title: String, info: String) {
        UserInterfaceUtil.showInfoDialog(requireContext(), title, info)
    }

    fun getBundle(): Bundle? {
        return arguments
    }

    override fun closeScreen() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromoteOwnerBinding.inflate(inflater, container, false)
        // The presenter's init calls setPresenter(this), so the field is assigned twice with the
        // same object.
        presenter = PromoteOwnerPresenter(this)
        // Called only after binding is set, because onStop ends by calling setupViews, which
        // writes into binding's ComposeView.
        presenter?.onStop()
        return binding!!.root
    }

    /**
     * Everything below runs in the composable body. Each recomposition rebuilds the member list,
     * creates new Signal objects and registers them with the presenter again.
     */
    override fun setupViews() {
        binding?.cvPromoteOwner?.setContent {
            val allMembers = viewModel.filteredMembersLiveData.observeAsState(null)
            val searchQuery by viewModel.searchText.observeAsState("")

            var selectedUser = remember { mutableStateListOf<OnlineUser>() }
            // Passed to PromoteUserList. Its size decides whether the set-owner button below does
            // anything.
            val selectedIds = remember { mutableStateListOf<String>() }

            var isLeastOneItemSelected = remember {
                mutableStateOf(false)
            }
            // This holds the user details object, not an id. If it is null, each member's userId
            // is compared with null, so only members whose userId is null are dropped.
            val currentUserId = presenter?.getUserChatDetails()

            // Online members are added first and offline members after them.
            val userList = arrayListOf<OnlineUser>()
            // The channel details object, passed unchanged to UpdateRoleAction.
            val chatroomId = presenter?.getChatRoomsOfUser()

            // The current user is never offered as the new owner
            allMembers.value?.onlineUsers?.forEach {
                // Null entries in the list are skipped.
                it?.let {
                    if (it.userId != currentUserId?.userId) {
                        userList.add(it)
                    }
                }
            }

            allMembers.value?.offlineUsers?.forEach {
                it?.let {
                    if (it.userId != currentUserId?.userId) {
                        userList.add(it)
                    }
                }
            }
            // These keys must match the ones the presenter's setClickListeners looks up, or the
            // taps reach no slot.
            val onDrawerClickStream = Signal<Any>()
            val onPromoteOwnerAndLeaveClickStream = Signal<Any>()
            val signalMap = HashMap<String, Any?>()
            signalMap["back"] = onDrawerClickStream
            signalMap["promoteOwnerAndLeave"] = onPromoteOwnerAndLeaveClickStream

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Back taps emit on onDrawerClickStream, which the presenter maps to closeScreen.
                NavBarCompose(
                    primaryText = stringResource(R.string.select_channel_owner),
                    onBackClick = {
                        onDrawerClickStream.emit(Unit)
                    },
                    onActionClick = {},
                )
                Column(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.padding205))
                ) {
                    MstText(
                        text = stringResource(R.string.onlyOneUserCanBeSetAsChannelOwner),
                        textColor = R.color.grayDarkAlt,
                        textType = TextType.BASE_TEXT_REGULAR
                    )


                    // Typing passes the text to viewModel.setQuery, and the field shows searchText
                    // as it is observed.
                    MSTSearchBar(
                        searchBarValue = searchQuery,
                        onValueChange = {
                            viewModel.setQuery(it)
                        },
                        label = stringResource(R.string.searchForMembers),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.padding2))
                    )

                    // Before the load finishes, allMembers is null and the list is empty. The
                    // user_not_found text therefore shows until members arrive.
                    if (userList.size > 0) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            // PromoteUserList returns a value that is invoked with this
                            // LazyColumn's scope to add the rows.
                            PromoteUserList(userList, isLeastOneItemSelected, selectedIds)(this)
                        }
                    } else {
                        MstText(
                            text = stringResource(R.string.user_not_found),
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth()
                                .weight(1f),
                            textAlign = TextAlign.Center
                        )
                    }



                    // With no selected ids, the button keeps its label but its onClick does
                    // nothing.
                    if (selectedIds.size > 0) {
                        MstButton(
                            text = stringResource(R.string.setOwnerAndLeave),
                            onClick = {
                                UpdateRoleAction(chatroomId, selectedIds, onPromoteOwnerAndLeaveClickStream)()

                            }
                        )
                    } else {
                        MstButton(
                            text = stringResource(R.string.setOwnerAndLeave),
                            onClick = {}
                        )
                    }
                }
            }
            // Runs during composition, so the slots are attached again on every recomposition.
            presenter?.setClickListeners(signalMap)





        }
    }


    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
    }
}
