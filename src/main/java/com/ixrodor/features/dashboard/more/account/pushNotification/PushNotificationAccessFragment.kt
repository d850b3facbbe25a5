/*
 * Fragment that renders the notification switches for PushNotificationAccessPresenter.
 * onCreateView inflates the binding, builds the presenter, picks both switches out of their
 * included rows and only then calls presenter.onCreate, so the presenter's setup calls reach live
 * switches. Each switch reports its checked state through the callback the presenter supplies.
 * Snack-bar text is chosen from the switch's current state. The binding is cleared in
 * onDestroyView, after which the binding?. calls do nothing.
 */
package com.ixrodor.features.dashboard.more.account.pushNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentPushNotificationAccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookOfflineSyncSnackBar
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class PushNotificationAccessFragment : Fragment(), PushNotificationAccessContract.View {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentPushNotificationAccessBinding? = null
    /**
     * Keeps the dialog created by showProgressDialog(true) so a later call with false can dismiss
     * it.
     */
    private var progressDialog: AppCompatDialog? = null
    var emailSwitch: SwitchCompat? = null
    var pushSwitch: SwitchCompat? = null
    /**
     * Set in onCreateView or by setPresenter; reading it before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PushNotificationAccessContract.Presenter

    override fun initialize() {
        binding?.textView4?.text =
            requireContext().getStringForLocale(R.string.notifications, null)
    }


    override fun setSwitchStates(emailChecked: Boolean, pushChecked: Boolean) {
        emailSwitch?.isChecked = emailChecked
        pushSwitch?.isChecked = pushChecked
    }

    /**
     * The switch is reset to unchecked first. CompoundButton flips its state before calling the
     * click listener, so tapping an unchecked switch passes true.
     */
    override fun setupEmailToggle(toggle: (Any) -> Unit) {
        binding?.emailNotification?.titleText?.text =
            requireContext().getStringForLocale(R.string.emailNotifications, null)
        emailSwitch?.isChecked = false
        emailSwitch?.setOnClickListener { toggle(emailSwitch?.isChecked == true) }
    }

    override fun setupPushToggle(toggle: (Any) -> Unit) {
        binding?.pushNotification?.titleText?.text =
            requireContext().getStringForLocale(R.string.pushNotifications, null)
        pushSwitch?.isChecked = false
        pushSwitch?.setOnClickListener { toggle(pushSwitch?.isChecked == true) }
    }

    /**
     * Inverts the chosen switch, e.g. checked becomes unchecked; if that switch was never bound,
     * the when yields null and nothing happens.
     */
    override fun toggleSwitch(switchFrom: SwitchType){
        when(switchFrom){
            SwitchType.EMAIL -> emailSwitch
            SwitchType.PUSH_NOTIFICATION -> pushSwitch
        }?.let { it.isChecked = !it.isChecked }
    }

    /**
     * Reads the switch state as it is now, so the call should come after any toggleSwitch that
     * changes it.
     */
    override fun showToggleSnackBar(switchFrom: SwitchType) {
        when (switchFrom) {
            SwitchType.EMAIL -> {
                EbookOfflineSyncSnackBar.showSyncResult(
                    activity?.findViewById(R.id.clMain),
                    requireContext().getStringForLocale(
                        if (emailSwitch?.isChecked == true) R.string.emailNotificationEnabled
                        else R.string.emailNotificationDisabled,
                        null
                    ),
                    false
                )
            }
            SwitchType.PUSH_NOTIFICATION -> {
                // The push switch's state is also saved as the session-active flag before the
                // message is shown.
                UserUtil.setIsSessionActive(pushSwitch?.isChecked == true)
                EbookOfflineSyncSnackBar.showSyncResult(
                    activity?.findViewById(R.id.clMain),
                    requireContext().getStringForLocale(
                        if (pushSwitch?.isChecked == true) R.string.pushNotificationEnabled
                        else R.string.pushNotificationDisabled,
                        null
                    ),
                    false
                )
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.llToggleOptions, !loading)
        ViewUtil.toggleView(binding?.llProgressBar, loading)
    }

    /**
     * The map holds only "back", so a lookup of any other key returns null.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> = object : HashMap<String, Signal<Any>>() {
        init {
            this["back"] = ViewUtil.createClickSignal(binding?.ivBackButton)
        }
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById(R.id.clMain)
        )
    }

    override fun showError(
        title: String?,
        message: String?,
    ) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    /**
     * true builds a new dialog and keeps the first element of the returned pair; false dismisses
     * whatever dialog is stored.
     */
    override fun showProgressDialog(status: Boolean, isCancelable: Boolean) {
        if (status) {
            progressDialog = UserInterfaceUtil.runProgressDialogDefaults(
                requireContext(),
                requireContext().getStringForLocale(R.string.processing, null),
                requireContext().getStringForLocale(R.string.pleaseWaitWithDot, null),
                isCancelable
            )?.first
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPushNotificationAccessBinding.inflate(inflater, container, false)
        // The presenter receives this fragment as its view before the switch fields are filled, so
        // it must not touch them during construction.
        presenter = PushNotificationAccessPresenter(this)
        emailSwitch = binding?.emailNotification?.popupSwitch
        pushSwitch = binding?.pushNotification?.popupSwitch
        // Runs with the binding and both switches in place, so the presenter's initial view calls
        // can reach them.
        presenter.onCreate()
        // The !! cannot fail here because binding was assigned a few lines above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy; any later call on this view falls through the null binding.
        binding = null
    }

    override fun setPresenter(presenter: PushNotificationAccessContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Returns the value stored under "ROLE" in preferences.
     */
    override fun getRole(): String = PreferenceUtil.getString(requireContext(), "ROLE")
}
