/*
 * Registration screen that acts as the view for NewIndoRegisterPresenter. onCreate inflates the
 * binding, creates a main-thread coroutine scope tied to job, then creates and starts the
 * presenter, which is handed this view. The presenter gets click signals from setClickListeners.
 * It gets validation through setUiValidations, whose ValidationListener passes the returned signal
 * back to presenter.validate, and gets the form data from validateStudent. Google sign-in runs
 * through an activity-result launcher and Facebook through onActivityResult, and both report
 * through listener classes that reach back into binding and presenter. onDestroy cancels job,
 * which stops coroutines still running in the scope.
 */
package com.ixrodor.features.register

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.Name
import com.lanlelio.validator.rules.NepalPhoneNumberCheck
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.MstApplication
import com.ixrodor.R
import com.ixrodor.api.refreshApiClient
import com.ixrodor.api.saveLoginData
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.databinding.ActivityNewIndoRegisterBinding
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.register.success.RegistrationSuccessActivity
import com.ixrodor.features.register.termsandcondition.TermsAndConditionActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.formatLabel
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isIndonesia
import com.ixrodor.utils.isNepal
import com.ixrodor.utils.logout
import com.ixrodor.utils.logoutUser
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SocialLoginUtil
import java.util.HashMap

class NewIndoRegisterActivity :
    BaseActivity(),
    NewIndoRegisterContract.View {

    /**
     * Null until onCreate inflates it. The watcher and listener classes read it directly, and
     * every use is null-safe.
     */
    var binding: ActivityNewIndoRegisterBinding? = null
    /**
     * Exposed as a plain field without accessors; it is assigned in onCreate and in setPresenter.
     */
    @JvmField
    var presenter: NewIndoRegisterPresenter? = null
    /**
     * Set by setUiValidations; until then validate and applyValidationLanguage do nothing.
     */
    var validator: Validator? = null
    /**
     * Kept so a later showSigningInDialog(…, false) can dismiss it; a second show replaces the
     * reference, so only the newest dialog can be dismissed.
     */
    var loadingDialog: AppCompatDialog? = null

    /**
     * Null before onCreate, so launches made earlier are skipped by the null-safe calls.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * Parent of every coroutine launched in coroutineScope; cancelling it in onDestroy cancels
     * them all.
     */
    val job = Job()

    /**
     * Each key names a click signal the caller looks up. The signals wrap the current binding
     * views, so this needs binding to be set.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>?> {
        return HashMap<String, Signal<*>?>().apply {
            put("termsAndConditions", ViewUtil.onClickSignal(binding?.tvTermsAndConditions))
            put("register", ViewUtil.onClickSignal(binding?.btnRegister))
            put("signUpWithGoogle", ViewUtil.onClickSignal(binding?.btnGoogleSignUp))
            put("login", ViewUtil.onClickSignal(binding?.tvLogin))
        }
    }

    /**
     * Emits the registration fields under fixed keys. Email and name are trimmed input, the phone
     * is added only in Nepal, and the other keys are empty strings. Example: in Nepal the map has
     * 8 entries, elsewhere 7.
     */
    override fun validateStudent(signal: Signal<Any>) {
        signal.emit(
            StudentValidationMap().apply {
                put("emailAddress", ViewUtil.getTrimmedText(binding?.tilEmail))
                put("couponCode", "")
                put("reference", "")
                put("subjectName", "")
                put("otherDetails", "")
                put("reCaptchaToken", "")
                if (isNepal()) {
                    put("phoneNumber", ViewUtil.getTrimmedText(binding?.tilPhone))
                }
                put("name", ViewUtil.getTrimmedText(binding?.tilName))
            }
        )
    }

    /**
     * Builds a new Validator on each call, replacing the old one. Email needs NotEmpty and Email,
     * name needs NotEmpty and Name, and in Nepal phone needs NotEmpty and NepalPhoneNumberCheck.
     * The returned signal goes to ValidationListener, which passes it to presenter.validate once
     * the checks succeed.
     */
    override fun setUiValidations(): Signal<Any> {
        val signal = Signal<Any>()
        validator = Validator(
            this,
            ValidationConfigList().apply {
                add(
                    ValidationConfig(binding?.tilEmail, "email", NotEmpty(), Email())
                )
                add(
                    ValidationConfig(binding?.tilName, "name", NotEmpty(), Name())
                )

                if (isNepal()) {
                    add(
                        ValidationConfig(
                            binding?.tilPhone,
                            "phoneNumber",
                            NotEmpty(),
                            NepalPhoneNumberCheck()
                        )
                    )
                }
            },
            ValidationListener(this, signal)
        )
        return signal
    }

    override fun getSupportEmail(): String {
        return getLocalizedString(R.string.supportEmail, null)
    }

    override fun saveRole(role: String) {
        PreferenceUtil.putString(this, "ROLE", role)
    }

    /**
     * Untrimmed, unlike the email in validateStudent; empty when the binding or the text is null.
     */
    override fun getEnteredEmail(): String {
        return binding?.etEmail?.text?.toString() ?: ""
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isConnected(this)
    }

    override fun applyLocalizedTexts() {
        binding?.tvTitle?.text = getLocalizedString(R.string.registerFormTitleIndo, null)

        binding?.tvOrWith?.text = getLocalizedString(R.string.orContinueWith, null)

        binding?.tvNote?.text = getLocalizedString(R.string.registerNote, null)

        // Example: in Nepal or Indonesia the local description is used; in any other country the
        // global one is.
        val resId =
            if (!isNepal() && !isIndonesia()) {
                R.string.registerDescriptionGlobal
            } else {
                R.string.registerDescriptionLocal
            }

        binding?.tvAgreement?.text = getLocalizedString(R.string.registerAgreement, null)

        binding?.tvEmailLabel?.text = getLocalizedString(R.string.registerEmailLabel, null)

        binding?.tvTermsAndConditions?.text = getLocalizedString(R.string.termsAndConditions, null)

        binding?.btnRegister?.text = getLocalizedString(R.string.createAccount, null)

        binding?.tvDescription?.text = getLocalizedString(resId, null)

        // Only the name label goes through formatLabel.
        val nameText = formatLabel(getLocalizedString(R.string.registerNameLabel, null))
        binding?.tvNameLabel?.text = nameText

        binding?.tvBack?.text = getLocalizedString(R.string.goBack, null)

        binding?.tvLogin?.text = getLocalizedString(R.string.login, null)

        binding?.etName?.hint = getLocalizedString(R.string.fullNameHint, null)
        binding?.etEmail?.hint = getLocalizedString(R.string.emailHint, null)
        binding?.etPhone?.hint = getLocalizedString(R.string.phoneNumberHint, null)

        binding?.tvTitle?.text = getLocalizedString(R.string.registerFormTitle, null)

        ViewUtil.setVisible(binding?.contentLayout, true)

        // The confirm checkbox appears only in Nepal, the only country where ValidationListener
        // requires it to be checked.
        ViewUtil.setVisible(
            binding?.checkboxContainer,
            isNepal()
        )

        // Any error shown on the checkbox is cleared as soon as its checked state changes.
        binding?.cbConfirm?.setOnCheckedChangeListener { buttonView, _ ->
            buttonView.error = null
        }
    }

    /**
     * Restores email and name under the same keys onSaveInstanceState writes; the phone is not
     * saved. Android calls this after onCreate, so binding is already set.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        savedInstanceState.getString("email")?.let {
            binding?.etEmail?.setText(it)
        }

        savedInstanceState.getString("USERNAME")?.let {
            binding?.etName?.setText(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("email", binding?.etEmail?.text.toString())
        outState.putString("USERNAME", binding?.etName?.text.toString())
    }

    override fun saveFeatures(features: String) {
        PreferenceUtil.putString(this, "FEATURES", features)
    }

    /**
     * With show true, the dialog element of the returned pair is stored and function is passed on
     * as the dialog's action. With show false, only the stored dialog is dismissed, and the field
     * keeps its reference.
     */
    override fun showSigningInDialog(function: ((Pair<String?, String?>) -> Unit)?, show: Boolean) {
        if (show) {
            loadingDialog = UserInterfaceUtil.showSingleActionDialog(
                this,
                getLocalizedString(R.string.signingIn, null),
                getLocalizedString(R.string.pleaseWaitMessage, null),
                false,
                false,
                function
            )?.first
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Must run after binding is set, because the cast needs non-null layout params. params and the
     * object changed in apply are the same layout params, so the 360 by 213 pixel size and the
     * start margin are applied together when it is reassigned.
     */
    private fun setBackButtonTransform() {
        val params = binding?.ivLogo?.layoutParams as ViewGroup.MarginLayoutParams
        binding?.ivLogo?.layoutParams?.apply {
            width = 360
            height = 213
        }
        params.marginStart = resources.getDimension(R.dimen.dimen_24dp).toInt()
        binding?.ivLogo?.layoutParams = params
    }

    /**
     * The messageId is used as a string resource id for the dialog message.
     */
    override fun showDownloadWarning(messageId: Int): Signal<*> {
        // Returns the signal from showConfirmDialog. The dialog has the "attention" title and a
        // single OK button.
        return UserInterfaceUtil.showConfirmDialog(
            this@NewIndoRegisterActivity,
            getLocalizedString(R.string.attention, null),
            SpannableString(getLocalizedString(messageId, null)),
            false, false,
            getLocalizedString(R.string.ok, null),
            null
        )
    }

    /**
     * postParams are passed on to the success screen, and this activity is left with
     * exitCurrentActivity set.
     */
    override fun navigateToSuccess(postParams: HashMap<*, *>?) {
        ActivityUtil.openActivity(
            RegistrationSuccessActivity::class.java,
            this,
            postParams,
            exitCurrentActivity = true
        )
    }

    /**
     * The listener is set before the login starts, so it is in place when the result arrives
     * through onActivityResult. Only the "email" read permission is requested.
     */
    override fun facebookLogin() {
        SocialLoginUtil.setFacebookLoginListener(FacebookLoginListener(this))
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    override fun setPresenter(presenter: NewIndoRegisterPresenter) {
        this.presenter = presenter
    }

    override fun showMessageDialog(title: String?, message: String?) {
        UserInterfaceUtil.showAlertDialog(
            this@NewIndoRegisterActivity,
            title,
            message
        )
    }

    /**
     * Both links open the same terms screen. tvAgreement must already contain both texts, terms
     * first, so this runs after applyLocalizedTexts.
     */
    override fun setAgreementLinks() {
        binding?.tvAgreement?.makeNewIndoLinks(
            Pair(
                getLocalizedString(R.string.termsOfUseLink, null),
                View.OnClickListener { showTermsAndConditions() }
            ),
            Pair(
                getLocalizedString(R.string.privacyPolicyLink, null),
                View.OnClickListener { showTermsAndConditions() }
            )
        )
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Cancel shows an info dialog and OK hands the result to
     * SocialLoginUtil. Any other result code is ignored.
     */
    val startGoogleLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            when (res.resultCode) {
                RESULT_CANCELED -> {
                    UserInterfaceUtil.showInfoDialog(
                        this@NewIndoRegisterActivity,
                        getLocalizedString(R.string.google_login_canceled, null),
                        canceledOnTouchOutside = false
                    )
                }

                RESULT_OK -> {
                    SocialLoginUtil.onGoogleSignInResult(
                        this,
                        res.data
                    )
                    val task = GoogleSignIn.getSignedInAccountFromIntent(res.data)
                    // The task is handled in the main-thread scope, which is skipped if the scope
                    // is null and cancelled with job.
                    coroutineScope?.launch {
                        SocialLoginUtil.handleGoogleSignInTask(
                            this@NewIndoRegisterActivity,
                            task,
                            NewIndoGoogleLoginCallback(this@NewIndoRegisterActivity)
                        )
                    }
                }
            }
        }

    /**
     * Google sign-in is initialised before the launcher is used.
     */
    override fun launchGoogleSignIn() {
        SocialLoginUtil.initGoogleSignIn(this)
        SocialLoginUtil.launchGoogleSignIn(startGoogleLoginLauncher)
    }

    /**
     * A no-op until setUiValidations has created the validator.
     */
    override fun validate() {
        validator?.validate(getCurrentLanguage(this))
    }

    override fun applyValidationLanguage() {
        validator?.setLanguage(getCurrentLanguage(this))
    }

    /**
     * Each call adds one more watcher, so calling it twice validates the name twice per change.
     */
    override fun setTextWatcher() {
        binding?.etName?.addTextChangedListener(ErrorTextWatcher(this))
    }

    override fun saveEmail(email: String) {
        PreferenceUtil.putString(this, "EMAIL", email)
    }

    override fun showTermsAndConditions() {
        startActivity(Intent(this, TermsAndConditionActivity::class.java))
    }

    override fun showHomepagePopups(map: Map<*, *>) {
        HomepagePopupUtil.showPopup(this, map)
    }

    override fun captchaVerified(token: String) {
        presenter?.captchaVerified(token)
    }

    /**
     * Login data is saved before the API client is refreshed.
     */
    override fun onLoginResponse(loginPojo: LoginPojo) {
        saveLoginData(this, loginPojo)
        refreshApiClient(this)
    }

    /**
     * Non-blank tokens go to function. Otherwise function gets null and the signing-in dialog is
     * dismissed. Nothing is called if the scope is null or job is cancelled first.
     */
    override fun receiveDeviceToken(function: (String?) -> Unit) {
        coroutineScope?.launch {
            val token = MstApplication.messaging?.getToken(this@NewIndoRegisterActivity)
            if (hasValue(token)) {
                function(token)
            } else {
                function(null)
                showSigningInDialog(null, false)
            }
        }
    }

    /**
     * Shares the "DEVICE_TOKEN" key with getDeviceToken.
     */
    override fun saveDeviceToken(token: String) {
        PreferenceUtil.putString(this, "DEVICE_TOKEN", token)
    }

    override fun getDeviceToken(): String {
        return PreferenceUtil.getString(this, "DEVICE_TOKEN")
    }

    override fun navigateToDashboard() {
        ActivityUtil.openActivity(
            DashboardActivity::class.java,
            this,
            exitCurrentActivity = true
        )
    }

    /**
     * The login link: opens the login screen (as the sign-up screen's login link does).
     */
    override fun navigateToLogin() {
        ActivityUtil.launchActivity(LoginActivity::class.java, this, null, true)
    }

    override fun bindViews() {
        applyLocalizedTexts()
    }

    /**
     * The name field's check runs as the user types (see [ErrorTextWatcher]).
     */
    override fun watchNameField() {
        setTextWatcher()
    }

    override fun logout() {
        logoutUser(this)
    }

    /**
     * The no-internet message is anchored to the coordinator found by id in the bound layout, or
     * null if it is absent.
     */
    override fun showNetworkError() {
        UserInterfaceUtil.showNoInternet(
            this@NewIndoRegisterActivity,
            binding?.root?.findViewById<CoordinatorLayout>(R.id.setting_coordinator)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Feeds the Facebook callback manager first, so the login result reaches
        // FacebookLoginListener.
        SocialLoginUtil.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityNewIndoRegisterBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // The scope is created before the presenter starts, so coroutines launched during start
        // have a scope.
        coroutineScope = CoroutineScope(Dispatchers.Main + job)

        presenter = NewIndoRegisterPresenter(this)
        presenter?.start()

        setBackButtonTransform()

        ViewUtil.setVisible(binding?.languageSwitcher, true)

        // Once the switcher changes the language, SwitcherLoadedCallback locks the session and
        // starts the presenter again.
        binding?.languageSwitcher?.configureSpinner(SwitcherLoadedCallback(this))
        binding?.languageSwitcher?.setOnClickListener { currentFocus?.clearFocus() }
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        // job is cancelled before super.onDestroy so pending coroutines stop with the screen.
        job.cancel()
        super.onDestroy()
    }
}

// Turns each given text inside this TextView into a clickable span running its listener.
fun TextView.makeNewIndoLinks(vararg links: Pair<String, View.OnClickListener>) {
    // Example: for the text "Read Terms and Privacy" with links "Terms" and "Privacy", the spans
    // are 5 to 10 and 15 to 22. Each search starts one past the previous match, so repeated texts
    // match successive occurrences. A text that is missing gives -1, and setSpan throws.
    val spannableString = SpannableString(text)
    var startIndex = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                link.second.onClick(view)
            }
        }
        startIndex = text.toString().indexOf(link.first, startIndex + 1)
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, the clickable spans get no touch events.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
