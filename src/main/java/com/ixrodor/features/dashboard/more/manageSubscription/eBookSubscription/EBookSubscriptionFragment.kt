/*
 * Shows a table of e-book subscriptions with column labels, an empty message and error feedback.
 * When its view is created, the fragment inflates the binding, builds a presenter bound to itself
 * and calls the presenter's onResume, which then drives the loading, list, empty and error
 * callbacks below. The presenter is torn down in onDestroyView, which cancels any pending load.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription

import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper.EBookSubscriptionPojo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentManageSubscriptionsTableBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper.EBookSubscriptionAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil

class EBookSubscriptionFragment: Fragment(), EBookSubscriptionContract.View{
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentManageSubscriptionsTableBinding
    private lateinit var presenter: EBookSubscriptionContract.Presenter
    /**
     * Called from the presenter's init block, so this field already holds the presenter before the
     * constructor call in onCreateView returns.
     */
    override fun setPresenter(presenter: EBookSubscriptionContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentManageSubscriptionsTableBinding.inflate(inflater, container, false)
        presenter = EBookSubscriptionPresenter(this)
        // Loading starts each time the view is created, for example when returning from the back
        // stack, not on the fragment's own onResume.
        presenter.onResume()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the presenter's coroutine scope so a pending request stops along with the view.
        presenter.onDestroy()
    }

    override fun isConnected(): Boolean {
       // The presenter uses this result to choose between starting a request and going straight to
       // onRetry.
       return NetworkUtil.isNetworkConnected(requireContext())
    }

    override fun initialize() {
        // Labels are set in code each time the presenter's onResume calls initialize.
        binding.emptyText.text = getStringForLocale(requireContext(), R.string.nothingToShow)
        binding.subjectText.text = getStringForLocale(requireContext(), R.string.subjectPlanType)
        binding.statusText.text = getStringForLocale(requireContext(), R.string.status)
    }

    // Hides the progress bar and shows the table; the flag itself is not used.
    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(view = binding.loadingBar, toShow = false)
        ViewUtil.toggleView(view = binding.scrollView, toShow = true)
        ViewUtil.toggleView(view = binding.tableLayout, toShow = true)
    }

    override fun showError(title: String?, message: String?) {
        // Skips the dialog while UserInterfaceUtil reports another secondary dialog showing, so
        // repeated errors do not stack dialogs.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
        }
    }

    override fun onRetry() {
        // Shows a snackbar anchored to the host activity's clMain coordinator; the lookup gives
        // null when the fragment has no activity.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showEmptyState() {
        // The empty and list states toggle the same two views in opposite directions.
        ViewUtil.toggleView(binding.rvManageSubscription, false)
        ViewUtil.toggleView(binding.emptyText, true)
    }

    override fun showSubscriptions(list: List<EBookSubscriptionPojo>) {
        ViewUtil.toggleView(binding.emptyText, false)
        ViewUtil.toggleView(binding.rvManageSubscription, true)
        // Each call creates a new layout manager and adapter, replacing any list shown before.
        binding.rvManageSubscription.layoutManager = LinearLayoutManager(requireContext())
        binding.rvManageSubscription.adapter = EBookSubscriptionAdapter(list)
    }
}
