/*
 * Shows the screen after a package purchase succeeds, as the view side of the buy-package-success
 * contract. onCreateView inflates the binding, builds a presenter around this fragment and starts
 * it with onResume, and onDestroyView stops it. The other methods fill the screen from a
 * BuyPackageSuccessPojo, switch the loading and main layouts, and route back through the
 * navigation graph. Most methods share the context stored in onAttach and the binding stored in
 * onCreateView.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.success

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodor.databinding.FragmentBuyPackageSuccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.BuyPackageSuccessPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.PackageReceivedAdapter
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal

class BuyPackageSuccessFragment :
    Fragment(),
    BuyPackageSuccessContract.View {

    /**
     * Set in onAttach, which runs before onCreateView, and read by isConnected, onRetry and the
     * list's layout manager.
     */
    lateinit var mContext: Context
    private lateinit var presenter: BuyPackageSuccessContract.Presenter
    lateinit var binding: FragmentBuyPackageSuccessBinding
    private var subscription: SubjectPackageSubscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = FragmentBuyPackageSuccessBinding.inflate(
            inflater, container, false
        )

        // Assigned before the presenter is built, so any view method reached from its onResume
        // finds the binding ready.
        binding = fragmentBinding

        presenter = BuyPackageSuccessPresenter(this)
        presenter.onResume()

        return fragmentBinding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun setPresenter(presenter: BuyPackageSuccessContract.Presenter) {
        this.presenter = presenter
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Each signal is identified by its key, so code reading this map must use these exact
        // strings.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("goBack", ViewUtil.createClickSignal(binding.ivPackageBuySuccessBack))
                put("okay", ViewUtil.createClickSignal(binding.btnPackageBuySuccessOkay))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(mContext)
    }

    override fun initialize() {
        with(binding) {
            // Default texts take no format arguments; showPackageDetails replaces the description
            // with one that includes the package name.
            tvPackageBuySuccessTitle.text = requireContext().getStringForLocale(R.string.purchaseSuccessful, null)
            tvPurchaseBuySuccessDescription.text = requireContext().getStringForLocale(R.string.purchaseSuccessMessage, null)
            tvYouHaveReceived.text = requireContext().getStringForLocale(R.string.youHaveReceived, null)
            btnPackageBuySuccessOkay.text = requireContext().getStringForLocale(R.string.okay_, null)
        }
    }

    override fun readArguments() {
        subscription =
            arguments?.getSerializableCompat(
                "SUBJECT_PACKAGE_SUBSCRIPTION",
                SubjectPackageSubscription::class.java
            )

        // The load starts only when isNotEmpty passes; otherwise nothing is requested.
        if (subscription.isNotEmpty()) {
            presenter.loadSubscription(subscription!!)
        }
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            mContext,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun navigateToPaymentTransaction() {
        // Popping first makes the subject destination current, and the Navigation library looks up
        // an action id from the current destination.
        popToSubject()

        findNavController().navigate(R.id.action_subject_to_paymentTransaction)
    }

    override fun showPackageDetails(buyPackageSuccessPojo: BuyPackageSuccessPojo) {
        binding.tvPurchaseBuySuccessDescription.text = requireContext().getStringWithArgs(R.string.purchaseSuccessMessage, buyPackageSuccessPojo.packageName)
        binding.rvBuyPackageSuccess.apply {
            // Each call makes a new layout manager and adapter, so repeated calls replace the list
            // rather than add to it.
            layoutManager = LinearLayoutManager(this@BuyPackageSuccessFragment.mContext)
            adapter = PackageReceivedAdapter(buyPackageSuccessPojo.studentSubjectsPackage)
        }

        binding.ilBonusPackage.apply {
            // Credits are turned into strings before formatting, so testPaperCredit 3 and
            // tutorCredit 5 are passed as "3" and "5".
            tvPackageTitle.text = requireContext().getStringWithArgs(
                R.string.bonusItemReceived,
                "${buyPackageSuccessPojo.testPaperCredit}",
                "${buyPackageSuccessPojo.tutorCredit}"
            )
        }
    }

    override fun showError(title: String?, message: String?) {
        // Both layouts get the same flag here, unlike showLoading and showContent, which pass
        // opposite flags to them.
        ViewUtil.toggleView(binding.loadingLayout, false)
        ViewUtil.toggleView(binding.clMain, false)

        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)

        // After the dialog is shown, navigation goes back to subject and on to payment
        // transactions.
        navigateToPaymentTransaction()
    }

    override fun showLoading() {
        ViewUtil.toggleView(binding.loadingLayout, false)
        ViewUtil.toggleView(binding.clMain, true)
    }

    override fun showContent() {
        ViewUtil.toggleView(binding.loadingLayout, true)
        ViewUtil.toggleView(binding.clMain, false)
    }

    override fun popToSubject() {
        // inclusive is false, so subjectFragment itself stays on the stack as the top entry.
        findNavController().popBackStack(R.id.subjectFragment, false)
    }
}
