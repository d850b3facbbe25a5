/*
 * Shows a parent's linked child accounts and acts as the passive view for its presenter.
 * onCreateView inflates the binding, then builds and starts a presenter that calls back into this
 * fragment to fill the list, toggle the empty state, open dialogs and navigate. Each dialog or
 * adapter method returns a Signal that the presenter can listen on for the user's choice. The
 * binding exists only between onCreateView and onDestroyView, so view calls outside that window
 * find null views.
 */
package com.ixrodor.features.dashboard.more.linkChildAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentLinkChildAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.linkChildAccount.helper.LinkedChildrenAdapter
import com.ixrodor.features.dashboard.more.linkChildAccount.helper.RemoveChildAccountDialog
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.parentDashboard.activity.ParentActivityViewModel
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildDialog
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.LinkChildSuccessDialog
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class LinkChildAccountFragment : Fragment(), LinkChildAccountContract.View {
    /**
     * Assigned in onCreateView before start runs; setPresenter can replace it later.
     */
    private lateinit var presenter: LinkChildAccountContract.Presenter
    /**
     * Nullable so that onDestroyView can drop the view tree; the safe calls below become no-ops
     * while it is null.
     */
    private var binding: FragmentLinkChildAccountBinding? = null
    /**
     * Taken from the activity, so clearActivityViewModel clears the instance the activity shares.
     */
    private val activityViewModel: ParentActivityViewModel by activityViewModels()

    /**
     * Each of these three dialogs is set only by its show method, so its dismiss or progress
     * method throws if it runs before that show call.
     */
    private lateinit var linkChildDialog: SelectAddChildDialog
    private lateinit var removeDialog: RemoveChildAccountDialog
    private lateinit var linkChildSuccessDialog: LinkChildSuccessDialog

    /**
     * Fills the title, button, empty-state and header texts from locale-aware string resources.
     */
    override fun initialize() {
        binding?.tvLinkChildTitle?.text =
            requireContext().getStringForLocale(R.string.linkChildAccount, null)
        binding?.btnAddAccount?.text =
            requireContext().getStringForLocale(R.string.addAChildAccount, null)
        binding?.tvNoBrideFen?.text =
            requireContext().getStringForLocale(R.string.noChildLinked, null)
        binding?.tvLinkedAccount?.text =
            requireContext().getStringForLocale(R.string.linkedAccounts, null)
    }

    /**
     * Map keys name the view behind each click signal; views are read from binding, so the call
     * must follow inflation.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return hashMapOf(Pair("back", ViewUtil.createClickSignal(binding?.ivLinkChildBack)),
            Pair("addChild", ViewUtil.createClickSignal(binding?.btnAddAccount)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate before the presenter starts, since view calls made during start read binding;
        // setupLinkedAccounts would throw on a null binding.
        binding = FragmentLinkChildAccountBinding.inflate(inflater, container, false)
        // The presenter's start runs here, once per view creation, not on the fragment's
        // onResume.
        LinkChildAccountPresenter(this).also {
            presenter = it
        }.start()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView starts a new presenter; this one's pending loads would reach
        // setupLinkedAccounts without a binding.
        presenter.onDestroy()
        binding = null
    }

    /**
     * The presenter is notified again here, after the call already made in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Each call replaces the stored dialog, so dismissAddChildDialog closes the most recent one.
     */
    override fun showAddChildDialog(): Signal<*> {
        linkChildDialog = SelectAddChildDialog()
        linkChildDialog.show(parentFragmentManager, "DIALOG")

        return linkChildDialog.linkAccountComponent.getSignal()
    }

    /**
     * Anchors the snackbar to the host activity's clMain coordinator layout.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showLinkSuccessDialog(linkChildSuccessPojo: LinkChildSuccessPojo): Signal<*> {
        linkChildSuccessDialog = LinkChildSuccessDialog(linkChildSuccessPojo)
        linkChildSuccessDialog.show(parentFragmentManager, "DIALOG")

        return linkChildSuccessDialog.dismissSignal
    }

    /**
     * The title is inserted into the xRemoved format string; the subtitle is shown unchanged.
     */
    override fun showSuccess(title: String?, subtitle: String?) {
        UserInterfaceUtil.showSuccessDialog(
            requireContext(),
            requireContext().getStringWithArgs(R.string.xRemoved, *arrayOf(title)),
            subtitle
        )
    }

    override fun setPresenter(presenter: LinkChildAccountContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Skipped while UserInterfaceUtil reports a secondary dialog showing, so errors do not stack
     * on it.
     */
    override fun showError(title: String?, subtitle: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                requireContext(),
                title,
                subtitle
            )
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun clearActivityViewModel() {
        activityViewModel.clear()
    }

    override fun showRemoveChildDialog(child: ChildDetailPojo): Signal<*> {
        removeDialog = RemoveChildAccountDialog(child)
        removeDialog.show(parentFragmentManager, "DIALOG")
        // Keeps back presses and outside taps from closing the dialog.
        removeDialog.isCancelable = false

        return removeDialog.removeSignal
    }

    /**
     * A null list is shown as an empty one. The non-null assertion throws if called after
     * onDestroyView.
     */
    override fun setupLinkedAccounts(list: List<ChildDetailPojo>?): Signal<ChildDetailPojo> {
        binding!!.rvLinkedAccounts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val linkedChildrenAdapter = LinkedChildrenAdapter(list.orEmpty())
            adapter = linkedChildrenAdapter
            return linkedChildrenAdapter.selectionSignal
        }
    }

    /**
     * Stores the value under the "CHILD" key, overwriting any earlier entry; null is passed
     * through unchanged.
     */
    override fun saveSelectedChild(child: String?) {
        PreferenceUtil.putString(requireContext(), "CHILD", child)
    }

    /**
     * The empty-state pair and the list pair are toggled opposite, so only one group shows.
     */
    override fun setEmptyStateVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.ivNoBrideFen, visible)
        ViewUtil.toggleView(binding?.tvNoBrideFen, visible)
        ViewUtil.toggleView(binding?.tvLinkedAccount, !visible)
        ViewUtil.toggleView(binding?.rvLinkedAccounts, !visible)
    }

    /**
     * The cast requires a ParentDashboardActivity host; any other host, or a detached fragment,
     * makes it throw.
     */
    override fun restoreNavigationMenu() {
        (activity as ParentDashboardActivity).also {
            // The menu is captured before removal; later indices refer to the items left
            // afterwards.
            val bottomMenu = it.binding?.bottomNavBar?.menu
            it.binding?.bottomNavBar?.menu?.removeItem(R.id.linkChildFragment)
            it.updateMenuItems()
            // Reveals items 0 to 2, so the menu needs at least three items after the removal.
            repeat(3) { index -> bottomMenu?.getItem(index)?.isVisible = true }
        }
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Requires an earlier showAddChildDialog call.
     */
    override fun dismissAddChildDialog() {
        linkChildDialog.dismiss()
    }

    override fun dismissRemoveDialog() {
        removeDialog.dismiss()
    }

    /**
     * Shows the progress bar and hides the remove button while true, and the reverse while false;
     * needs a shown remove dialog.
     */
    override fun setRemoveDialogProgress(inProgress: Boolean) {
        ViewUtil.toggleView(removeDialog.binding.progressBar, inProgress)
        ViewUtil.toggleView(removeDialog.binding.btnRemoveChild, !inProgress)
    }

    /**
     * Passes false to the host activity's resetNavigation, so it also needs a
     * ParentDashboardActivity host.
     */
    override fun hideBottomBar() {
        (activity as ParentDashboardActivity).resetNavigation(false)
    }
}
