/*
 * Shows the purchase history screen. Creating the view inflates the binding and passes this
 * fragment to a new PurchaseHistoryPresenter. The presenter field is set only when setPresenter is
 * called. While loading, the progress bar shows and the list is hidden. showPurchaseHistory
 * installs a new adapter and reveals the content, while showEmptyState hides the headers, list and
 * divider and shows the no-history text.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory

import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper.PurchaseHistoryPojo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentPurchaseHistoryBinding
import com.ixrodor.extensions.getStringByLocale
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper.PurchaseHistoryAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil

class PurchaseHistoryFragment : Fragment(), PurchaseHistoryContract.View {

    private var binding: FragmentPurchaseHistoryBinding? = null
    /**
     * Reading this before setPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PurchaseHistoryContract.Presenter

    override fun setPresenter(presenter: PurchaseHistoryContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPurchaseHistoryBinding.inflate(inflater, container, false)
        // The new presenter is not kept here; this fragment holds it only if setPresenter is
        // called with it.
        PurchaseHistoryPresenter(this)
        return binding!!.root
    }

    override fun isConnected() : Boolean {
        return NetworkUtil.isNetworkConnected(this.requireContext())
    }

    /**
     * Fills the headers and empty-state text with localized strings; safe calls mean nothing
     * happens when the binding is null.
     */
    override fun initialize() {
        with(binding) {
            this?.tvRemarksPurchaseHistory?.text =
                this@PurchaseHistoryFragment.requireContext().getStringByLocale(R.string.remarks)
            this?.tvNoPurchaseHistory?.text =
                this@PurchaseHistoryFragment.requireContext()
                    .getStringByLocale(R.string.noPurchaseHistory)
            this?.tvAmountPurchaseHistory?.text =
                this@PurchaseHistoryFragment.requireContext().getStringByLocale(R.string.amount)
        }
    }

    override fun showLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.progressBarPurchaseHistory, loading)
        // The list's visibility is always the opposite of the progress bar's.
        ViewUtil.toggleView(binding?.rvPurchasePurchaseHistory, !loading)
    }

    override fun showEmptyState() {
        setContentVisible(false)
    }

    override fun showError(title: String?, message: String?) {
        // No error dialog is shown while a progress dialog is on screen.
        if (!UserInterfaceUtil.isProgressDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context = requireContext(),
                message = title,
                title = message
            )
        }
    }

    override fun onRetry() {
        // The snackbar is anchored on the activity's clMain layout; if the fragment has no
        // activity, null is passed as the anchor.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showPurchaseHistory(purchases: List<PurchaseHistoryPojo>) {
        // Each call builds a new adapter, which replaces any list shown before.
        val adapter = PurchaseHistoryAdapter(purchases)

        with(binding!!.rvPurchasePurchaseHistory) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        setContentVisible(true)
    }

    /**
     * The no-history text always takes the opposite visibility of the amount and remarks headers,
     * the list and the divider.
     */
    private fun setContentVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.tvNoPurchaseHistory, !isVisible)
        ViewUtil.toggleView(binding?.tvAmountPurchaseHistory, isVisible)
        ViewUtil.toggleView(binding?.rvPurchasePurchaseHistory, isVisible)
        ViewUtil.toggleView(binding?.tvRemarksPurchaseHistory, isVisible)
        ViewUtil.toggleView(binding?.dividerPurchaseHistory, isVisible)
    }

}
