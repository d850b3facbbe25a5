/*
 * Shows the result of a tutor-credit top-up and acts as the passive view for its presenter. The
 * fragment builds the presenter while creating its view and calls onResume on it at once. From
 * then on the presenter drives the screen through the contract methods: reading arguments,
 * toggling loading, filling in credit details and choosing where to navigate. Username and email
 * come from the arguments bundle and must be set before credit details are shown. Both exits
 * return to the more screen, and errors go on to the payment transaction screen.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentAddTutorCreditSuccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.AddTutorCreditsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.signal.Signal

class AddTutorCreditSuccessFragment : Fragment(), AddTutorCreditSuccessContract.View {
    private lateinit var binding: FragmentAddTutorCreditSuccessBinding
    private lateinit var presenter: AddTutorCreditSuccessContract.Presenter
    /**
     * Set only in readArguments, as is userEmail; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var username: String
    private lateinit var userEmail: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_tutor_credit_success, container, false)
            .apply {
                // The binding is stored before the presenter is built, so any view call made
                // during onResume finds it. The return inside run leaves onCreateView directly
                // with binding.root.
                FragmentAddTutorCreditSuccessBinding.bind(this).run {
                    binding = this
                    presenter = AddTutorCreditSuccessPresenter(this@AddTutorCreditSuccessFragment)
                    presenter.onResume()
                    return binding.root
                }
            }
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun readArguments() {
        val args = arguments
        // Requires the arguments to hold a SubjectPackageSubscription under
        // SUBJECT_PACKAGE_SUBSCRIPTION; a missing bundle or value throws NullPointerException at
        // the !! below.
        val tutorCreditFromIntent = args?.getSerializableCompat("SUBJECT_PACKAGE_SUBSCRIPTION", SubjectPackageSubscription::class.java)
        // username and userEmail are only assigned after this call returns.
        presenter.processSubscription(tutorCreditFromIntent!!)
        // A missing USERNAME or USER_EMAIL falls back to an empty string.
        username = args!!.getString("USERNAME", "")
        userEmail = args.getString("USER_EMAIL", "")
    }

    override fun getClickData(): HashMap<String, Signal<Any>> {
        // Anonymous HashMap subclass filled in its init block; the keys goBack and okay tie each
        // click signal to the back arrow and the okay button.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("goBack", ViewUtil.createClickSignal(binding.ivBackButton))
                put("okay", ViewUtil.createClickSignal(binding.btnOkay))
            }
        }
    }

    override fun isConnected() = NetworkUtil.isConnected(context)

    override fun onRetry() {
        // The snackbar is anchored on the hosting activity's clMain coordinator layout, not on
        // this fragment's clMain view; if the activity has no such view, null is passed on.
        UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun initialize() {
        binding.tvTitleBar.text = context.getStringForLocale(R.string.addCredits)
        binding.tvCreditTopUpSuccess.text = context.getStringForLocale(R.string.creditTopUpSuccess)
        binding.tvTutorCreditRedeemed.text = context.getStringForLocale(R.string.creditTopUpRedeemed)
        // This view and tvCurrentTutorCredit get their raw templates here; showCreditDetails later
        // replaces both with filled-in text.
        binding.tvTutorCreditAdded.text = context.getStringForLocale(R.string.creditTopUpRedeemedToAccount)
        binding.tvCurrentTutorCreditLabel.text = context.getStringForLocale(R.string.currentTutorCredit)
        binding.tvCurrentTutorCredit.text = context.getStringForLocale(R.string.creditTopUpReceived)
        binding.btnOkay.text = context.getStringForLocale(R.string.okay_)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
        // After the dialog is shown the screen leaves at once: back to the more screen, then on to
        // payment transactions.
        navigateToPaymentTransaction()
    }

    override fun showLoading() {
        // The loading layout and the main content are always toggled oppositely, so only one of
        // them is visible.
        ViewUtil.toggleView(binding.loadingLayout, true)
        ViewUtil.toggleView(binding.clMain, false)
    }

    override fun hideLoading() {
        ViewUtil.toggleView(binding.loadingLayout, false)
        ViewUtil.toggleView(binding.clMain, true)
    }

    override fun showCreditDetails(addTutorCreditsPojo: AddTutorCreditsPojo) {
        binding.tvUserEmail.text = userEmail
        binding.tvUserName.text = username
        // The credit amount and the localized tutorCredits label are each wrapped in bold orange
        // font tags, passed to fillPlaceholders in that order, then parsed as HTML. With
        // tutorCredit 50, the first value is <font color="#F58C5C"><b>50</b></font>. A null
        // tutorCredit appears as the text null, and with no attached context the text is set to
        // null.
        binding.tvTutorCreditAdded.text = context?.let { ctx ->
            ctx.getStringForLocale(R.string.creditTopUpRedeemedToAccount).fillPlaceholders(
                listOf<String>(
                    """<font color="#F58C5C"><b>${addTutorCreditsPojo.tutorCredit}</b></font>""",
                    """<font color="#F58C5C"><b>${context.getStringForLocale(R.string.tutorCredits)}</b></font>"""
                )
            ).fromHtmlString()
        }
        // totalTutorCredit goes through toString, so 120 is passed as "120" and a null total as
        // "null".
        binding.tvCurrentTutorCredit.text = context.getStringWithArgs(
            R.string.creditTopUpReceived,
            addTutorCreditsPojo.totalTutorCredit.toString()
        )
    }

    override fun navigateBack() {
        // Pops everything above moreFragment but keeps moreFragment itself, since inclusive is
        // false.
        findNavController().popBackStack(
            R.id.moreFragment,
            false
        )
    }

    override fun navigateToPaymentTransaction() {
        navigateBack()
        // Runs after the pop, so the action id is resolved from the destination that navigateBack
        // reached; Navigation throws IllegalArgumentException if it cannot be found there.
        findNavController().navigate(R.id.action_subscriptionFragment_to_paymentTransaction)
    }

    override fun setPresenter(presenter: AddTutorCreditSuccessContract.Presenter) {
        // Replaces the presenter created in onCreateView; onDestroy then releases whichever
        // presenter was set last.
        this.presenter = presenter
    }
}
