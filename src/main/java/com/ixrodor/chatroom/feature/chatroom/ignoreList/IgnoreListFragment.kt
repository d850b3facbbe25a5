/*
 * Hosts the ignore-list screen: it inflates its view binding, creates an IgnoreListPresenter with
 * itself as the view, and turns the presenter's callbacks into UI actions. Connectivity is checked
 * through NetworkUtil, and failures appear either as a network error on contentLayout or as an
 * info dialog. A blocked-list result shows a toast naming the user. showProgress marks the
 * previous back-stack entry and leaves the screen, while hideProgress puts the Compose content
 * into cvIgnoreList and passes its state to the presenter.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentIgnoreListBinding
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListPojo
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListResponsePojo
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.fillPlaceholders

class IgnoreListFragment : Fragment(), IgnoreListContract.View {

    /**
     * Set in onCreateView; other methods reach it with safe calls, so they do nothing if it is
     * null.
     */
    private var binding: FragmentIgnoreListBinding? = null
    /**
     * Can be set by setPresenter, but onCreateView always overwrites it with a new presenter.
     */
    private var presenter: IgnoreListContract.Presenter? = null

    private val viewModel: IgnoreListViewModel by viewModels()

    override fun setPresenter(presenter: IgnoreListContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIgnoreListBinding.inflate(inflater, container, false)
        // Kept in the field so that onDestroyView and hideProgress can reach the presenter later.
        val presenter = IgnoreListPresenter(this)
        this.presenter = presenter
        presenter.onStop()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skipped when no presenter was ever assigned.
        presenter?.onDestroyView()
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkConnected(requireContext())
    }

    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(requireContext(), binding?.contentLayout)
    }

    override fun showFriendUpdate(userChatDetail: FriendListPojo) {}

    override fun showBlockedList(friendListBodyPojo: FriendListResponsePojo) {
        // A null or empty nickname falls back to username; if username is also null, toString
        // yields the text "null".
        val nickNameOrUsername = if (!friendListBodyPojo.nickname.isNullOrEmpty()) {
            friendListBodyPojo.nickname
        } else {
            friendListBodyPojo.username
        }.toString()
        // The chosen name fills the string's placeholders as the only list item.
        UserInterfaceUtil.showToast(requireContext(), requireContext().getStringX(R.string.removedFromIgnoreList, null)
            .fillPlaceholders(listOf(nickNameOrUsername)), true)
    }

    override fun showError(error: String, description: String) {
        UserInterfaceUtil.showInfoDialog(requireContext(), error, description)
    }

    override fun showProgress() {
        // Tell the previous screen that it was returned to from here
        findNavController().previousBackStackEntry?.savedStateHandle?.set("back", true)
        findNavController().popBackStack()
    }

    override fun hideProgress() {
        binding?.apply {
            cvIgnoreList?.let {
                it.setContent {
                    // Runs inside the composable, so bindSignals is called again on every
                    // recomposition with the current state.
                    val ignoreListState = ignoreListCompose()
                    presenter?.bindSignals(ignoreListState)
                }
            }
        }
    }
}
