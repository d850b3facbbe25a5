/*
 * Implements the set-password screen for its presenter. onCreate inflates the layout, builds a
 * SetPasswordPresenter and calls its onResume, so the binding exists before any presenter call on
 * this view. The token and role flag come from the text of the launching intent's URI.
 * getValidationSignal builds the validator for the password field and returns a signal that emits
 * the trimmed password once both rules pass. validate depends on that validator, so
 * getValidationSignal must run before the first validate call.
 */
package com.ixrodor.features.setPassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.databinding.ActivitySetPasswordBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class SetPasswordActivity : AppCompatActivity(), SetPasswordContract.View {
    private var binding: ActivitySetPasswordBinding? = null
    private lateinit var presenter: SetPasswordContract.Presenter
    private lateinit var validator: Validator
    override fun getClickData(): HashMap<String, Signal<*>> {
        // Each call builds a new map and a new click signal for the submit button, stored under
        // the key createPassword.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("createPassword", ViewUtil.createClickSignal(binding?.submitButton))
            }
        }
    }

    override fun setPresenter(presenter: SetPasswordContract.Presenter) {
        this.presenter = presenter
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context = this)
    }

    override fun initialize() {
        binding?.titleText?.apply {
            text = this@SetPasswordActivity.getStringForLocale(resId = R.string.setYourPassword)
        }
        binding?.submitButton?.apply {
            text = this@SetPasswordActivity.getStringForLocale(resId = R.string.createPassword)
        }
        binding?.passwordInput?.apply {
            hint = this@SetPasswordActivity.getStringForLocale(resId = R.string.enter_password)
        }
    }

    override fun validate() {
        // Throws if getValidationSignal has not yet assigned validator; a passing run emits on the
        // signal returned by that call.
        validator.validate(getCurrentLanguage())
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            this,
            binding?.scrollView?.findViewById(R.id.clMain)
        )
    }

    override fun getToken(): String {
        return intent?.data.toString().substringBefore("&role").substringAfter("token=")
    }

    override fun isParent(): Boolean {
        // True whenever the text role appears anywhere in the URI, not only as a parameter name.
        return intent?.data.toString().contains("role")
    }

    override fun showError(errorTitle: String?, errorMsg: String?) {
        UserInterfaceUtil.showErrorDialog(
            context = this,
            title = errorTitle,
            message = errorMsg
        )
    }

    override fun close() {
        UserInterfaceUtil.showToast(
            context = this,
            message = this@SetPasswordActivity.getStringForLocale(R.string.setPasswordSuccess),
            isShort = false
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        presenter = SetPasswordPresenter(view = this)
        presenter.onResume()
    }

    override fun showResendSuccess() {
        ViewUtil.toggleView(view = binding?.titleText, toShow = true)
        ViewUtil.toggleView(view = binding?.subtitleText, toShow = true)
        ViewUtil.toggleView(view = binding?.submitButton, toShow = true)
        ViewUtil.toggleView(view = binding?.imageView, toShow = true)
        ViewUtil.toggleView(view = binding?.passwordInputLayout, toShow = true)
        ViewUtil.toggleView(view = binding?.progressBar, toShow = false)
    }

    override fun showLoading(show: Boolean) {
        // Swaps the submit button with the secondary progress bar, so only one of the two is shown
        // at a time.
        ViewUtil.toggleView(view = binding?.submitButton, toShow = !show)
        ViewUtil.toggleView(view = binding?.secondaryProgressBar, toShow = show)
    }

    override fun getValidationSignal(): Signal<HashMap<String, Any>> {
        val signal = Signal<HashMap<String, Any>>()
        // Each call replaces validator and creates a fresh signal, so only the most recently
        // returned signal receives emits.
        validator = Validator(
            this,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.passwordInputLayout, "password",
                            NotEmpty(),
                            PasswordCheck()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    val password = object : HashMap<String, Any>() {
                        init {
                            put("password", ViewUtil.getTrimmedText(binding?.passwordInputLayout))
                        }
                    }
                    signal.emit(password)

                }

                // Failed validation emits nothing, so listeners on the signal receive only
                // passwords that passed both rules.
                override fun onValidationFailed() {}

            })
        return signal
    }
}
