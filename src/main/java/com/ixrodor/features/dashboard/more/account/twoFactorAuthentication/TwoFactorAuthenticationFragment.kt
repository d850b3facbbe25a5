/*
 * Implements the two-factor authentication View as a Fragment. onCreateView inflates the layout,
 * creates the presenter with this fragment as its View, caches the switch and then calls the
 * presenter's onResume. A tap on the switch passes its new checked state to the listener given
 * through setEnableToggleListener. The other View methods set or flip the switch, show result
 * snackbars, error dialogs and a processing dialog, or navigate up. onDestroyView drops the view
 * references, and the safe calls then turn later view updates into no-ops.
 */
package com.ixrodor.features.dashboard.more.account.twoFactorAuthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentTwoFactorAuthenticationBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookOfflineSyncSnackBar
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TwoFactorAuthenticationFragment : Fragment(),
    TwoFactorAuthenticationContract.View {
    private var binding: FragmentTwoFactorAuthenticationBinding? = null
    private var presenter: TwoFactorAuthenticationContract.Presenter? = null
    /**
     * Taken from the binding's twoFactor.popupSwitch in onCreateView and cleared along with the
     * binding, so every use of the switch goes through a safe call.
     */
    private var toggleSwitch: SwitchCompat? = null
    /**
     * Holds only the most recently shown progress dialog, which is the one that
     * showProcessingDialog(false) dismisses.
     */
    private var processingDialog: AppCompatDialog? = null

    override fun setPresenter(presenter: TwoFactorAuthenticationContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Sets the title, resets the switch to unchecked and then wires clicks. A SwitchCompat flips
     * its checked state before it runs the click listener, so the listener gets the new state:
     * tapping an unchecked switch passes true.
     */
    override fun setEnableToggleListener(listener: (Boolean) -> Unit) {
        binding?.twoFactor?.titleText?.text = requireContext().getStringForLocale(R.string.enableTwoFactorAuthentication, null)
        toggleSwitch?.isChecked = false
        toggleSwitch?.setOnClickListener {
            listener(toggleSwitch?.isChecked ?: false)
        }
    }

    /**
     * Maps the "back" key to a click signal built from the back button in the binding as it stands
     * when this method is called.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun initialize() {
        binding?.textView4?.text = requireContext().getStringForLocale(R.string.twoFactorAuthentication, null)
    }

    override fun setContentVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.llToggleOptions, true)
        ViewUtil.toggleView(binding?.llProgressBar, false)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(requireContext(), activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    /**
     * Picks the enabled or disabled message from data and always shows it as a non-error snackbar
     * on the activity's clMain layout.
     */
    override fun showToggleSnackBar(data: Boolean) {
        val greeting = if (data) requireContext().getStringForLocale(R.string.twoFactorAuthenticationEnabled, null) else requireContext().getStringForLocale(R.string.twoFactorAuthenticationDisabled, null)
        EbookOfflineSyncSnackBar.showSyncResult(
                coordinatorLayout = activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                message = greeting,
                isError = false
        )
    }

    override fun setToggleChecked(isChecked: Boolean) {
        toggleSwitch?.isChecked = isChecked
    }

    /**
     * Treats a missing switch as unchecked, and in that case the safe call skips the assignment.
     */
    override fun toggleSwitch() {
        toggleSwitch?.isChecked = !(toggleSwitch?.isChecked ?: false)
    }

    override fun showError(data: String?, error: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), data, error)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Reads the role string stored under the "ROLE" preference key.
     */
    override fun getRole(): String {
        return PreferenceUtil.getString(requireContext(), "ROLE")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Binding and switch are set before onResume so that the presenter's first View calls
        // reach real views. The presenter is created here, which replaces any presenter given
        // earlier through setPresenter.
        val initView = inflater.inflate(R.layout.fragment_two_factor_authentication, container, false)
        binding = FragmentTwoFactorAuthenticationBinding.bind(initView)
        presenter = TwoFactorAuthenticationPresenter(this)
        toggleSwitch = binding?.twoFactor?.popupSwitch
        presenter?.onResume()
        // binding was assigned just above, so the non-null assertion holds at this point.
        return binding?.root!!
    }

    /**
     * Only the view references are cleared; presenter and processingDialog are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toggleSwitch = null
    }

    override fun showProcessingDialog(isVisible: Boolean, isCancellable: Boolean) {
        if (isVisible) {
            val processingInstance = UserInterfaceUtil.runProgressDialogDefaults(
                requireContext(),
                requireContext().getStringForLocale(R.string.processing, null),
                requireContext().getStringForLocale(R.string.pleaseWaitWithDot, null),
                isCancellable
            )
            // The dialog is the first element of the helper's result, and a null result leaves
            // processingDialog null, so a later hide call dismisses nothing.
            processingDialog = processingInstance?.first as AppCompatDialog?
        } else processingDialog?.dismiss()
    }
}
