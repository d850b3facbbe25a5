/*
 * Screen where a student sees their profile and tutor credit balance, picks a credit amount from a
 * dropdown, chooses a payment option and starts a payment. It implements the view side of
 * AddTutorCreditContract: a presenter is built in onCreateView, gets the click signals from
 * getClickData, and drives the screen through the contract methods. showStudentProfile fills the
 * header and then calls presenter.submitCredit, and showPackageList fills the dropdown. validate
 * only works after getValidationSignal has built the validator. startPayment hands the shared
 * activity-result launcher and signal to PaymentUtil, and showSubscription navigates on after a
 * short delay.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrodor.api.ErrorPojo
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.getLanguageCode
import com.ixrodor.databinding.FragmentAddTutorCreditBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.TutorCreditsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PaymentType
import com.ixrodor.utils.PaymentUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class AddTutorCreditFragment : Fragment(), AddTutorCreditContract.View {

    private lateinit var presenter: AddTutorCreditContract.Presenter
    lateinit var binding: FragmentAddTutorCreditBinding

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sets the localized labels. tvTutorCredit gets the raw template here and is replaced with the
     * real balance once showStudentProfile runs.
     */
    override fun initialize() {
        binding.apply {
            tvAddCredits.text = context.getStringForLocale(R.string.addCredits, null)
            tvRemaining.text = context.getStringForLocale(R.string.remaining, null)
            tvAddTutorCredit.text = context.getStringForLocale(R.string.addTutorCredits, null)
            tvHowManyTutorCredit.text = context.getStringForLocale(R.string.howManyCredits, null)
            btnContinue.text = context.getStringForLocale(R.string.continueP, null)
            tvPaymentType.text = context.getStringForLocale(R.string.paymentMethod, null)
            tvTutorCredits.hint = context.getStringForLocale(R.string.enterTutorCredits, null)
            tvTutorCredit.text = context.getStringForLocale(R.string.tutorCreditsTemplate, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Anchors the snackbar to the activity's clMain coordinator; if the fragment has no activity,
     * a null view is passed instead.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddTutorCreditBinding.inflate(inflater, container, false)
        presenter = AddTutorCreditPresenter(this@AddTutorCreditFragment)
        // onResume is called right after the presenter is built, so it runs each time the view is
        // created, not in the fragment's own onResume.
        presenter.onResume()
        // The launcher is registered during view creation, before the fragment is started, as the
        // Activity Result API requires. Every result is re-emitted on signal, where the eSewa
        // payment flow listens for it.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            signal.emit(it)
        }
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destroy work.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showStudentProfile(profile: StudentProfilePojo) {
        // Kept so showSubscription can pass the profile to the success screen later.
        this.profile = profile
        binding.tvUserEmail.setText(profile.emailAddress)
        binding.tvUserName.setText(profile.fullName)
        val credits = context.getStringWithArgs(
            R.string.tutorCreditsTemplate,
            (profile.tutorCreditBalance ?: "0").toString()
        )
        binding.tvTutorCredit.setText(credits)
        // The photo is loaded only when the URL is not empty or null, after resolving it to a full
        // asset URL.
        profile.photoUrl.takeIf { !isEmptyOrNull(it) }?.let {
            val url = resolveNepalAssetUrl(it.toString())
            loadUrlIntoView(context, url, binding.ivProfilePic, true)
        }
        presenter.submitCredit()
        binding.melderelViewPackageBuy.logoImage.setImageResource(R.drawable.ic_melderel_logo)
        binding.melderelViewPackageBuy.paymentText.text = context.getStringForLocale(R.string.melderel, null)
    }

    override fun showPackageList(tutorCreditsPojo: List<TutorCreditsPojo>) {
        // map keeps order, so the nth dropdown row stands for the nth TutorCreditsPojo, formatted
        // from its tutorCredit and tutorCreditBalance.
        val items = tutorCreditsPojo.map {
            val credits = context.getStringWithArgs(
                R.string.tutorCreditsDropDown,
                it.tutorCredit.toString(),
                it.tutorCreditBalance.toString()
            )
            credits
        }
        // With no context the adapter is null, and the dropdown gets no entries.
        val dayListAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_item, items) }
        binding.tvTutorCredits.setAdapter(dayListAdapter)
        // The credit field is enabled only once a list has arrived.
        binding.tvTutorCredits.isEnabled = true
    }

    override fun setPresenter(presenter: AddTutorCreditContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Each call builds new signals from the current binding, stored under these fixed keys.
     */
    override fun getClickData() = object : HashMap<String, Signal<*>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding.ivBackButton))
            put("continue", ViewUtil.createClickSignal(binding.btnContinue))
            put("melderel", ViewUtil.createClickSignal(binding.melderelViewPackageBuy.root))
            put("eSewa", ViewUtil.createClickSignal(binding.eSewaViewPackageBuy.root))
            put("creditSelection", ViewUtil.createItemClickSignal(binding.tvTutorCredits))
        }
    }

    override fun showProgress(show: Boolean) {
        // The show flag sets the checked state of the eSewa option's checkbox.
        with(binding.eSewaViewPackageBuy.checkBox) {
            isChecked = show
        }
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(context)

    override fun setSubmitEnabled(enabled: Boolean) {
        with(binding) {
            // The enabled flag sets the checked state of the Melderel option's checkbox.
            melderelViewPackageBuy.checkBox.isChecked = enabled
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    private lateinit var validator: Validator
    /**
     * Shared between the activity-result callback, which emits on it, and PaymentUtil, which
     * receives it as esewaSignal.
     */
    private val signal = Signal<ActivityResult>()
    /**
     * Each call replaces the validator with a new one whose only rule is that tilTutorCredits is
     * not empty. The returned signal emits true only on success; a failed check emits nothing.
     */
    override fun getValidationSignal(): Signal<Boolean> {
        val validationSignal = Signal<Boolean>()
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    val tutorCreditLayout = binding.tilTutorCredits
                    add(
                        ValidationConfig(
                            tutorCreditLayout,
                            "tutorCredit",
                            *arrayOf(NotEmpty())
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    validationSignal.emit(true)
                }

                override fun onValidationFailed() {}
            }
        )
        return validationSignal
    }

    /**
     * Throws if getValidationSignal has not been called yet, because the validator is lateinit. A
     * null context passes a null language code.
     */
    override fun validate() {
        validator.validate(context?.getLanguageCode())
    }

    private var profile: StudentProfilePojo? = null

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Runs in the view's lifecycle scope, so the payment call is cancelled if the view is
     * destroyed. requireActivity throws if the fragment is detached.
     */
    override fun startPayment(
        paymentType: PaymentType,
        selectedInitializePaymentPayload: InitializePaymentPayload?,
        paymentDetailPayload: Map<String, String>?,
        navigateToConfirmScreen: (Any?) -> Unit,
        navigateToPaymentScreen: (SubjectPackageSubscription) -> Unit,
        showCancelDialog: (ErrorPojo) -> Unit
    ) { viewLifecycleOwner.lifecycleScope.launch {
        PaymentUtil.initiatePaymentWithCallback(
            requireActivity(),
            paymentType = paymentType,
            mode = paymentType.name,
            shouldVerifyPayment = true,
            payload = selectedInitializePaymentPayload!!,
            additionalData = paymentDetailPayload.orEmpty().mapValues { it.value as Any }.toMutableMap(),
            esewaActivityResultLauncher = activityResultLauncher,
            esewaSignal = signal,
            onSuccess = navigateToConfirmScreen,
            onSdkSuccess = navigateToPaymentScreen,
            onError = showCancelDialog
        )
    } }

    override fun showSubscription(subjectPackageSubscription: SubjectPackageSubscription) {
        // Navigation is posted to the main looper with a 200 ms delay. profile is still null if
        // showStudentProfile never ran.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                navigateToAddTutorCreditSuccess(subjectPackageSubscription, this, profile)
            }, 200
        )
    }

    companion object {
        const val requestCode = 0
    }
}
