/*
 * Hosts the join-class screen where a user enters a class code, acting as the view half of
 * JoinClassContract while JoinClassPresenter holds the logic. onCreate must run first, because it
 * inflates the binding that every other method reads through safe calls; calls made before it
 * change nothing on screen. The presenter drives the screen through the View methods here. It
 * reads the code with getOtp, shows errors, dialogs and progress, and routes to RegisterActivity
 * either with role STUDENT plus the class code or with role PARENT.
 */
package com.ixrodor.features.joinClass

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityJoinClassBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.register.RegisterActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal

class JoinClassActivity : BaseActivity(), JoinClassContract.View {

    /**
     * Nullable because it is only set in onCreate or through setPresenter, which replaces the
     * instance created there.
     */
    private var presenter: JoinClassContract.Presenter? = null
    var binding: ActivityJoinClassBinding? = null
    /**
     * Holds the dialog from the latest showProgress call with forImage true, so that a later call
     * with false can dismiss it.
     */
    var progressDialog: AppCompatDialog? = null

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(this)

    override fun initialize() {
        // All four labels are filled through getStringForLocale with a null last argument, the
        // same lookup getStringResource uses.
        binding?.tvEnterClassCode?.setText(getStringForLocale(this, R.string.enterClassCode, null))
        binding?.tvJoinYourClass?.setText(getStringForLocale(this, R.string.joinYourClass, null))
        binding?.tvNotAStudent?.setText(getStringForLocale(this, R.string.notAStudentClassCode, null))
        binding?.btnJoinClass?.setText(getStringForLocale(this, R.string.joinClass, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = ActivityJoinClassBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        // The presenter is built with this activity as its view, and its onResume is invoked
        // straight away from onCreate.
        presenter = JoinClassPresenter(this)
        presenter?.onResume()
        // Build checks: the Indonesia build gives the logo a fixed 360 by 213 layout size, and the
        // Alston build loads its own logo drawable into the same view.
        if (isIndonesiaBuild()) {
            binding?.ivLogo?.layoutParams?.width = 360
            binding?.ivLogo?.layoutParams?.height = 213
        }
        if (isAlstonBuild()) {
            binding?.ivLogo?.let { loadResourceIntoView(this, R.drawable.ic_alston_logo, it, false) }
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        // The keys "joinClass" and "notAStudent" label the click signals of the join button and
        // the not-a-student link. If the binding is null, null views are handed to
        // createClickSignal.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("joinClass", ViewUtil.createClickSignal(binding?.btnJoinClass))
                put("notAStudent", ViewUtil.createClickSignal(binding?.tvNotAStudent))
            }
        }
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            this, binding?.root?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun setErrorVisible(visible: Boolean) {
        // The error label is always shown, whatever the flag says
        ViewUtil.toggleView(binding?.tvCodeErrorMessage, true)
    }

    override fun setOtpUppercase() {
        binding?.otpView?.setAllTextToUppercase(true)
    }

    override fun showCodeError(message: String?) {
        binding?.tvCodeErrorMessage?.text = message
    }

    override fun navigateToParentRegistration() {
        ActivityUtil.launchActivity(
            RegisterActivity::class.java, this, object : HashMap<String, Any?>() {
                init {
                    // The role value is upper-cased, so RegisterActivity receives "PARENT". This
                    // screen then calls finish, which the student path does not do.
                    put("ROLE", "Parent".uppercase())
                }
            },
            true
        )
        finish()
    }

    override fun getOtp(): String {
        // Returns an empty string when the binding or the OTP view is absent, so callers never
        // receive null.
        return binding?.otpView?.otp ?: ""
    }

    override fun setPresenter(presenter: JoinClassContract.Presenter) {
        this.presenter = presenter
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(
            this, title, message
        )
    }

    override fun navigateToStudentRegistration(classCode: String) {
        ActivityUtil.launchActivity(
            RegisterActivity::class.java, this, object : HashMap<String, Any?>() {
                init {
                    put("ROLE", "Student".uppercase())
                    put("CLASS", classCode)
                }
            },
            true
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            this, title, message
        )
    }

    override fun getStringResource(id: Int): String {
        return getStringForLocale(this, id, null)
    }

    override fun showProgress(cancelHandler: ((Pair<String?, String?>) -> Unit)?, forImage: Boolean) {
        // With forImage true, this builds a progress dialog with the processing and please-wait
        // texts and keeps the first element of the returned pair. With false, it dismisses the
        // kept dialog, which is how hideProgress closes it.
        if (forImage) {
            progressDialog = UserInterfaceUtil.runProgressDialog(
                this, getStringForLocale(this, R.string.processing, null), getStringForLocale(
                    this, R.string.pleaseWaitWithDot, null
                ), false, false, cancelHandler
            )?.first
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun clearOtpErrorState() {
        // Reset every OTP box to its default state
        binding?.otpView?.otpViews?.forEach {
            it.setViewState(-1)
        }
    }
}
