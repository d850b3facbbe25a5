/*
 * Runs the forgot-password screen. It inflates the layout, sets localized texts and creates a
 * ForgotPasswordPresenter around this activity. A Validator checks the single email field for
 * being non-empty and a valid address. On success it emits the address on a Signal that the
 * presenter reads. Progress and error dialogs, the network-error snackbar and the move to the
 * success screen appear when the presenter calls the View methods. Binding must be inflated in
 * onCreate before any method reads it, and setUiValidations must run before validate.
 */
package com.ixrodor.features.forgotPassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.getSelectedLocale
import com.ixrodor.databinding.ActivityForgotPasswordBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.forgotPassword.success.ForgotPasswordSuccessActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordContract.View {

    private lateinit var presenter: ForgotPasswordPresenter
    private lateinit var validator: Validator
    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Holds only the most recently shown progress dialog; toggleLoading with show false dismisses
     * that one and keeps the reference.
     */
    private var dialog: AppCompatDialog? = null

    /**
     * Maps the keys "login" and "reset" to click Signals on the two buttons; it reads binding, so
     * it can only run after onCreate has inflated it.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("login", ViewUtil.createClickSignal(binding.btnLogin))
                put("reset", ViewUtil.createClickSignal(binding.btnReset))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this@ForgotPasswordActivity)
    }

    override fun initialize() {
        // Labels and the email hint are set in code through getStringForLocale instead of being
        // left as inflated by the layout.
        binding.textView.text =
            this@ForgotPasswordActivity.getStringForLocale(R.string.forgot_your_password, null)
        binding.textView2.text =
            this@ForgotPasswordActivity.getStringForLocale(R.string.forgot_password_text, null)
        binding.btnReset.text =
            this@ForgotPasswordActivity.getStringForLocale(R.string.reset_password, null)
        binding.etEmail.hint =
            this@ForgotPasswordActivity.getStringForLocale(R.string.enterEmailAddress, null)
        binding.btnLogin.text =
            this@ForgotPasswordActivity.getStringForLocale(R.string.backToLogin, null)
    }

    override fun validate() {
        // Uses the validator built by the latest setUiValidations call, which must already have
        // run, and passes it the selected locale.
        validator.validate(getSelectedLocale(this@ForgotPasswordActivity))
    }

    /** The login button goes back to the login screen this one was opened from. */
    override fun showCaptchaView() {
        finish()
    }

    override fun onRetry() {
        // The snackbar is anchored on the CoordinatorLayout with id clMain found inside this
        // screen's layout.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            this@ForgotPasswordActivity,
            binding.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun setPresenter(presenter: ForgotPasswordPresenter) {
        this.presenter = presenter
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            this,
            title,
            message
        )
    }

    override fun toggleLoading(onCancel: ((Pair<String?, String?>) -> Unit)?, show: Boolean) {
        // With show true, a new progress dialog is run and the first element of the returned pair
        // is kept; if runProgressDialog returns null, dialog becomes null. With show false, only
        // the stored dialog is dismissed.
        if (show) {
            dialog = UserInterfaceUtil.runProgressDialog(
                this@ForgotPasswordActivity,
                this@ForgotPasswordActivity.getStringForLocale(R.string.recoveringAccount, null),
                this@ForgotPasswordActivity.getStringForLocale(R.string.pleaseWait, null),
                false,
                false,
                onCancel
            )?.first
        } else
            dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter is created after binding exists and before its onResume call below.
        presenter = ForgotPasswordPresenter(this@ForgotPasswordActivity)

        // Only Alston builds load their own logo into ivLogo; other builds keep the image as
        // inflated.
        if (isAlstonBuild()) loadResourceIntoView(
            this@ForgotPasswordActivity,
            R.drawable.ic_alston_logo,
            binding.ivLogo,
            false
        )

        // Called once here, at creation, rather than from the activity's own onResume.
        presenter.onResume()
    }

    override fun onDestroy() {
        // The presenter is released first, while the activity is still alive, and then the
        // framework teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun navigateToSuccess(params: HashMap<String, Any?>) {
        ActivityUtil.launchActivity(
            ForgotPasswordSuccessActivity::class.java,
            this@ForgotPasswordActivity,
            params,
            true
        )
    }

    /** The presenter reads the validated form from getValidationSignal(); the fields' checks are set up here. */
    override fun getValidationSignal() = setUiValidations()

    /**
     * Each call builds a fresh Signal and replaces validator, so signals returned by earlier calls
     * no longer get results from validate.
     */
    override fun setUiValidations(): Signal<Any> {
        val signal: Signal<Any> = Signal()
        validator = Validator(
            this@ForgotPasswordActivity,
            object : ArrayList<ValidationConfig>() {
                init {
                    // One config for tilEmail under the key "email", checked by NotEmpty and then
                    // Email.
                    add(
                        ValidationConfig(
                            binding.tilEmail,
                            "email",
                            NotEmpty(),
                            Email()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    // Emits a one-entry map whose "email" value is the field text from
                    // ViewUtil.getTrimmedText.
                    signal.emit(object : HashMap<String, Any>() {
                        init {
                            put(
                                "email",
                                ViewUtil.getTrimmedText(binding.tilEmail)
                            )
                        }
                    })
                }

                // A failed check emits nothing, so the signal only ever carries forms that passed.
                override fun onValidationFailed() {
                    //do nothing
                }
            }
        )
        return signal
    }
}
