/*
 * Fragment that serves as the screen for linking a child account: the user types a guardian key
 * into an OTP-style input and taps verify. onCreateView inflates the binding, creates a
 * LinkChildAccountPresenter with this fragment, and calls its onResume. From then on the presenter
 * drives the screen through the contract methods: label text, error text, the loading toggle,
 * dialogs and the click-signal map. The binding is nullable and every view method reaches it with
 * safe calls, so a call made while it is null changes nothing. The constructor's dialogFlag is
 * reported to the presenter only through isDialog.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.ComponentLinkChildAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.LinkChildSuccessDialog
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.signal.Signal

class LinkChildAccountComponent(val dialogFlag: Boolean? = false) : Fragment(),
    LinkChildAccountContract.View {

    private var presenter: LinkChildAccountContract.Presenter? = null
    private val signal = Signal<Any>()

    /**
     * Set only by showLinkSuccessDialog, so reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var successDialog: LinkChildSuccessDialog

    private var binding: ComponentLinkChildAccountBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the presenter is started, because onResume may call back
        // into methods that write to these views.
        binding = ComponentLinkChildAccountBinding.inflate(inflater, container, false)
        presenter = LinkChildAccountPresenter(this)
        presenter?.onResume()
        return binding!!.root
    }

    override fun setPresenter(presenter: LinkChildAccountContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Each call builds a new dialog, shows it under the child fragment manager with the tag
     * "DIALOG", and returns its dismiss signal so the caller can react when the user closes it.
     */
    override fun showLinkSuccessDialog(pojo: LinkChildSuccessPojo): Signal<Boolean> {
        successDialog = LinkChildSuccessDialog(pojo)
        successDialog.show(childFragmentManager, "DIALOG")
        return successDialog.dismissSignal
    }

    override fun getSignal(): Signal<Any> {
        return signal
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun onRetry() {
        // If the fragment has no activity, a null anchor view is passed to the snackbar helper.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isDialog(): Boolean {
        // A null flag counts as false, the same as the default.
        return dialogFlag == true
    }

    override fun setHeaderTitle() {
        binding?.tvLinkChildHeader?.text =
            getStringForLocale(requireContext(), R.string.linkChAccount)
    }

    override fun setInvalidTextVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.tvLinkChildInvalid, visible)
    }

    /**
     * Clears the OTP cells, then hands back the input's text listener as a signal; the result is
     * null when the binding or the view is missing.
     */
    override fun resetOtpInput(): Signal<Any>? {
        binding?.otpLinkChild?.initializeItems()
        return binding?.otpLinkChild?.textListener as Signal<Any>?
    }

    override fun getOtpText(): String {
        return binding?.otpLinkChild?.getOtpText().toString()
    }

    override fun navigateBackAndRecreate() {
        findNavController().popBackStack()
        // The back stack is popped before the hosting activity is recreated; with no activity
        // attached, only the pop happens.
        activity?.recreate()
    }

    override fun setLoading(loading: Boolean) {
        // The progress bar and the verify button are always toggled in opposite directions, so the
        // button is hidden while a request is loading.
        ViewUtil.toggleView(binding?.progressBar, loading)
        ViewUtil.toggleView(binding?.btnVerifyKey, !loading)
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(requireContext(), title, message)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // The anonymous subclass fills the map in its initializer; callers find the verify
        // button's click signal under the key "verify".
        val data = object : java.util.HashMap<String, Signal<Any>>() {

            init {
                put("verify", ViewUtil.createClickSignal(binding?.btnVerifyKey))
            }
        }
        return data
    }

    override fun showKeyError(value: Int, key: String) {
        // The format arguments go in the order key, then value; for example, key "AB12" and value
        // 3 are passed as ("AB12", 3) to guardianKeyError.
        binding?.tvLinkChildInvalid?.text =
            getStringWithArgs(
                requireContext(),
                R.string.guardianKeyError,
                *arrayOf(
                    key,
                    value
                )
            )
    }

    override fun showInvalidKey(key: String) {
        binding?.tvLinkChildInvalid?.text =
            getStringWithArgs(
                requireContext(),
                R.string.guardianKeyInvalid,
                *arrayOf(
                    key
                )
            )
    }

    override fun showInvalidKeyHint() {
        binding?.tvLinkChildInvalid?.text =
            getStringForLocale(requireContext(), R.string.enterValidGuardianKey)
    }

    /**
     * Fills every static label from locale strings and renders the description steps from HTML.
     */
    override fun initialize() {
        binding?.tvLinkChildHeader?.text = getStringForLocale(
            requireContext(),
            R.string.childAccountNotLinked
        )
        binding?.tvLinkChildSubHeader?.text =
            getStringForLocale(requireContext(), R.string.enterChildGuardianKey)

        binding?.tvLinkChildDescription?.text =
            fromHtmlString(
                getStringForLocale(
                    requireContext(),
                    R.string.childKeyDescriptionTitle
                )
            )
        binding?.tvLinkChildDescriptionOne?.text = fromHtmlString(
            getStringForLocale(
                requireContext(),
                R.string.childKeyDescriptionOne
            )
        )

        binding?.tvLinkChildDescriptionTwo?.text = fromHtmlString(
            getStringForLocale(
                requireContext(),
                R.string.childKeyDescriptionTwo
            )
        )

        binding?.tvLinkChildDescriptionThree?.text = fromHtmlString(
            getStringForLocale(
                requireContext(),
                R.string.childKeyDescriptionThree
            )
        )

        binding?.tvLinkChildDescriptionFour?.text = fromHtmlString(
            getStringForLocale(
                requireContext(),
                R.string.childKeyDescriptionFour
            )
        )

        // The fifth step is only shown when its text is not empty
        val desText =
            fromHtmlString(getStringForLocale(requireContext(), R.string.childKeyDescriptionFive))
        ViewUtil.toggleView(
            binding?.tvLinkChildDescriptionFive,
            desText.isNotEmpty()
        )
        // The text is set even when the view was just hidden because the string is empty.
        binding?.tvLinkChildDescriptionFive?.text =
            desText

        binding?.btnVerifyKey?.text = getStringForLocale(requireContext(), R.string.verifyKey)
    }
}
