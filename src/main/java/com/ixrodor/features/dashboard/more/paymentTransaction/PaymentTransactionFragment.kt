/*
 * Shows payment transactions and switches between the loading, list and empty layouts when the
 * presenter calls in. onCreateView inflates the binding, builds a PaymentTransactionPresenter for
 * this fragment and calls its onResume straight away. onDestroyView passes teardown on to the
 * presenter's onDestroy. The bottom margin is set through whichever dashboard activity hosts the
 * screen, chosen by whether a student profile is ready. All view access goes through the nullable
 * binding, so calls made before onCreateView do nothing.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction

import com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos.PaymentTransactionItemPojo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentPaymentTransactionBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.more.paymentTransaction.helper.PaymentTransactionAdapter
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class PaymentTransactionFragment : Fragment(), PaymentTransactionContract.View {
    /**
     * Renamed because the property's generated setter would have the same JVM signature as
     * setPresenter from the View interface.
     */
    @set:JvmName("setPresenterValue")
    var presenter: PaymentTransactionContract.Presenter? = null
    var binding: FragmentPaymentTransactionBinding? = null

    // Forwards to whichever dashboard activity hosts this screen
    fun setNavigationVisibility(isVisible: Boolean) {
        // Assumes the host matches the profile: DashboardActivity when a student profile is ready,
        // otherwise TeacherDashboardActivity.
        if (UserUtil.isStudentProfileReady) {
            (activity as DashboardActivity).updateBottomMargin(isVisible)
        } else {
            (activity as TeacherDashboardActivity).adjustBottomMargin(isVisible)
        }
    }

    /**
     * Registers the back button's click signal under the key "back"; the signal is built from a
     * null view if the binding is not set yet.
     */
    override fun setClickListeners() = object : HashMap<String, Signal<*>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding?.ivPaymentTransactionBack))
        }
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(context)

    /**
     * Hides the empty message and shows the contact-support text with the list; each call installs
     * a fresh layout manager and adapter.
     */
    override fun showPaymentTransactions(list: ArrayList<PaymentTransactionItemPojo>) {
        ViewUtil.toggleView(binding?.tvPaymentTransactionEmpty, false)
        ViewUtil.toggleView(binding?.tvContactSupport, true)
        ViewUtil.toggleView(binding?.rvPaymentTransaction, true)
        binding?.rvPaymentTransaction?.layoutManager = LinearLayoutManager(context)
        binding?.rvPaymentTransaction?.adapter = context?.let {
            PaymentTransactionAdapter(
                it,
                list
            )
        }
    }

    /**
     * Content and progress bar are toggled in opposite directions, so only one is visible at a
     * time.
     */
    override fun showLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.clPaymentTransaction, !isLoading)
        ViewUtil.toggleView(binding?.progressBar, isLoading)
    }

    override fun setPresenter(presenter: PaymentTransactionContract.Presenter) {
        this.presenter = presenter
    }

    override fun initialize() {
        binding?.tvPaymentTransactionTitle?.text =
            context.getStringForLocale(R.string.paymentTransactionStatus)
        binding?.tvPaymentTransactionEmpty?.text =
            context.getStringForLocale(R.string.nothingToShowPaymentTransaction)
        binding?.tvContactSupport?.text =
            context.getStringForLocale(R.string.paymentContactSupport)
    }

    /**
     * The anchor is the host activity's clMain CoordinatorLayout, taken as nullable.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context, activity?.findViewById<View>(
                R.id.clMain
            ) as CoordinatorLayout?
        )
    }

    override fun showError(title: String?, message: String?) {
        // Skips the dialog while another secondary dialog is showing, so error dialogs never
        // stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context,
                title,
                message
            )
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentTransactionBinding.bind(
            inflater.inflate(
                R.layout.fragment_payment_transaction,
                container, false
            )
        )
        val presenter = PaymentTransactionPresenter(this)
        this.presenter = presenter
        // Runs once for each view creation, not on every return of the fragment to the foreground.
        presenter.onResume()
        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        // Paired with onPause, so the margin change holds only while this screen is in the
        // foreground.
        setNavigationVisibility(true)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        setNavigationVisibility(false)
    }

    /**
     * Reverses showPaymentTransactions: the list and contact-support text are hidden and only the
     * empty message is shown.
     */
    override fun showEmptyState() {
        ViewUtil.toggleView(binding?.tvContactSupport, false)
        ViewUtil.toggleView(binding?.rvPaymentTransaction, false)
        ViewUtil.toggleView(binding?.tvPaymentTransactionEmpty, true)
    }
}
