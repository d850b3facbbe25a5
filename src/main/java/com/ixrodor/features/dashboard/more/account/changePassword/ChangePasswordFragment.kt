/*
 * Renders the change- or set-password form and acts as the view for ChangePasswordPresenter,
 * handing it click signals, network status, the stored role and a validation signal. onCreate
 * reads the PASSWORD_SET argument and emits false on the chat toggle signal; onCreateView inflates
 * the binding and only then creates the presenter and calls its onResume. In set mode the
 * current-password field is hidden, and that changes both the labels and the keys of the map
 * emitted after validation. On success it pops back to moreFragment and shows a success dialog
 * whose wording depends on the mode.
 */
package com.ixrodor.features.dashboard.more.account.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import com.lanlelio.validator.rules.PasswordConfirm
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.getSelectedLanguage
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentChangePasswordBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ChangePasswordFragment : BaseFragment(), ChangePasswordContract.View {

    private lateinit var binding: FragmentChangePasswordBinding
    private var validator: Validator? = null
    private var progressDialog: AppCompatDialog? = null
    /**
     * Filled from the "PASSWORD_SET" argument in onCreate and stays false when there are no
     * arguments. It picks the title, the button text, the key used for the new password and the
     * success message.
     */
    private var passwordSet = false

    /**
     * Builds a new map on each call, keyed "save" and "back". It reads binding, so it only works
     * after onCreateView has inflated it.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("save", ViewUtil.createClickSignal(binding.btnSave))
                put("back", ViewUtil.createClickSignal(binding.ivBackButton))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun initialize() {
        // Initialize with string resource
        binding.tvTitleBar.text =
            getStringForLocale(context, R.string.changePassword, null)
        binding.btnSave.text =
            getStringForLocale(context, R.string.saveChange, null)
        binding.etOldPassword.hint =
            getStringForLocale(context, R.string.enterCurrentPassword, null)
        binding.etNewPassword.hint =
            getStringForLocale(context, R.string.newPassword, null)
        binding.etConfirmPassword.hint =
            getStringForLocale(context, R.string.reEnterNewPassword, null)
    }

    /**
     * ProgressDialog.Toggle implementation
     */
    override fun onToggle(isShow: Boolean) {
        if (isShow)
            // Keeps only the first element of the returned pair. If the call returns null,
            // progressDialog becomes null and the later dismiss does nothing.
            progressDialog = UserInterfaceUtil.runProgressDialogDefaults(
                context,
                getStringForLocale(context, R.string.processing, null),
                getStringForLocale(context, R.string.pleaseWait, null)
            )?.first
        else
            progressDialog?.dismiss()
    }

    /**
     * Validation implementation
     */
    override fun validate() {
        // validator stays null until getValidationSignal has run, so calling validate before that
        // does nothing.
        validator?.validate(context?.getSelectedLanguage())
    }

    /**
     * NetworkError implementation
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(courseName: String?, errorMessage: String?) {
        UserInterfaceUtil.showErrorDialog(context, courseName, errorMessage)
    }

    override fun onPasswordChangeSuccess() {
        // Pops back to moreFragment and keeps it on the stack, since inclusive is false, then
        // shows the success dialog worded by passwordSet.
        findNavController().popBackStack(R.id.moreFragment, false)
        UserInterfaceUtil.showSuccessDialog(
            context,
            getStringForLocale(
                context,
                if (passwordSet) R.string.passwordSetSuccess else R.string.passwordChangeSuccess,
                null
            )
        )
    }

    override fun applyPasswordSetMode(): Boolean {
        // Hides the old-password layout and relabels the title and button only in set mode. It
        // returns the flag so the caller can tell which mode was applied.
        if (passwordSet) {
            ViewUtil.toggleView(binding.tilOldPassword, false)
            binding.tvTitleBar.text = context?.getText(R.string.setPassword)
            binding.btnSave.text = context?.getText(R.string.setPassword)
        }
        return passwordSet
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun getRole(): String {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatToggleSignal.emit(false)
        // With no arguments, passwordSet keeps its default of false.
        arguments?.let {
            passwordSet = it.getBoolean("PASSWORD_SET")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(
            inflater, container, false
        )
        // The presenter is created after binding is assigned because its callbacks, such as
        // getClickData, read the binding.
        ChangePasswordPresenter(this).onResume()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Emits true here to undo the false emitted in onCreate.
        ChatConstants.chatToggleSignal.emit(true)
    }

    /**
     * Form.Validation implementation
     */
    override fun getValidationSignal(): Signal<Any> {
        // Each call replaces the previous validator. The returned signal fires only from
        // onValidationSucceeded, so the caller hears nothing when validation fails.
        val validationCallback = Signal<Any>()
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    // New password
                    add(
                        ValidationConfig(
                            binding.tilNewPassword,
                            "newPassword", NotEmpty(), PasswordCheck()
                        )
                    )

                    // Old password
                    add(
                        ValidationConfig(
                            binding.tilOldPassword,
                            "password", NotEmpty(), PasswordCheck()
                        )
                    )

                    // Confirm password
                    add(
                        ValidationConfig(
                            binding.tilConfirmPassword,
                            "confirmPassword", NotEmpty(), PasswordCheck(),
                            PasswordConfirm(binding.etNewPassword)
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    validationCallback.emit(object : HashMap<String, Any>() {
                        init {
                            // If old password is visible
                            if (binding.tilOldPassword.visibility == View.VISIBLE) {
                                // Sent only while the old-password layout is VISIBLE, so set mode,
                                // which hides it, omits this key.
                                put(
                                    "oldPassword",
                                    ViewUtil.getTrimmedText(binding.tilOldPassword)
                                )
                            }
                            // With the old field hidden in set mode, the map is just {"password":
                            // new}. In change mode it holds "oldPassword", "newPassword" and
                            // "confirmPassword".
                            put(
                                if (passwordSet) "password" else "newPassword",
                                ViewUtil.getTrimmedText(binding.tilNewPassword)
                            )
                            // The confirm value is gated on the old-password field's visibility,
                            // not its own, so set mode never sends it.
                            if (binding.tilOldPassword.visibility == View.VISIBLE) {
                                put(
                                    "confirmPassword",
                                    ViewUtil.getTrimmedText(binding.tilConfirmPassword)
                                )
                            }
                        }
                    })
                }

                // Left empty, so no value is emitted and the presenter receives no signal when
                // validation fails.
                override fun onValidationFailed() {
                }
            }
        )

        return validationCallback
    }
}
