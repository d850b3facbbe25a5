/*
 * Drives an email code (OTP) verification screen. onCreate reads the login data and email from the
 * view's extras and subscribes handlers to the view's signals: timer ticks, OTP text changes, and
 * the verify, resend and login-with-another-account clicks. Network calls go through
 * VerificationModel on a main-thread coroutine scope. A successful verification stores the
 * returned LoginPojo, then either routes to a forced password change or hands off to
 * AfterLoginDelegate.setupAfterLoginData, whose callback picks a dashboard by role. Every
 * subscription goes into one CompositeSignal, so onDestroy can cancel the scope and dispose of the
 * subscriptions together; onCreate must run before clicks are handled, since it fills loginData
 * and args.
 */
package com.ixrodor.features.verification

import com.ixrodor.api.Result
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.joinClass
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class VerificationPresenter(val view: VerificationContract.View) :
    AfterLoginDelegate(), VerificationContract.Presenter {

    /**
     * Main dispatcher keeps the view calls inside each launch on the UI thread; the Job lets
     * onDestroy cancel every coroutine launched here in one call.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Read once at construction and used only in the Student branch after a successful
     * verification.
     */
    private val classCode: String? = view.getClassFromIntent()

    init {
        // Kotlin runs initializers in declaration order, so at this point model, signals,
        // loginData and args below are not yet initialized.
        view.setPresenter(this)
    }

    private val model = VerificationModel()
    private val signals = CompositeSignal()
    /**
     * Null until onCreate runs; the handlers then send an empty userId.
     */
    private var loginData: LoginPojo? = null
    private var args: HashMap<String, Any>? = null

    override fun onDestroy() {
        scope.cancel()
        signals.dispose()
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        args = view.extras
        // A missing "data" entry gives null, but an entry of another type makes this cast throw.
        loginData = args?.get("data") as LoginPojo?

        val timerSignal = view.subscribeToTimer().apply {
            subscribe {
                // The first element is the remaining time in milliseconds (see
                // resendTemplateArgs), the second a finished flag; comparing with == true treats
                // null or a non-Boolean as still running.
                val (_, timerStopped) = it as Pair<*, *>
                view.setResendText(
                    if (timerStopped == true) {
                        // Once the countdown finishes, the timer is cancelled and resend becomes
                        // clickable with its plain label; until then the label shows the remaining
                        // m:ss.
                        view.cancelTimer()
                        view.setResendEnabled(true)
                        view.getString(R.string.resend_code)
                    } else
                        view.getString(R.string.resend_code_template)
                            .fillPlaceholders(resendTemplateArgs(it))
                )
            }
        }
        signals.add(timerSignal)

        val otpTextSignal = view.subscribeToOtpTextChange().apply {
            subscribe {
                // Typing hides any error left from an empty or rejected code.
                view.setErrorVisible(false)
            }
        }
        signals.add(otpTextSignal)

        with(view.clickData) {
            // A key missing from clickData gives null, so that handler is neither subscribed nor
            // added to signals.
            val verifyOtpSignal = this["verifyOtp"] as Signal<*>?
            verifyOtpSignal?.apply {
                subscribe {
                    val otp = view.getOtp()
                    val noInputError = otp.isNotEmpty()
                    if (noInputError) {
                        // The anonymous HashMap subclass fills its entries in an init block.
                        val params = object : HashMap<String, Any>() {
                            init {
                                put("userId", loginData?.userId ?: "")
                                put("otp", otp)
                            }
                        }
                        // When offline, the view's retry path runs and the model is never called.
                        if (view.isConnected()) {
                            scope.launch {
                                view.onMultiToggle("verifyOtp", true)
                                val data = model.verifyOtp(params)
                                if (data is Result.Success<*>) {
                                    view.onMultiToggle("resend", false)
                                    // The cast throws if a Success carries anything other than a
                                    // LoginPojo.
                                    val r = data.data as LoginPojo
                                    // A null flag counts as false and takes the normal login path.
                                    if (r.forcePasswordUpdate == true) {
                                        //go to change password screen
                                        view.storeLoginData(r)
                                        view.navigateToForceUpdatePasswordScreen(r)
                                    } else {
                                        view.storeLoginData(r)
                                        setupAfterLoginData(pojo = r, result = object : VerificationResult {
                                            override fun onSuccess(role: String, features: String) {
                                                view.saveRole(role)
                                                // A missing "email" extra is saved as the text
                                                // "null", because toString on a null reference
                                                // returns that.
                                                view.saveEmail(args?.get("email").toString())
                                                // Any role other than these three leaves the screen
                                                // where it is, with no navigation.
                                                when (role) {
                                                    "Student" -> {
                                                        val classCode = classCode
                                                        if (classCode.isNotEmpty()) {
                                                            // Both success and error end on the student
                                                            // dashboard, error passing its value as workspaceId;
                                                            // the class code is upper-cased first, so "ab12cd"
                                                            // becomes "AB12CD", and connectivity is sampled once
                                                            // at this call.
                                                            joinClass(
                                                                classCode = classCode!!.uppercase(),
                                                                onRetry = {
                                                                    view.onRetry()
                                                                },
                                                                onSuccess = {
                                                                    view.navigateToStudentDashboard(it)
                                                                },
                                                                onError = {
                                                                    view.navigateToStudentDashboard(workspaceId = it)
                                                                },
                                                                scope = scope,
                                                                isConnected = view.isConnected()
                                                            )
                                                        } else {
                                                            view.navigateToStudentDashboard()
                                                        }
                                                    }
                                                    "Teacher" -> {
                                                        view.navigateToTeacherDashboard()
                                                    }
                                                    "Parent" -> {
                                                        view.navigateToParentDashboard()
                                                    }
                                                }
                                            }

                                            // The dialog is dismissed and the message is
                                            // shown.
                                            override fun onError(message: String) {
                                                // The dialog is dismissed before the message is
                                                // shown.
                                                view.dismissDialog()
                                                view.showError(message)
                                            }
                                        }, role = view.getUnknownErrorMessage())
                                    }
                                } else if (data is Result.Error) {
                                    // A rejected code leaves the user on the screen with the error
                                    // text from the Result.
                                    view.onMultiToggle("resend", false)
                                    view.setErrorVisible(true)
                                    view.setErrorMessage(data.error.message)
                                }
                            }
                        } else {
                            view.onRetry()
                        }
                    } else {
                        // Empty input never reaches the network: the entry fields are reset and a
                        // fixed prompt is shown.
                        view.resetOtpViews()
                        view.setErrorVisible(true)
                        view.setErrorMessage("Code must not be empty. Please type the code sent to your email")
                    }
                }
            }?.let {
                signals.add(it)
            }

            val resendSignal = this["resend"] as Signal<*>?
            resendSignal?.apply {
                subscribe {
                    val params = object : HashMap<String, Any>() {
                        init {
                            // When loginData or its code is null, both values fall back to empty
                            // strings, so the request is still sent.
                            put("encryptedCOde", loginData?.encryptedCode.orEmpty())
                            put("userId", loginData?.userId ?: "")
                        }
                    }
                    if (view.isConnected()) {
                        scope.launch {
                            view.onMultiToggle("resend", true)
                            val data = model.resendCode(params)
                            if (data is Result.Success<*>) {
                                view.onMultiToggle("resend", false)
                                // A new countdown starts and resend stays disabled until the timer
                                // reports finished, which re-enables it in the timer handler.
                                view.startTimer()
                                view.setResendEnabled(false)
                                view.showOtpResentDialog()
                            } else if (data is Result.Error) {
                                view.onMultiToggle("resend", false)
                                view.showError(data.error.message)
                            }
                        }
                    } else {
                        // When offline, the view's retry path runs instead of the resend call.
                        view.onRetry()
                    }
                }
            }?.let { signals.add(it) }

            val loginWithAnotherAccountSignal =
                this["loginWithAnotherAccount"] as Signal<*>?
            loginWithAnotherAccountSignal?.apply {
                subscribe {
                    // Only navigates; no network call and no state change here.
                    view.navigateToLogin()
                }
            }?.let { signals.add(it) }
        }

        // The description names the address the code went to, filled into the template by
        // emailTemplateArgs.
        view.setDescription(
            view.getString(R.string.verification_email_message_template).fillPlaceholders(
                emailTemplateArgs(this)
            )
        )
    }

    /** The remaining time of the countdown pair (millis, finished) as m:ss, for resend_code_template. */
    private fun resendTemplateArgs(timer: Any?): List<String> {
        // Example: 125000 ms becomes 125 s, formatted below as "2:05"; a non-Pair value or a
        // non-Long first element gives 0 and "0:00".
        val seconds = (((timer as? Pair<*, *>)?.first as? Long) ?: 0L) / 1000
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; %02d pads the seconds
        // to two places.
        return listOf(String.format(java.util.Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60))
    }

    /** The address the code was sent to, for verification_email_message_template. */
    private fun emailTemplateArgs(presenter: VerificationPresenter): List<String> =
        listOf(presenter.args?.get("email").toString())
}
