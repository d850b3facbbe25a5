/*
 * Shows a subscriptions menu with four items and a back arrow, and turns taps into navigation
 * actions. onCreate reads the user's role, name and email from the arguments. onCreateView binds
 * the layout by hand, then creates a SubscriptionPresenter and calls its onResume. That call pulls
 * click signals from getClickData, attaches listeners that call back into the open and navigate
 * methods, and sets the title and the menu texts, icons and visibility. The binding is the shared
 * state: it is set in onCreateView, cleared in onDestroyView, and every view access goes through
 * it with null-safe calls.
 */
package com.ixrodor.features.dashboard.more.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentSubscriptionBinding
import com.ixrodor.databinding.MoreItemBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.Signal

@StabilityInferred(parameters = 0)
class SubscriptionFragment : Fragment(), SubscriptionContract.View {

    /**
     * Assigned twice in onCreateView, once by the presenter's init through setPresenter and once
     * directly, both times with the same object.
     */
    private lateinit var presenter: SubscriptionContract.Presenter
    /**
     * Non-null only between onCreateView and onDestroyView; every read uses ?. so calls outside
     * that window leave the views untouched.
     */
    private var binding: FragmentSubscriptionBinding? = null

    /**
     * Set in onCreate, which runs before onCreateView, so updateMenuItems and openRedeemCoupon
     * find them initialized.
     */
    private lateinit var role: String
    private lateinit var fullName: String
    private lateinit var emailAddress : String

    /**
     * Builds a new map on each call, keyed by the exact names the presenter looks up; each signal
     * wraps one menu item's content layout or the back arrow.
     */
    override fun getClickData() = object : HashMap<String, Signal<*>>() {
        init {
            put("credit", ViewUtil.createClickSignal(binding?.credit?.contentLayout))
            put(
                "manageSubscriptions",
                ViewUtil.createClickSignal(binding?.manageSubscriptions?.contentLayout)
            )
            put("paymentStatus", ViewUtil.createClickSignal(binding?.paymentStatus?.contentLayout))
            put("redeem", ViewUtil.createClickSignal(binding?.redeemCoupon?.contentLayout))
            put("back", ViewUtil.createClickSignal(binding?.back))
        }
    }


    override fun initialize() {
        binding?.titleBar?.text =
            requireContext().getStringForLocale(R.string.subscriptions)
    }

    override fun setPresenter(presenter: SubscriptionContract.Presenter) {
        this.presenter = presenter
    }

