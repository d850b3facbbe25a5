/*
 * Drives a student registration screen: it wires the view's click and form signals, fetches
 * registration sources, and sends either a captcha-checked registration form or a social sign-in.
 * Form values come from the validation signal into formData, the signing-in dialog returns a
 * captcha token, captchaVerified adds that token, and captchaSuccess sends the registration.
 * Social sign-in first checks for pending downloads, then waits for a device token if needed,
 * calls the login API, fetches the student profile, and opens the dashboard only once the profile
 * is saved. All network work runs in one main-thread coroutine scope. onDestroy cancels that scope
 * and disposes the observed signals.
 */
package com.ixrodor.features.register

import com.ixrodor.api.DBResult
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.buildQueryForClasses
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.login.helper.Features
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.verification.AfterLoginDelegate
import com.ixrodor.features.verification.VerificationResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.downloadWarning
import com.ixrodor.utils.getPendingDownloads
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NewIndoRegisterPresenter(private val view: NewIndoRegisterContract.View) :
    NewIndoRegisterContract.Presenter {

    /**
     * Provides the sources list fetched in onCreate and the registration request sent by
     * captchaSuccess.
     */
    private val registerModel =
        NewIndoRegisterModel()
    /**
     * Provides the social login call and the student profile fetch that follows a successful
     * login.
     */
    private val loginModel = LoginModel()
    /**
     * Holds each click and form signal observed in onCreate, so onDestroy can dispose them all at
     * once.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Coroutines run on the main dispatcher, so view calls made after each suspend call stay on
     * the UI thread. As children of job, they all stop when onDestroy cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Replaced by each form emission in onCreate and then given the captcha token by
     * captchaVerified, so a token always belongs to the most recently emitted form.
     */
    private var formData = HashMap<String, Any?>()

    // Id of the registration source named "others"
    var othersSourceId: Int? = null


    init {
        // Hands the view this presenter while it is being constructed, before start or onCreate
        // run.
        view.setPresenter(this)
    }

    override fun onDestroy() {
        // Cancelling the parent job stops every coroutine still in flight. Disposing the signals
        // afterwards keeps later clicks from reaching this presenter.
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * The screen starts its presenter with start(): the clicks, form and lists are set up as in
     * [onCreate].
     */
    override fun start() = onCreate()

    override fun onCreate() {
        val signalMap = view.setClickListeners()
        // A key that is missing from the map is skipped by ?.apply, so that control is simply left
        // unwired.
        signalMap["termsAndConditions"]?.apply {
            observe {
                view.showTermsAndConditions()
            }
            signals.add(this)
        }
        signalMap["register"]?.apply {
            observe {
                view.validate()
            }
            signals.add(this)
        }
        signalMap["login"]?.apply {
            observe {
                view.navigateToLogin()
            }
            signals.add(this)
        }
        signalMap["signUpWithGoogle"]?.apply {
            observe {
                // Google and Facebook sign-up start only after checkForPreviousDownloads lets them
                // through.
                checkForPreviousDownloads {
                    view.launchGoogleSignIn()
                }
            }
            signals.add(this)
        }
        signalMap["signUpWithFB"]?.apply {
            observe {
                checkForPreviousDownloads {
                    view.facebookLogin()
                }
            }
            signals.add(this)
        }
        view.bindViews()
        view.setUiValidations().apply {
            observe {
                // The cast throws if the view emits anything other than a HashMap.
                formData = it as HashMap<String, Any?>
                if (view.isNetworkAvailable()) {
                    // The dialog callback receives a value whose first element is the captcha
                    // token. With a token, the form is sent through captchaVerified. Without one,
                    // the dialog is closed and nothing is sent.
                    view.showSigningInDialog({
                        if (it.first.hasValue()) {
                            view.captchaVerified(it.first.toString())
                        } else {
                            view.showSigningInDialog(null, false)
                        }
                    }, true)
                } else {
                    view.showNetworkError()
                }
            }

            signals.add(this)
        }
        view.setAgreementLinks()
        view.watchNameField()

        if (view.isNetworkAvailable()) {
            scope.launch {
                when (val result = registerModel.getSources()) {
                    is Result.Success -> {
                        // Lower-casing with Locale.ROOT lets "Others" or "OTHERS" match too. The
                        // first match wins, and no match leaves othersSourceId null. Without a
                        // network, it also stays null.
                        val source = result.data.firstOrNull { it.sources?.lowercase(Locale.ROOT) == "others" }
                        othersSourceId = source?.id
                    }
                    is Result.Error -> view.showError(null, result.error.message)
                }
            }
        } else {
            view.showNetworkError()
        }
    }


    /**
     * Runs the action immediately only when the download queue is empty and no pending downloads
     * remain. Otherwise it shows a warning built from both flags and runs the action only after
     * the user confirms.
     */
    private fun checkForPreviousDownloads(function: () -> Unit) {
        val downloading = IvyDownloadUtil.isDownloadQueueEmpty()
        val jobs = getPendingDownloads().isEmpty()
        // Example: with an empty queue (true) but one pending download (jobs false), the warning
        // is shown and downloadWarning receives true and false.
        if (downloading && jobs) {
            function()
        } else {
            view.showDownloadWarning(downloadWarning(downloading, jobs)).apply {
                observe {
                    if (it == true) {
                        // Logs out before the action runs, so the new sign-in starts from a
                        // logged-out state.
                        view.logout()
                        function()
                    }
                }
            }
        }
    }


    fun socialLogin(loginPojo: SocialLoginPojo) {
        // Without a network, this method shows no dialog and sends no request.
        if (view.isNetworkAvailable()) {
            view.showSigningInDialog(null, true)
            // With an empty device token, login waits for the token listener, and a blank token
            // result cancels instead of logging in.
            if (view.getDeviceToken().isEmpty()) {
                this.view.receiveDeviceToken {
                    if (it.isNotNullOrEmpty()) {
                        view.saveDeviceToken(it!!)
                        scope.launch {
                            callSocialLogin(loginPojo)
                        }
                    } else {
                        this.view.showSigningInDialog(null, false)
                    }
                }
            } else {
                scope.launch {
                    callSocialLogin(loginPojo)
                }
            }
        }
    }


    suspend fun callSocialLogin(loginPojo: SocialLoginPojo) {
        when (val result = loginModel.callSocialLoginApi(loginPojo)) {
            is Result.Success -> {
                // Features, login data and the fixed "Student" role are saved only when the
                // response carries an access token, and only then is the profile fetched.
                if(result.data.accessToken.isNotNullOrEmpty()) {
                    view.saveFeatures(NavigationUtil.toJsonString(Features::class.java, result.data.features))
                    view.onLoginResponse(result.data)
                    // Homepage popups load in the same scope, so they are cancelled together with
                    // the login work.
                    HomepagePopupUtil.loadHomepage({}, { view.showHomepagePopups(it) }, {}, scope, view.isNetworkAvailable())
                    view.saveRole("Student")
                    fetchStudentProfile()
                }
            }

            is Result.Error -> {
                view.showSigningInDialog(null, false)
                view.showError(null, result.error.message)
            }
        }
    }


    private val onHomepageLoaded: (Map<*, *>) -> Unit = {
        throw  NullPointerException()

    }

    private val onHomepageError: (message: String?) -> Unit =  {

    }

    private val onHomepageOffline = {

    }

    suspend fun fetchStudentProfile() {
        when (val result = loginModel.getStudentProfile()) {
            is Result.Success -> {
                // The profile is stored through a query built for the two classes. If the builder
                // returns null, ?. skips both the insert and its callback.
                buildQueryForClasses(
                    SubjectPojo::class.java,
                    StudentProfilePojo::class
                )?.insert(
                    result.data,
                    profileSaveResult,
                    true
                )
            }

            is Result.Error -> {
                view.showSigningInDialog(null, false)
                view.showError(null, result.error.message)
            }
        }
    }

    /**
     * The save callback for the fetched profile; the dashboard opens only after the save
     * succeeds.
     */
    private val profileSaveResult = object : DBResult<Void> {
        override fun onSuccess(t: Void?) {
            // Closes the dialog before leaving the screen, so it is not left showing over the
            // dashboard.
            view.showSigningInDialog(null, false)
            view.navigateToDashboard()
        }

        override fun onError(error: String?) {
            view.showError(null, error)
        }

    }


    private fun loginUser(loginPojo: LoginPojo, username: String?) {
        HomepagePopupUtil.loadHomepage(onHomepageOffline, onHomepageLoaded, onHomepageError, scope, view.isNetworkAvailable())
        scope.launch {
            AfterLoginDelegate().setupAfterLoginData(loginPojo, object: VerificationResult {
                override fun onSuccess(role: String, features: String) {
                    view.showSigningInDialog(null,false)
                    view.saveFeatures(features)
                    view.saveRole(role)
                    view.saveEmail(username ?: "")
                    // Only the Student role goes on to the dashboard; other roles just close the
                    // choice state.
                    if(role == "Student") {
                        view.navigateToDashboard()
                    }
                }
                override fun onError(message: String) {
                    view.showSigningInDialog(null,false)
                    view.showError(null, message)
                }
            }, view.getSupportEmail())
        }
    }

    /**
     * Once the form passes validation (ValidationListener), the view emits its values into the
     * validation signal.
     */
    fun validate(validationSignal: Signal<Any>) = view.validateStudent(validationSignal)

    /**
     * Sends the validated form with the solved captcha's token.
     */
    override fun captchaVerified(token: String) {
        // Written into the map that registerStudent later sends as a whole.
        formData["reCaptchaToken"] = token
        captchaSuccess()
    }

    private fun captchaSuccess() {
        scope.launch {
            // Sends every validated field together with reCaptchaToken in one request.
            when (val result = registerModel.registerStudent(formData)) {
                is Result.Success -> {
                    view.showSigningInDialog(null, false)
                    // The success screen receives the entered email as "email" together with the
                    // registration result.
                    view.navigateToSuccess(HashMap<String, Any>().apply {
                        put("email", view.getEnteredEmail())
                        put("loginPojo", result.data)
                    })
                }

                is Result.Error -> {
                    // On failure, the dialog closes and the server message is shown. formData
                    // stays in place until the next form emission replaces it.
                    view.showSigningInDialog(null, false)
                    view.showError(null, result.error.message)
                }
            }
        }
    }

}
