/*
 * Shows a package purchase summary and hands payment off to PaymentUtil. onCreateView inflates the
 * binding and builds the click signals. It then creates a BuyPackagePresenter with this view,
 * resumes it and passes it the package and term read from the arguments. It also registers the
 * activity-result launcher, whose results flow into paymentSignal. startPayment gives that
 * launcher and signal to PaymentUtil, so results from an external payment activity come back
 * through the signal to the supplied callbacks. Most display methods use safe calls on binding,
 * but the checkbox setters use !! and need the view to exist.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrodor.api.ErrorPojo
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentBuyPackageBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.register.makeLinks
import com.ixrodor.nepal.R
import com.ixrodor.utils.PaymentType
import com.ixrodor.utils.PaymentUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal
import kotlin.math.roundToInt

class BuyPackageFragment : Fragment(), BuyPackageContract.View {

    /**
     * Set in onAttach; showError reads it, so an error dialog before attach would throw an
     * uninitialized-property exception.
     */
    private lateinit var myContext: Context
    /**
     * Assigned in onCreateView; methods that dereference it with !! throw if called before
     * inflation.
     */
    var binding: FragmentBuyPackageBinding? = null
    private lateinit var presenter: BuyPackageContract.Presenter
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Builds the key-to-signal map in an anonymous HashMap subclass's init block, reading views
     * through safe calls, so it must run after inflation or each signal wraps a null view.
     */
    override fun setClickListeners(): java.util.HashMap<String, Signal<*>> {
        return object : java.util.HashMap<String, Signal<*>>() {
            init {
                put("goBack", ViewUtil.createClickSignal(binding?.ivPackageBuyBack))
                put("goBackText", ViewUtil.createClickSignal(binding?.tvPackageBuyBack))
                put("continuePayment", ViewUtil.createClickSignal(binding?.btnContinuePayment))
                put("melderel", ViewUtil.createClickSignal(binding?.melderelViewPackageBuy?.root))
                put("eSewa", ViewUtil.createClickSignal(binding?.eSewaViewPackageBuy?.root))
            }
        }
    }

    /** Made once a view: each setClickListeners call sets the views' listeners anew, and the presenter asks once a key. */
    private var clickData: Map<String, Signal<*>?> = emptyMap()
    override fun getClickData() = clickData

    override fun showSubscription(subjectPackageSubscription: SubjectPackageSubscription) {
        // The navigation is posted to the main looper 200 ms later rather than run inside the
        // caller's stack.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            navigateToBuyPackageSuccess(subjectPackageSubscription, this)
        }, 200)
    }

    /**
     * requireContext throws if the fragment is detached; the button text comes from
     * R.string.contactCsrTeam, not a payment label.
     */
    override fun initialize() {
        binding?.tvPackageBuySummary?.text =
            requireContext().getStringForLocale(R.string.yourPackageSummary)
        binding?.tvPackageBuyBack?.text =
            requireContext().getStringForLocale(R.string.change)
        binding?.tvPackageBuyPaymentMethod?.text =
            requireContext().getStringForLocale(R.string.paymentMethod)
        binding?.tvContactInfo?.text =
            requireContext().getStringForLocale(R.string.ifAnyPaymentProblem)
        binding?.tvTotalPrice?.text =
            requireContext().getStringForLocale(R.string.totalPrice)
        binding?.btnContinuePayment?.text =
            requireContext().getStringForLocale(R.string.contactCsrTeam)
    }

    /**
     * The !! throws NullPointerException when binding has not been inflated.
     */
    override fun setEsewaSelected(selected: Boolean) {
        binding!!.eSewaViewPackageBuy.checkBox.isChecked = selected
    }

    override fun setMelderelSelected(selected: Boolean) {
        binding!!.melderelViewPackageBuy.checkBox.isChecked = selected
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(myContext, title, message)
    }


    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyPackageBinding.inflate(inflater, container, false)
        clickData = setClickListeners()
        // Created fresh on each view creation; setPresenter can later replace it.
        presenter = BuyPackagePresenter(this)

        // Called before loadPackage so the presenter's lifecycle start precedes the package load.
        presenter.onResume()
        // With no arguments, or a missing key, both values reach loadPackage as null.
        val args = arguments
        presenter.loadPackage(
            args?.getSerializableCompat(
                "SELECTED_PACKAGE_POJO",
                PackagePojo::class.java
            ),
            args?.getSerializableCompat(
                "SELECTED_TERM_POJO",
                TermsPojo::class.java
            )
        )

        // Registered during onCreateView, before the fragment is STARTED, as the Activity Result
        // API requires; startPayment depends on this lateinit being set.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult? ->
                paymentSignal.dispatch(
                    activityResult!!
                )
            }
        return binding!!.root
    }

    /**
     * Initialized at construction, so it already exists when the launcher callback and
     * startPayment use it.
     */
    private val paymentSignal = Signal<ActivityResult>()
    /**
     * Runs in the view lifecycle scope, so the coroutine is cancelled when the view is destroyed;
     * payload must be non-null or the !! throws, and a null additionalData becomes an empty
     * mutable map.
     */
    override fun startPayment(
        paymentType: PaymentType,
        payload: InitializePaymentPayload?,
        additionalData: Map<String, String>?,
        onSuccess: (Any?) -> Unit,
        onSdkSuccess: (SubjectPackageSubscription) -> Unit,
        onError: (ErrorPojo) -> Unit
    ) { viewLifecycleOwner.lifecycleScope.launch {
        PaymentUtil.initiatePaymentWithCallback(
            requireActivity(),
            paymentType,
            paymentType.name,
            true,
            payload!!,
            additionalData.orEmpty().toMutableMap<String, Any>(),
            activityResultLauncher,
            paymentSignal,
            onSuccess,
            onSdkSuccess,
            onError
        )
    } }

    override fun hideProgress() {

    }


    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The price is rounded with roundToInt, so 1499.5 shows as 1500; null pojo or termsPojo passes
     * null format arguments.
     */
    override fun showPackageDetails(pojo: PackagePojo?, termsPojo: TermsPojo?) {
        binding?.tvPackageBuyTitle?.text = pojo?.name
        binding?.tvPackageBuyPrice?.text =
            requireContext().getStringWithArgs(
                R.string.packagePrice,
                termsPojo?.price?.roundToInt()
            )
        // The summary arguments are the number of entries in studentSubjectsPackage, tutorCredit
        // and termName, in that order.
        binding?.tvPackageSummary?.text =
            requireContext().getStringWithArgs(
                R.string.packageSummary,
                pojo?.studentSubjectsPackage?.size,
                termsPojo?.tutorCredit,
                termsPojo?.termName
            )
        // Each of the two contact strings gets its own EmailPhoneClickListener, told apart by the
        // index 0 or 1.
        binding?.tvContactInfo?.makeLinks(
            Pair(
                requireContext().getStringForLocale(R.string.firstEmailPhone),
                EmailPhoneClickListener(this, 0)
            ),
            Pair(
                requireContext().getStringForLocale(R.string.secondEmailPhone),
                EmailPhoneClickListener(this, 1)
            )
        )
    }

    override fun setPresenter(presenter: BuyPackageContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The Melderel and fonePay boxes start unchecked and unclickable, so a tap cannot toggle them.
     * Their state changes only from code such as setMelderelSelected.
     */
    override fun setPaymentMethodViews() {
        // The eSewa view is not set up here; only the two rows below are.
        binding?.melderelViewPackageBuy?.logoImage?.setImageResource(R.drawable.ic_melderel_logo)
        binding?.melderelViewPackageBuy?.paymentText?.text =
            requireContext().getStringForLocale(R.string.melderel)
        binding?.melderelViewPackageBuy?.checkBox?.isChecked = false
        binding?.melderelViewPackageBuy?.checkBox?.isClickable = false

        binding?.fonePayViewPackageBuy?.logoImage?.setImageResource(R.drawable.ic_fone_pay)
        binding?.fonePayViewPackageBuy?.paymentText?.text =
            requireContext().getStringForLocale(R.string.fonePay)
        binding?.fonePayViewPackageBuy?.checkBox?.isChecked = false
        binding?.fonePayViewPackageBuy?.checkBox?.isClickable = false
    }


}