    override fun hideCreditItem() {
        ViewUtil.toggleView(binding?.credit?.rootLayout, false)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emits false on the shared chat signal while this screen is created; onResume emits true.
        ChatConstants.signalB.tryEmit(false)
        (arguments ?: Bundle()).let { bundle ->
            role = bundle.getString("ROLE", "")
            // A missing arguments bundle is replaced by an empty one and each key defaults to an
            // empty string, so with no arguments the role matches neither check in
            // updateMenuItems.
            fullName = bundle.getString("USERNAME", "")
            emailAddress = bundle.getString("email", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container only supplies layout params.
        val view = inflater.inflate(R.layout.fragment_subscription, container, false)
        // id of the view that is checked last, reported when it is missing
        var missingId = R.id.ivBackButton
        // Required children are checked in order; the first missing one stops the chain with
        // missingId pointing at it, and control falls through to the throw below. For example, if
        // lMore_PaymentStatus is absent, the error names lMore_PaymentStatus.
        val ivBackButton: ImageView? = ViewBindings.findChildViewById(view, R.id.ivBackButton)
        if (ivBackButton != null) {
            missingId = R.id.lAccount_credit
            val lAccount_credit: View? = ViewBindings.findChildViewById(view, R.id.lAccount_credit)
            if (lAccount_credit != null) {
                val lAccount_credit_binding = MoreItemBinding.bind(lAccount_credit)
                missingId = R.id.lMore_ManageSubscriptions
                val lMore_ManageSubscriptions: View? =
                    ViewBindings.findChildViewById(view, R.id.lMore_ManageSubscriptions)
                if (lMore_ManageSubscriptions != null) {
                    val lMore_ManageSubscriptions_binding = MoreItemBinding.bind(lMore_ManageSubscriptions)
                    missingId = R.id.lMore_PaymentStatus
                    val lMore_PaymentStatus: View? =
                        ViewBindings.findChildViewById(view, R.id.lMore_PaymentStatus)
                    if (lMore_PaymentStatus != null) {
                        val lMore_PaymentStatus_binding = MoreItemBinding.bind(lMore_PaymentStatus)
                        missingId = R.id.lMore_RedeemCoupon
                        val lMore_RedeemCoupon: View? =
                            ViewBindings.findChildViewById(view, R.id.lMore_RedeemCoupon)
                        if (lMore_RedeemCoupon != null) {
                            val lMore_RedeemCoupon_binding = MoreItemBinding.bind(lMore_RedeemCoupon)
                            // llMore_Items and vTopDivider must exist, yet neither is passed into
                            // the binding.
                            missingId = R.id.llMore_Items
                            val llMore_Items: LinearLayout? =
                                ViewBindings.findChildViewById(view, R.id.llMore_Items)
                            if (llMore_Items != null) {
                                missingId = R.id.tvTitleBar
                                val tvTitleBar: TextView? =
                                    ViewBindings.findChildViewById(view, R.id.tvTitleBar)
                                if (tvTitleBar != null) {
                                    missingId = R.id.vTopDivider
                                    val vTopDivider: View? =
                                        ViewBindings.findChildViewById(view, R.id.vTopDivider)
                                    if (vTopDivider != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        binding = FragmentSubscriptionBinding(
                                            view as ConstraintLayout,
                                            ivBackButton,
                                            lAccount_credit_binding,
                                            lMore_ManageSubscriptions_binding,
                                            lMore_PaymentStatus_binding,
                                            lMore_RedeemCoupon_binding,
                                            tvTitleBar
                                        )
                                        // The presenter is built and resumed only after binding is
                                        // assigned, because its onResume calls getClickData and
                                        // updateMenuItems, which both read the binding.
                                        presenter = SubscriptionPresenter(this)
                                        // Listener wiring and menu setup happen here once per view
                                        // creation, not in the fragment's own onResume.
                                        presenter.onResume()

                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's package:type/entry name for the error text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun openPaymentTransaction() {
        // Navigates with no arguments, options or extras, like the other open methods.
        findNavController().navigate(
            R.id.action_subscriptionFragment_to_paymentTransaction,
            null,
            null,
            null
        )
    }

    override fun onResume() {
        super.onResume()
        ChatConstants.signalB.tryEmit(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released; later ?. accesses
        // then do nothing.
        binding = null
    }

    override fun openCreditAndPurchase() {
        findNavController().navigate(
            R.id.action_subscriptionFragment_to_creditAndPurchaseFragment,
            null,
            null,
            null
        )
    }

    override fun openManageSubscriptions() {
        findNavController().navigate(
            R.id.action_subscriptionFragment_to_manageSubscriptionsFragment,
            null,
            null,
            null
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Example: role "Teacher" on a non-Indonesia, non-partner, non-global build hides credit,
     * shows payment status and titles credit with creditAndPurchaseHistory. Role comparisons are
     * exact and case-sensitive.
     */
    override fun updateMenuItems() {
        // hide the credit item for parents, teachers and Indonesia builds
        if (role == "Parent") {
            ViewUtil.toggleView(binding?.credit?.rootLayout, false)
        } else if (role.equals("Teacher") || isIndonesiaBuild()) {
            ViewUtil.toggleView(binding?.credit?.rootLayout, false)
        }

        // Runs for every role: payment status is shown on all builds except Indonesia builds.
        ViewUtil.toggleView(binding?.paymentStatus?.rootLayout, !isIndonesiaBuild())


        // Partner and global builds get the shorter credit history title; every other build gets
        // the credit-and-purchase title.
        binding?.credit?.titleText?.text = if (isPartnerBuild() || isGlobalBuild()) {
            requireContext().getStringForLocale(R.string.creditHistory)
        } else {
            requireContext().getStringForLocale(R.string.creditAndPurchaseHistory)
        }
        binding?.credit?.itemIcon?.setImageResource(R.drawable.ic_credit_gray)
        binding?.manageSubscriptions?.titleText?.text =
            requireContext().getStringForLocale(R.string.manageSubscriptions)
        binding?.manageSubscriptions?.itemIcon?.setImageResource(R.drawable.ic_resource_class)
        binding?.paymentStatus?.titleText?.text =
            requireContext().getStringForLocale(R.string.paymentTransactionStatus)
        binding?.paymentStatus?.itemIcon?.setImageResource(R.drawable.ic_rupee)
        binding?.redeemCoupon?.titleText?.text =
            requireContext().getStringForLocale(R.string.redeemCoupon)
        binding?.redeemCoupon?.itemIcon?.setImageResource(R.drawable.ic_giftcard)
        // Only the redeem coupon item has its divider forced visible here; the other items keep
        // whatever their layout sets.
        binding?.redeemCoupon?.dividerView?.visibility = View.VISIBLE
    }

    override fun openRedeemCoupon() {
        // Forwards the name and email read in onCreate; the email arrived under the key "email"
        // but leaves under "USER_EMAIL".
        val intent = Bundle().apply {
            putString("USERNAME", fullName)
            putString("USER_EMAIL", emailAddress)
        }
        findNavController().navigate(R.id.action_subscriptionFragment_to_redeemCouponFragment, intent, null, null)
    }
}
