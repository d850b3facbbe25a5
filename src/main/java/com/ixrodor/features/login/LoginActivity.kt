/*
 * Runs the login screen as the view half of a presenter pair: it builds and shows the widgets, and
 * LoginPresenter decides what happens next. onCreate clears the stored auth token, creates the
 * presenter and calls its onResume, then shows the widgets for whichever build flavor is active.
 * The presenter takes credentials through the signal from setUiValidations and button taps through
 * the signals from setClickListeners, and answers through the navigate, show and save methods
 * here. Google results come back through startGoogleLoginLauncher and Facebook results through
 * onActivityResult, and both pass a SocialLoginPojo to presenter.socialLogin. Background work runs
 * on a Main-dispatcher scope tied to job, which onDestroy cancels.
 */
package com.ixrodor.features.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.MstApplication
import com.ixrodor.api.saveLoginTokens
import com.ixrodor.api.updateAccessTokenExpiry
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.getLanguageCode
import com.ixrodor.databinding.ActivityLoginBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.forgotPassword.ForgotPasswordActivity
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.register.RegisterActivity
import com.ixrodor.features.register.picker.RegisterPickerActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.updatePassword.UpdatePasswordActivity
import com.ixrodor.features.verification.VerificationActivity
import com.ixrodor.ivy.helper.IvyDownloadService
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.clearLocalData
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.logDebug
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SocialLoginUtil

/**
 * A login screen that offers login via email/password.
 */
class LoginActivity : BaseActivity(), LoginContract.View {

    /**
     * Set in onCreate. Every view access goes through safe calls, so anything that runs before
     * inflation does nothing instead of crashing.
     */
    var binding: ActivityLoginBinding? = null
    /**
     * Assigned in onCreate and again by setPresenter. It is nullable, so social-login callbacks
     * that arrive without a presenter are dropped.
     */
    private var presenter: LoginPresenter? = null
    /**
     * Assigned only inside setUiValidations, so validate() throws
     * UninitializedPropertyAccessException if it runs before the presenter has asked for
     * validations.
     */
    private lateinit var validator: Validator
    /**
     * Holds the progress dialog shown while logging in. setLoginListener(false) and onDestroy
     * close it.
     */
    private var loadingDialog: AppCompatDialog? = null
    /**
     * Parent job of coroutineScope. Cancelling the scope cancels this job, which stops any pending
     * Google sign-in or device-token coroutine.
     */
    private val job = Job()
    private var coroutineScope: CoroutineScope? = null

    enum class SocialLogin {
        Facebook,
        Google
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts,
     * which the Activity Result API requires. Results from SocialLoginUtil.launchGoogleSignIn
     * arrive here.
     */
    private val startGoogleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The same result intent is handed to the one-tap handler first and then parsed as a
            // classic GoogleSignIn task.
            SocialLoginUtil.handleOnTapSignInResult(this, result.data)
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // Runs inside coroutineScope, so it is skipped when the scope is null and cancelled
            // once onDestroy runs.
            coroutineScope?.launch {
                SocialLoginUtil.handleSignInResult(
                    this@LoginActivity,
                    task,
                    object : SocialLoginInterfaces.GoogleLoginInterface {
                        // A successful Google account goes to the presenter, which carries out the
                        // backend social login.
                        override fun onSuccess(pojo: SocialLoginPojo) {
                            presenter?.socialLogin(pojo)
                        }

                        // Uses the two-argument showError with no title, so the message appears in
                        // an error dialog.
                        override fun onError(s: String) {
                            this@LoginActivity.showError(s, null)
                        }

                    })
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            // Only RESULT_CANCELED shows this toast. Any other non-OK result code is ignored
            // without feedback.
            UserInterfaceUtil.showToast(
                this,
                getStringForLocale(R.string.google_login_canceled, null),
                false
            )
        }
    }

    /**
     * The scope is cancelled before super.onDestroy so no coroutine touches views during teardown.
     * The loading dialog is dismissed so its window does not outlive the activity.
     */
    override fun onDestroy() {
        coroutineScope?.cancel()
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Only the Indonesia build re-runs the presenter's onResume on every resume, so labels
        // follow a language changed elsewhere. Other builds run it once, from onCreate.
        if (isIndonesiaBuild()) {
            presenter?.onResume()
        }
    }

