/*
 * Shows subscriptions as a table with headers, an empty-state text and a RecyclerView.
 * onCreateView inflates the binding, then builds a presenter that registers itself through
 * setPresenter and starts loading at once. The presenter reports the outcome through the view
 * methods in this class. The binding must exist before the presenter is built, since the
 * presenter's first call writes the header texts.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentManageSubscriptionsTableBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription.helper.IvySubscriptionAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil

class IvySubscriptionFragment : Fragment(), IvySubscriptionContract.View {

    private lateinit var presenter: IvySubscriptionContract.Presenter
    /**
     * Set in onCreateView; all view methods read it.
     */
    lateinit var binding: FragmentManageSubscriptionsTableBinding

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this.requireContext())
    }

    override fun setHeaders() {
        binding.emptyText.text = requireContext().getStringForLocale(R.string.nothingToShow, null)
        binding.subjectText.text = requireContext().getStringForLocale(R.string.subjectPlanType, null)
        binding.statusText.text = requireContext().getStringForLocale(R.string.status, null)
    }

    /**
     * Called by the presenter when offline, before any request is made; shows the network-error
     * snackbar in the activity's clMain coordinator layout.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showEmptyState() {
        ViewUtil.toggle(binding.rvManageSubscription, false)
        ViewUtil.toggle(binding.emptyText, true)
    }

    override fun showLoading(isLoading: Boolean) {
        ViewUtil.toggle(binding.loadingBar, false)
        ViewUtil.toggle(binding.scrollView, true)
        ViewUtil.toggle(binding.tableLayout, true)
    }

    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageSubscriptionsTableBinding.inflate(inflater, container)

        // apply calls onResume right away, so the fetch starts during view creation; init has
        // already stored this same presenter through setPresenter.
        presenter = IvySubscriptionPresenter(this).apply {
            onResume()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Stops the presenter's coroutine so that a late result cannot touch the binding of a
        // destroyed view.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun setPresenter(presenter: IvySubscriptionContract.Presenter) {
        this.presenter = presenter
    }

    override fun showSubscriptions(list: List<*>?) {
        ViewUtil.toggle(binding.emptyText, false)
        ViewUtil.toggle(binding.rvManageSubscription, true)
        binding.rvManageSubscription.layoutManager = LinearLayoutManager(requireContext())
        // A null list gives an empty adapter, and null entries are dropped; the layout manager is
        // replaced on each call.
        binding.rvManageSubscription.adapter = IvySubscriptionAdapter(list.orEmpty().filterNotNull())
    }
}
