/*
 * Renders the credit history screen. onCreateView binds the layout and then builds a presenter,
 * which registers itself through setPresenter and starts loading at once; the presenter then
 * drives the loading, empty-state, error and list methods here.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentCreditHistoryBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryAdapter
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class CreditHistoryFragment : Fragment(), CreditHistoryContract.View {
    private var presenter: CreditHistoryContract.Presenter? = null
    /**
     * Null until onCreateView binds the layout; the ?. calls elsewhere do nothing before that,
     * while showCredits asserts it is set.
     */
    var binding: FragmentCreditHistoryBinding? = null
    /**
     * Receives every list passed to publishCredits, so other code can react to fetched credits.
     */
    val creditSignal = Signal<List<CreditHistoryPojo>>()

    override fun initialize() {
        binding?.e?.text = requireContext().getStringForLocale(R.string.remarks, null)
        binding?.v?.text = requireContext().getStringForLocale(R.string.tutorCredit, null)
    }

    override fun setPresenter(presenter: CreditHistoryContract.Presenter) {
        this.presenter = presenter
    }

    override fun showLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.b, isLoading)
        ViewUtil.toggleView(binding?.c, !isLoading)
    }

    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
        }
    }

    /**
     * Takes whether the response is empty: an empty list gives true, so c, e and v get false and d
     * gets true; a non-empty list flips all four.
     */
    override fun showEmptyState(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.c, !isLoading)
        ViewUtil.toggleView(binding?.e, !isLoading)
        ViewUtil.toggleView(binding?.v, !isLoading)
        ViewUtil.toggleView(binding?.d, isLoading)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkConnected(requireContext())
    }

    override fun onRetry() {
        //This gets shown when there's a network error
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_credit_history, parent, false)
        binding = FragmentCreditHistoryBinding.bind(root)

        // Its init registers the presenter and runs the first load, which reads binding in
        // initialize and showLoading, so binding must be assigned first.
        CreditHistoryPresenter(this)

        return binding!!.root
    }

    override fun publishCredits(model: List<CreditHistoryPojo>) {
        creditSignal.emit(model)
    }

    /**
     * Installs a fresh layout manager and a new adapter over a mutable copy of the list on every
     * call.
     */
    override fun showCredits(model: List<CreditHistoryPojo>) {
        binding!!.c.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CreditHistoryAdapter(model.toMutableList())
        }
    }
}