    /**
     * Passes the result to the Facebook CallbackManager before super, so the callbacks registered
     * in facebookLogin fire. Google results use the launcher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SocialLoginUtil.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Uses the Main dispatcher so coroutine bodies may touch views directly. job is the shared
        // parent that onDestroy cancels.
        coroutineScope = CoroutineScope(Dispatchers.Main + job)

        //Set auth token to empty
        PreferenceUtil.putString(this, "TOKEN", "")

        // onResume is called right after construction, so the presenter's start-up work runs
        // during onCreate for every flavor.
        val newPresenter = LoginPresenter(this)
        presenter = newPresenter
        newPresenter.onResume()

        // The cast throws if the logo's layout params are not MarginLayoutParams, or if the
        // binding is null.
        val params = (binding?.ivLogo?.layoutParams as ViewGroup.MarginLayoutParams)
        // Flavors are checked in the order Indonesia, Alston, Global. The first flag that matches
        // decides the layout, and the else branch covers any other build.
        if (isIndonesiaBuild()) {
            // These writes go into the same params object that params refers to, so reassigning it
            // below applies the size and the margin together. 360 and 213 are raw pixels, not dp.
            with(binding?.ivLogo?.layoutParams) {
                this?.width = 360
                this?.height = 213
            }
            params.marginStart = resources.getDimension(R.dimen.padding2).toInt()
            binding?.ivLogo?.layoutParams = params
            hideSocialLoginViews()
            ViewUtil.toggleView(binding?.llIndoButtons, true)
            // The Indonesia build picks its guide images by language right away through
            // showDialog.
            showDialog()
        } else if (isAlstonBuild()) {
            params.marginStart = resources.getDimension(R.dimen.padding2).toInt()
            binding?.ivLogo?.layoutParams = params
            hideSocialLoginViews()
            ViewUtil.toggleView(binding?.llAlstonButtons, true)
            // The Alston build swaps in its own logo drawable without a crossfade (the false
            // argument).
            binding?.ivLogo?.let {
                loadResourceIntoView(
                    this,
                    R.drawable.ic_alston_logo,
                    it,
                    false
                )
            }
        } else if (isGlobalBuild()) {
            // The Global build hides the guide and "or" views and shows its own guide row and a
            // register prompt in place of the class-code link.
            hideSocialLoginViews()
            ViewUtil.toggleView(binding?.llGlobalButtons, true)
            ViewUtil.toggleView(binding?.btnRegister, true)
            ViewUtil.toggleView(binding?.llReceivedClassCode, false)
            ViewUtil.toggleView(binding?.tvDontHaveAccount, true)
        } else {
            // Builds that match none of the flavors keep the social-login views and add the
            // contact-user-care row.
            ViewUtil.toggleView(binding?.llContactUserCare, true)
        }
        // Runs after the flavor layout is applied, so the views the presenter toggles for a class
        // code are already in their flavor state.
        presenter?.requestClassCodeIfEmpty()
        // Listener id 0 handles contact user care. hideFeatureFromIndo uses id 1 for the language
        // switcher.
        binding?.llContactUserCare?.setOnClickListener(LoginClickListener(this, 0))
    }

    /**
     * A null message falls back to the generic login error text.
     */
    override fun showNotice(errorMessage: String?) {
        UserInterfaceUtil.showSnackbar(
            this,
            binding?.clMain,
            errorMessage ?: getStringForLocale(R.string.loginErrorMessage, null),
            null,
            0
        )
    }

    /**
     * clearTask removes the login screen from the back stack, so Back from the dashboard does not
     * return here. The class and doc id travel under CLASS and CONTENT.
     */
    override fun navigateToStudentDashboard(data: ClassDetailPojo?, docId: String?) {
        ActivityUtil.launchActivity(
            DashboardActivity::class.java,
            this,
            object : HashMap<String, Any?>() {
                init {
                    put("CLASS", data)
                    put("CONTENT", docId)
                }
            },
            clearTask = true
        )
    }

