/*
 * Runs the code-verification screen as the View that VerificationPresenter drives: onCreate builds
 * the binding, creates the presenter and calls its onResume, and from then on the presenter pulls
 * data and signals from here and pushes UI changes back. Input reaches the presenter as Signal
 * streams for button clicks, OTP typing and timer ticks, plus the map passed in the intent's
 * "bundle" extra. The dialog and timer fields are the only mutable state shared between calls.
 * subscribeToTimer must run before startTimer, because startTimer only starts a timer that
 * subscribeToTimer has already built.
 */
package com.ixrodor.features.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.api.saveLoginTokens
import com.ixrodor.api.updateAccessTokenExpiry
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityVerificationBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.updatePassword.UpdatePasswordActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal
import `in`.aabhasjindal.otptextview.OTPListener
import kotlin.Pair

class VerificationActivity : BaseActivity(), VerificationContract.View {

    /**
     * Holds the latest progress dialog from onMultiToggle; both onMultiToggle(false) and
     * dismissDialog dismiss through this reference.
     */
    var dialog: AppCompatDialog? = null
    lateinit var binding: ActivityVerificationBinding
    private lateinit var presenter: VerificationPresenter
    /**
     * Stays null until subscribeToTimer builds a timer, so startTimer and cancelTimer do nothing
     * before that.
     */
    var timer: CountDownTimer? = null

    override fun setErrorMessage(string: String?) {
        binding.tvCodeErrorMessage.text = string
    }

    override fun getUnknownErrorMessage(): String {
        return getStringForLocale(R.string.somethingWentWrong)
    }

    override fun storeLoginData(data: LoginPojo) {
        // Tokens are saved first, then the stored access-token expiry is updated after them.
        saveLoginTokens(this, data)
        updateAccessTokenExpiry(this)
    }

    override fun saveRole(role: String) {
        // Stored under the "ROLE" key in preferences.
        PreferenceUtil.putString(this, "ROLE", role)
    }

    override fun navigateToTeacherDashboard() {
        ActivityUtil.launchActivity(
            TeacherDashboardActivity::class.java,
            this,
            clearTask = true
        )
    }

    /**
     * Each call cancels any running timer and builds a new one that is not yet started, returning
     * a new signal. Signals from earlier calls get no further emits. The timer runs 300000 ms in
     * 1000 ms ticks, emitting (remaining ms, false) on each tick, for example about (240000,
     * false) after a minute, and then (0, true) when it finishes.
     */
    override fun subscribeToTimer(): Signal<Any> {
        val didTimerFinishSignal = Signal<Any>()
        if (timer.isNotNull()) {
            timer?.cancel()
        }
        timer =
            object : CountDownTimer(300000L, 1000L) {
                override fun onTick(p0: Long) {
                    didTimerFinishSignal.emit(Pair(p0, false))
                }

                override fun onFinish() {
                    didTimerFinishSignal.emit(Pair(0L, true))
                }
            }
        return didTimerFinishSignal
    }

    override fun startTimer() {
        timer?.start()
    }

    override fun resetOtpViews() {
        // If otpViews is null, no box is reset.
        binding.otpView.otpViews?.forEach { itemView ->
            itemView.setViewState(-1)
        }
    }

    override fun onMultiToggle(extraConst: String?, isLoading: Boolean) {
        if (isLoading) {
            val progressDialogTitle: String
            val progressDialogMessage: String
            // Only the "verifyOtp" and "resend" steps get titled dialogs; any other name shows a
            // dialog with empty title and message.
            when (extraConst) {
                "verifyOtp" -> {
                    progressDialogTitle = getStringForLocale(R.string.verifying_your_code)
                    progressDialogMessage = getStringForLocale(R.string.pleaseWait)
                }
                "resend" -> {
                    progressDialogTitle = getStringForLocale(R.string.requesting)
                    progressDialogMessage = getStringForLocale(R.string.pleaseWait)
                }
                else -> {
                    progressDialogTitle = ""
                    progressDialogMessage = ""
                }
            }
            // Only the first element of the returned pair is kept, and a null result leaves dialog
            // null.
            dialog = UserInterfaceUtil.runProgressDialog(this, progressDialogTitle, progressDialogMessage)?.first
        } else {
            dialog?.dismiss()
        }
    }

