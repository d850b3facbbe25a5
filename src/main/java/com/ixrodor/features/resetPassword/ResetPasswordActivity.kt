/*
 * Drives the password-reset screen as the View half of a presenter pair: it inflates the layout,
 * creates and resumes a ResetPasswordPresenter, then answers its calls for click and validation
 * signals, the token from the launching intent and UI state changes. A valid password leaves
 * through a Signal, and success or a message-only error closes the screen.
 */
package com.ixrodor.features.resetPassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import com.ixrodor.components.currentLanguage
import com.ixrodor.databinding.ActivityResetPasswordBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ResetPasswordActivity : AppCompatActivity(), ResetPasswordContract.View {
    /**
     * Set only in getValidationSignal, so validate() throws if it runs before that, as the
     * property is lateinit.
     */
    private lateinit var validator: Validator
    /**
     * Null until onCreate inflates the layout, so every view access uses safe calls.
     */
    private var binding: ActivityResetPasswordBinding? = null
    private lateinit var resetPresenter: ResetPasswordContract.Presenter

    /**
     * Builds a fresh map on each call, so the click signal uses whatever binding exists at that
     * moment.
     */
    override fun getClickData() = object : HashMap<String, Signal<*>>(){
        init {
            put("resetPassword", ViewUtil.createClickSignal(binding?.btnReset))
        }
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(this)

    override fun initialize() {
        binding?.textView?.text = getStringForLocale(R.string.resetPassword)
        binding?.btnReset?.text = getStringForLocale(R.string.resetPassword)
        binding?.etPassword?.hint = getStringForLocale(R.string.enter_password)
    }

    /**
     * Each call makes a new Signal and replaces the validator with one bound to it; the failure
     * callback is empty, so only valid input emits.
     */
    override fun getValidationSignal() = Signal<Any?>().also { signal ->
            validator = Validator(this, object : ArrayList<ValidationConfig>(){
                init {
                    // The password is read from the tilEmail layout and must pass both NotEmpty
                    // and PasswordCheck.
                    add(ValidationConfig(binding?.tilEmail, "password", NotEmpty(), PasswordCheck()))
                }
            }, object : Listener.OnValidationListener{
                override fun onValidationFailed() {

                }

                override fun onValidationSucceeded() {
                    signal.emit(object : HashMap<String, Any?>(){
                        init {
                            put("password", ViewUtil.getTrimmedText(binding?.tilEmail))
                        }
                    })
                }

            })
        }

    override fun validate() {
        validator.validate(currentLanguage)
    }

    override fun onRetry() {
        val view = binding?.root?.findViewById<CoordinatorLayout>(R.id.clMain)
        UserInterfaceUtil.showNetworkErrorSnackbar(this@ResetPasswordActivity, view)
    }

    /**
     * Example: data ending "?token=abc&role=user" is cut to "?token=abc", and the text after
     * "token=" gives "abc"; without "token=" the whole cut string is returned.
     */
    override fun getToken(): String {
        val url = intent?.data.toString()
        val tokenWithoutRole = url.substringBefore("&role")
        return tokenWithoutRole.substringAfter("token=", tokenWithoutRole)
    }

    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.btnReset, !loading)
        ViewUtil.toggleView(binding?.progressBarCreatePassword, loading)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(this, title, message)
    }

    /**
     * Unlike the two-argument overload, this one closes the screen even when message is null and
     * nothing is shown.
     */
    override fun showError(message: String?) {
        message?.run {
            UserInterfaceUtil.showToast(this@ResetPasswordActivity, this, false)
        }
        finish()
    }

    override fun showResetSuccess() {
        UserInterfaceUtil.showToast(this@ResetPasswordActivity, getStringForLocale(R.string.resetPasswordSuccess), false)
        finish()
    }

    override fun setPresenter(presenter: ResetPasswordContract.Presenter) {
        resetPresenter = presenter
    }

    override fun showContent() {
        ViewUtil.toggleView(binding?.textView, true)
        ViewUtil.toggleView(binding?.textView2, true)
        ViewUtil.toggleView(binding?.btnReset, true)
        ViewUtil.toggleView(binding?.recoverImage, true)
        ViewUtil.toggleView(binding?.tilEmail, true)
        ViewUtil.toggleView(binding?.primaryProgressBar, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before the presenter is created and resumed, so view calls made
        // during onResume find the inflated views.
        val inflated = ActivityResetPasswordBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
        val presenter = ResetPasswordPresenter(this)
        resetPresenter = presenter
        presenter.onResume()
    }
}