    /**
     * Returns a signal that emits the credentials only after both fields pass validation.
     * onValidationFailed is empty, so a failed check emits nothing.
     */
    override fun setUiValidations(): Signal<HashMap<String, Any>> {
        val signal = Signal<HashMap<String, Any>>()
        // Each call replaces the previous validator and its listener.
        validator = Validator(
            this,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.tilEmail,
                            "email",
                            NotEmpty(),
                            Email()
                        )
                    )
                    add(
                        ValidationConfig(
                            binding?.tilPassword,
                            "password",
                            NotEmpty()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    signal.emit(
                        object : HashMap<String, Any>() {
                            init {
                                put(
                                    "userNameOrEmailAddress",
                                    ViewUtil.getTrimmedText(binding?.tilEmail).trim()
                                )
                                // The password is emitted as getTrimmedText returns it, with no
                                // extra trim.
                                put("password", ViewUtil.getTrimmedText(binding?.tilPassword))
                            }
                        }
                    )
                }

                override fun onValidationFailed() {}
            }
        )
        return signal
    }

    override fun getAppLanguage(): String {
        return getLanguageCode(this)
    }

    /**
     * Stored under EMAIL, the same key that getStoredEmail reads.
     */
    override fun setEmailPref(email: String?) {
        PreferenceUtil.putString(this, "EMAIL", email)
    }

    /**
     * Returns an empty string when isNotEmpty reports the field as empty. Otherwise it returns the
     * field's current text.
     */
    override fun getEmail(): String {
        val emailView = binding?.etEmail
        return if (emailView.isNotEmpty()) emailView!!.text.toString() else ""
    }

    /**
     * Reads a nested Bundle named bundle from the intent extras, then a Serializable HashMap named
     * map inside it. A missing bundle, map or key gives null.
     */
    override fun getClassCode(): String? {
        val bundle = intent?.extras?.getBundle("bundle")
        val map = when {
            intent.extras != null && bundle != null -> {
                @Suppress("UNCHECKED_CAST")
                bundle.getSerializableCompat(
                    "map",
                    HashMap::class.java
                ) as HashMap<String, Any?>?
            }
            else -> null
        }
        // Converts the value with toString. A CLASS of 1234 returns "1234", and a CLASS key
        // holding null returns the text "null".
        return if (map?.containsKey("CLASS") == true) map["CLASS"].toString()
        else {
            null
        }
    }

    /**
     * Looks up clMain under the root view to anchor the network-error snackbar.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            this,
            binding?.root?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * With isProgress true, shows a progress dialog and keeps only the dialog from the returned
     * pair. endCallback is passed through to the progress dialog. With false, it closes dialogs
     * instead.
     */
    override fun setLoginListener(endCallback: ((Pair<String?, String?>) -> Unit)?, isProgress: Boolean) {
        if (isProgress) {
            loadingDialog = UserInterfaceUtil.runProgressDialog(
                this,
                getStringForLocale(R.string.loggingIn, null),
                getStringForLocale(R.string.pleaseWait, null),
                false,
                false,
                endCallback
            )?.first
        } else {
            // Closes every dialog UserInterfaceUtil tracks and also the one held here.
            UserInterfaceUtil.dismissAllDialogs()
            loadingDialog?.dismiss()
        }
    }

    override fun setPresenter(presenter: LoginPresenter) {
        this.presenter = presenter
    }

    /**
     * This overload only stores the string under the FEATURES preference. Nothing is shown to the
     * user.
     */
    override fun showError(features: String) {
        PreferenceUtil.putString(this, "FEATURES", features)
    }

    /**
     * Shows an error dialog saying the token was not received.
     */
    override fun showRetry() {
        UserInterfaceUtil.showErrorDialog(
            this,
            getStringForLocale(R.string.tokenNotReceived, null),
            getStringForLocale(R.string.error, null)
        )
    }

    override fun navigateToForgotPassword() {
        ActivityUtil.launchActivity(
            ForgotPasswordActivity::class.java,
            this
        )
    }

    /**
     * Used by the Google and Facebook error callbacks with a null title.
     */
    override fun showError(message: String?, title: String?) {
        UserInterfaceUtil.showErrorDialog(this, message, title)
    }

    override fun startDownloadService() {
        startService(Intent(this, IvyDownloadService::class.java))
    }

    override fun savePopupPreferences(map: Map<String, Boolean>) {
        HomepagePopupUtil.savePreferences(this, map)
    }

    override fun getStoredEmail(): String {
        return PreferenceUtil.getString(this, "EMAIL")
    }

    /**
     * With no network the download is skipped and no message is shown.
     */
    override fun downloadGuide(url: String, fileName: String) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            DownloadUtil.downloadFile(this, url, fileName, null, showStartDownload = true)
        }
    }

    override fun navigateToVerification(bundle: HashMap<String, Any?>?) {
        ActivityUtil.launchActivity(
            VerificationActivity::class.java,
            this,
            bundle,
            true
        )
    }

    /**
     * Clears the task, like the other dashboard routes, so Back does not return to login.
     */
    override fun navigateToTeacherDashboard() {
        ActivityUtil.launchActivity(
            TeacherDashboardActivity::class.java,
            this,
            clearTask = true
        )
    }

    /**
     * Calls the top-level function by its full name. An unqualified call would resolve to this
     * member and recurse forever.
     */
    override fun clearLocalData() {
        com.ixrodor.utils.clearLocalData(this)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(this)
    }

    /**
     * Puts the given email into the email field and a fixed literal into the password field.
     */
    override fun showWarning(email: String) {
        binding?.etEmail?.setText(email)
        binding?.etPassword?.setText("TEMP_PASSWORD_PLACEHOLDER")
    }

    /**
     * Returns the localized somethingWentWrong string.
     */
    override fun getUsername(): String {
        return getStringForLocale(R.string.somethingWentWrong, null)
    }

    /**
     * Reads the value written by saveRole under ROLE.
     */
    override fun getRole(): String? {
        return PreferenceUtil.getString(this, "ROLE")
    }

    /**
     * Reads the value written by saveDeviceToken under DEVICE_TOKEN.
     */
    override fun getDeviceToken(): String {
        return PreferenceUtil.getString(this, "DEVICE_TOKEN")
    }

    /**
     * Switches to class-code mode: shows the subtitle, the spacer and the register-by-class-code
     * button, and hides the guides, the Indonesia buttons and the other registration prompts.
     */
    override fun showClassCodeLogin() {
        ViewUtil.toggleView(binding?.tvLoginSubTitle, true)
        binding?.textView?.text = getStringForLocale(R.string.loginToJoinClass, null)
        ViewUtil.toggleView(binding?.divider, false)
        ViewUtil.toggleView(binding?.tvDownloadGuidesLabel, false)
        ViewUtil.toggleView(binding?.btnDownloadStudentGuide, false)
        ViewUtil.toggleView(binding?.btnDownloadTeacherGuide, false)
        ViewUtil.toggleView(binding?.llIndoButtons, false)
        ViewUtil.toggleView(binding?.loginSpace, true)
        ViewUtil.toggleView(binding?.tvDontHaveAccount, false)
        ViewUtil.toggleView(binding?.btnRegister, false)
        ViewUtil.toggleView(binding?.llReceivedClassCode, false)
        ViewUtil.toggleView(binding?.btnRegisterClassCode, true)
    }

    /**
     * Every label goes through getStringForLocale, so the screen follows the app's chosen language
     * rather than the device locale.
     */
    override fun initialize() {
        binding?.tvDownloadGuidesLabel?.text = getStringForLocale(R.string.download_our_guides, null)
        binding?.btnStudentGuide?.text = getStringForLocale(R.string.students_guide, null)
        binding?.btnTeacherGuide?.text = getStringForLocale(R.string.teachers_guide, null)
        binding?.textView?.text = getStringForLocale(R.string.sign_in_title, null)
        binding?.tvLoginSubTitle?.text = getStringForLocale(R.string.classCodeHasBeenAcceptedLogin, null)
        binding?.btnForgotPassword?.text = getStringForLocale(R.string.forgot_your_password, null)
        binding?.btnSignIn?.text = getStringForLocale(R.string.sign_in, null)
        // Nepal builds use orSignInWith, and all other builds use the plain "or".
        binding?.tvOr?.text =
            getStringForLocale(if (isNepalBuild()) R.string.orSignInWith else R.string.or, null)
        binding?.btnRegisterClassCode?.text = getStringForLocale(R.string.registerForFree, null)
        binding?.tvDontHaveAccount?.text = getStringForLocale(R.string.dont_have_an_account, null)
        binding?.tvContactUserCare?.text = getStringForLocale(R.string.contact_user_care, null)
        // Indonesia builds use receivedClassCode, and all other builds use the Alston wording.
        binding?.tvReceivedClassCode?.text =
            getStringForLocale(
                if (isIndonesiaBuild()) R.string.receivedClassCode else R.string.receivedClassCodeAlston,
                null
            )
        binding?.tvReceivedClassCodeClickHere?.text = getStringForLocale(R.string.click_here, null)
        binding?.btnRegister?.text = getStringForLocale(R.string.register_now, null)
        binding?.etEmail?.hint = getStringForLocale(R.string.enterEmailAddress, null)
        binding?.etPassword?.hint = getStringForLocale(R.string.enter_password, null)
    }

    /**
     * Fetches the messaging token on the Main scope. A null messaging instance or an empty token
     * calls back with null.
     */
    override fun receiveDeviceToken(function: (String?) -> Unit) {
        coroutineScope?.launch {
            val token =
                MstApplication.messaging?.getToken(this@LoginActivity)
            if (isNotEmpty(token)) {
                function(token)
            } else {
                function(null)
                // In the null case the progress dialog is also closed, so a login in progress is
                // not left spinning.
                setLoginListener(null, false)
            }
        }
    }

    override fun saveDeviceToken(token: String) {
        PreferenceUtil.putString(this, "DEVICE_TOKEN", token)
    }

    /**
     * Hides the guide buttons, the "or" label and its side dividers. The Google and Facebook
     * buttons are left as they are.
     */
    fun hideSocialLoginViews() {
        ViewUtil.toggleView(binding?.btnDownloadStudentGuide, false)
        ViewUtil.toggleView(binding?.btnStudentGuide, false)
        ViewUtil.toggleView(binding?.btnDownloadTeacherGuide, false)
        ViewUtil.toggleView(binding?.btnTeacherGuide, false)
        ViewUtil.toggleView(binding?.tvOr, false)
        ViewUtil.toggleView(binding?.vDividerLeft, false)
        ViewUtil.toggleView(binding?.vDividerRight, false)
    }

    /**
     * Hides Google sign-in and the register prompts and shows the class-code link. The language
     * switcher is visible only on Indonesia builds.
     */
    override fun hideFeatureFromIndo() {
        ViewUtil.toggleView(binding?.btnSignInWithGoogle, false)
        ViewUtil.toggleView(binding?.tvDontHaveAccount, false)
        ViewUtil.toggleView(binding?.btnRegister, false)
        ViewUtil.toggleView(binding?.btnSignInWithGoogle, false)
        ViewUtil.toggleView(binding?.tvDontHaveAccount, false)
        ViewUtil.toggleView(binding?.llReceivedClassCode, true)
        ViewUtil.toggleView(binding?.languageSwitcherMore, isIndonesiaBuild())
        // Picking a language locks the session, then re-runs the presenter's onResume so the
        // labels reload in the new language.
        binding?.languageSwitcherMore?.configureSpinner {
            lockSession()
            presenter?.onResume()
        }
        binding?.languageSwitcherMore?.setOnClickListener(LoginClickListener(this, 1))
    }

    override fun saveRole(role: String) {
        PreferenceUtil.putString(this, "ROLE", role)
    }

    override fun navigateToParentDashboard() {
        ActivityUtil.launchActivity(
            ParentDashboardActivity::class.java,
            this,
            clearTask = true
        )
    }

    /**
     * Opens registration with the role preset to STUDENT.
     */
    override fun navigateToSignUp() {
        ActivityUtil.launchActivity(
            RegisterActivity::class.java,
            this,
            object : HashMap<String, Any?>() {
                init {
                    put("ROLE", "STUDENT")
                }
            }
        )
    }

    /**
     * Non-cancellable confirm dialog asking whether to resume downloads. The returned signal
     * carries the user's choice.
     */
    override fun getStatusSignal(): Signal<Boolean> {
        return UserInterfaceUtil.showConfirmDialogDefaults(
            this,
            getStringForLocale(R.string.alert, null),
            SpannableString(getStringForLocale(R.string.sameLoginResumeDownloads, null)),
            isCancellable = false,
            getStringForLocale(R.string.resumeDownload, null),
            endColor = this.resolveColor(R.color.primary)
        )
    }

    /**
     * The Google client is initialized on each launch. The result comes back to
     * startGoogleLoginLauncher.
     */
    override fun launchGoogleSignIn() {
        SocialLoginUtil.initGoogleClient(this)
        SocialLoginUtil.launchGoogleSignIn(startGoogleLoginLauncher)
    }

    /**
     * Same non-cancellable confirm dialog as above, but the message comes from the given string
     * resource id.
     */
    override fun getSignalFor(id: Int): Signal<Boolean> {
        return UserInterfaceUtil.showConfirmDialogDefaults(
            this,
            getStringForLocale(R.string.alert, null),
            SpannableString(getStringForLocale(id, null)),
            isCancellable = false,
            getStringForLocale(R.string.okIConfirm, null)
        )
    }

    /**
     * Saves the tokens first, then updates their expiry.
     */
    override fun showLoginResult(data: LoginPojo) {
        saveLoginTokens(this, data)
        updateAccessTokenExpiry(this)
    }

    /**
     * The callback is registered before login starts, so the result delivered through
     * onActivityResult has a listener. Only the email permission is requested.
     */
    override fun facebookLogin() {
        SocialLoginUtil.facebookLogin(object : SocialLoginInterfaces.FacebookLoginInterface {
            override fun onSuccess(pojo: SocialLoginPojo) {
                presenter?.socialLogin(pojo)
            }

            override fun onCancel() {
                UserInterfaceUtil.showToast(
                    this@LoginActivity,
                    getStringForLocale(R.string.facebook_login_canceled, null),
                    false
                )
            }

            override fun onError(s: String) {
                this@LoginActivity.showError(s, null)
            }

        })
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    /**
     * Passes the current class code under CLASS so the flow can continue after the password is
     * changed.
     */
    override fun navigateToForceUpdatePasswordScreen() {
        ActivityUtil.launchActivity(
            UpdatePasswordActivity::class.java,
            this,
            object : HashMap<String, Any?>() {
                init {
                    put("CLASS", this@LoginActivity.getClassCode())
                }
            },
            true
        )
    }

    /**
     * Passes the language code so validation messages are localized. setUiValidations must have
     * run first.
     */
    override fun validate() {
        validator.validate(getLanguageCode(this))
    }

    override fun showDialog() {
        logDebug("here :: " + getLanguageCode(this), null)
        // "Id".lowercase(Locale.ROOT) is "id". A code of "id" loads the Bahasa guide images, and
        // any other code, such as "en", loads the default ones.
        if (getLanguageCode(this) == "Id".lowercase(Locale.ROOT)) {
            binding?.btnDownloadStudentGuideIndo?.let {
                Glide.with(this)
                    .load(R.drawable.ic_indo_student_guide_bhasa)
                    .into(it)
            }
            binding?.btnDownloadTeacherGuideIndo?.let {
                Glide.with(this)
                    .load(R.drawable.ic_indo_teacher_guide_bhasa)
                    .into(it)
            }
        } else {
            binding?.btnDownloadStudentGuideIndo?.let {
                Glide.with(this)
                    .load(R.drawable.ic_indo_student_guide)
                    .into(it)
            }
            binding?.btnDownloadTeacherGuideIndo?.let {
                Glide.with(this)
                    .load(R.drawable.ic_indo_teacher_guide)
                    .into(it)
            }
        }
    }

    /**
     * Opens RegisterPickerActivity.
     */
    override fun dismissDialog() {
        ActivityUtil.launchActivity(RegisterPickerActivity::class.java, this, null, true)
    }

    /**
     * Maps fixed keys to click signals on the buttons. The presenter looks the signals up by these
     * exact strings, including the spelling registerClasSCode as written, "registerClasCode".
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>?> {
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put("forgotYourPassword", ViewUtil.createClickSignal(binding?.btnForgotPassword))
                put("signIn", ViewUtil.createClickSignal(binding?.btnSignIn))
                put("registerPicker", ViewUtil.createClickSignal(binding?.tvReceivedClassCodeClickHere))
                put("registerClasCode", ViewUtil.createClickSignal(binding?.btnRegisterClassCode))
                put("signInWithGoogle", ViewUtil.createClickSignal(binding?.btnSignInWithGoogle))
                put("register", ViewUtil.createClickSignal(binding?.btnRegister))
                put("studentGuide", ViewUtil.createClickSignal(binding?.btnDownloadStudentGuide))
                put("studentGuideGlobal", ViewUtil.createClickSignal(binding?.btnDownloadStudentGuideGlobal))
                put("teacherGuideGlobal", ViewUtil.createClickSignal(binding?.btnDownloadTeacherGuideGlobal))
                put("studentGuideIndo", ViewUtil.createClickSignal(binding?.btnDownloadStudentGuideIndo))
                put("teacherGuide", ViewUtil.createClickSignal(binding?.btnDownloadTeacherGuide))
                put("teacherGuideIndo", ViewUtil.createClickSignal(binding?.btnDownloadTeacherGuideIndo))
                put("studentGuideAlston", ViewUtil.createClickSignal(binding?.btnDownloadStudentGuideAlston))
                put("teacherGuideAlston", ViewUtil.createClickSignal(binding?.btnDownloadTeacherGuideAlston))
            }
        }
    }

    /**
     * A launch-extras map that starts with FROM_LOGIN set to true.
     */
    class NavigateToAPTutor1 : HashMap<String, Any?>() {
        init {
            put("FROM_LOGIN", true)
        }
    }
}