    /** Dismisses the progress dialog that onMultiToggle keeps. */
    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            this,
            binding.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this)
    }

    override fun showSuccess(title: String?, message: String?) {
        UserInterfaceUtil.showSuccessDialog(this, title, message)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(this, title, message)
    }

    override fun setErrorVisible(isVisible: Boolean) {
        // GONE removes the error line from the layout entirely instead of leaving blank space.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvCodeErrorMessage.visibility = visibility
    }


    override fun getOtp(): String {
        // A null OTP is returned as "", so callers always get a non-null string.
        return binding.otpView.otp ?: ""
    }

    override fun setResendEnabled(isEnabled: Boolean) {
        binding.btnResendCode.isEnabled = isEnabled
    }

    override fun getClassFromIntent(): String? {
        // Walks intent extras, then the "bundle" bundle, then the serialized "map", then its
        // "CLASS" entry. A missing step at any level returns null. A "CLASS" key present with a
        // null value returns the text "null", because toString on a null Any? gives that.
        val extras = intent.extras
        val bundle = extras?.getBundle("bundle")
        val bundleData =
            bundle?.getSerializableCompat("map", HashMap::class.java)
        return if (bundleData?.containsKey("CLASS") == true) {
            bundleData["CLASS"].toString()
        } else
            null
    }

    override fun navigateToStudentDashboard(
        data: ClassDetailPojo?,
        workspaceId: String?
    ) {
        // Passes the class detail under "CLASS" and the workspace id under "CONTENT", and clears
        // the task so back does not return to this screen.
        ActivityUtil.launchActivity(
            DashboardActivity::class.java,
            this,
            hashMapOf(
                "CLASS" to data,
                "CONTENT" to workspaceId
            ),
            clearTask = true
        )
    }

    override fun navigateToParentDashboard() {
        ActivityUtil.launchActivity(
            ParentDashboardActivity::class.java,
            this,
            clearTask = true
        )
    }

    override fun showOtpResentDialog() {
        UserInterfaceUtil.showSuccessDialog(
            this,
            getStringForLocale(R.string.otpResentSuccessfully),
            getStringForLocale(R.string.otpSent)
        )
    }

    override fun setResendText(text: String) {
        binding.btnResendCode.text = text
    }

    override fun subscribeToOtpTextChange(): Signal<Any> {
        val signal = Signal<Any>()
        // Setting a listener replaces any earlier one, so only the signal from the latest call
        // receives events.
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // Emits the current OTP text on every interaction, which is the only place the
                // code reaches the presenter, since onOTPComplete does nothing.
                signal.emit(binding.otpView.otp)
            }

            override fun onOTPComplete(otp: String) {

            }

        })
        return signal
    }

    override fun setDescription(text: String?) {
        if (binding.tvDescription.isNotNull()) {
            binding.tvDescription.text = text
        }
    }

    /**
     * The keys match the step names onMultiToggle recognises. Each call wraps the buttons in new
     * click signals.
     */
    override fun setClickListeners() = hashMapOf<String, Signal<Any>>(
        "verifyOtp" to ViewUtil.clickListener(binding.btnSignIn),
        "resend" to ViewUtil.clickListener(binding.btnResendCode),
        "loginWithAnotherAccount" to ViewUtil.clickListener(binding.btnLoginAnotherAccount)
    )

    override fun getExtras2(): HashMap<*, *>? {
        // Reads the same "bundle" and "map" path as getClassFromIntent but returns the whole map,
        // or null if either level is missing.
        return intent.getBundleExtra("bundle")?.getSerializableCompat(
            "map",
            HashMap::class.java
        )
    }

    override fun navigateToForceUpdatePasswordScreen(data: LoginPojo) {
        // Forwards only the class read from this screen's intent.
        ActivityUtil.launchActivity(
            UpdatePasswordActivity::class.java,
            this,
            hashMapOf("CLASS" to getClassFromIntent()),
            clearTask = true
        )
    }

    override fun navigateToLogin() {
        ActivityUtil.launchActivity(
            LoginActivity::class.java,
            this,
            clearTask = true
        )
    }

    override fun cancelTimer() {
        timer?.cancel()
    }

    override fun getStringResource(res: Int): String {
        return getStringForLocale(res)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the presenter exists, because every View method here
        // reads the lateinit binding and would throw before assignment.
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = VerificationPresenter(this)
        // The presenter's onResume is called once, right after it is built in onCreate.
        presenter.onResume()
    }

    override fun setPresenter(presenter: VerificationPresenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        // The timer is cancelled before the presenter is torn down, so no tick emits into its
        // signals afterwards.
        timer?.cancel()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun saveEmail(email: String?) {
        // Stored under the "EMAIL" key in preferences.
        PreferenceUtil.putString(this, "EMAIL", email)
    }


}
