/*
 * Shows the screen that confirms a password-reset email was sent, and returns the user to login
 * when they tap okay. onCreate inflates the binding and, when isAlstonBuild is true, swaps in the
 * Alston logo. It then creates the presenter, whose init calls back into setPresenter and
 * setViewTexts. Finally it calls onResume, so showEmail and the okay-click subscription run once
 * while the activity is being created. onDestroy hands cleanup to the presenter before the base
 * class runs.
 */
package com.ixrodor.features.forgotPassword.success

import android.os.Bundle
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityForgotPasswordSuccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.extensions.getSerializableCompat
import java.util.HashMap

class ForgotPasswordSuccessActivity : BaseActivity(), ForgotPasswordSuccessContract.View {
    lateinit var binding: ActivityForgotPasswordSuccessBinding
    /**
     * The property's own setter would clash on the JVM with the interface method
     * setPresenter(ForgotPasswordSuccessPresenter), so the JvmName renames the generated setter.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: ForgotPasswordSuccessPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the presenter is built, because the presenter's init
        // calls setViewTexts, which writes into the binding.
        binding = ActivityForgotPasswordSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isAlstonBuild())
            loadResourceIntoView(this, R.drawable.ic_alston_logo, binding.ivLogo, false)

        presenter = ForgotPasswordSuccessPresenter(this)
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun getClickData(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put(
                    "okay", ViewUtil.createClickSignal(binding.btnOkay)
                )
            }
        }

    override fun setViewTexts() {
        binding.tvEmailMessage.text = getStringForLocale(R.string.emailSent, null)
        binding.tvCheckEmail.text = getStringForLocale(R.string.emailCheck, null)
        binding.tvCheckSpam.text = getStringForLocale(R.string.spamCheck, null)
        binding.btnOkay.text = getStringForLocale(R.string.okay_, null)
    }

    override fun setPresenter(presenter: ForgotPasswordSuccessPresenter) {
        this.presenter = presenter
    }

    override fun navigateToLogin() {
        ActivityUtil.launchActivity(
            LoginActivity::class.java, this, clearTask = true
        )
    }

    override fun showEmail() {
        // If the extras, the nested bundle or the map is absent, the safe-call chain gives null
        // and toString() shows the text "null".
        binding.tvEmail.text = intent.extras?.getBundle("bundle")?.getSerializableCompat("map", HashMap::class.java)?.get("email").toString()
    }
}
