/*
 * Hosts the registration screen as the view side of a presenter. It inflates the binding, creates
 * and starts a RegisterPresenter, and then answers the presenter's calls. Those calls fill
 * spinners, toggle fields by role and build flavor, read form values, save preferences and launch
 * other screens. Google sign-in results arrive through an activity-result launcher and Facebook
 * results through onActivityResult, and both hand off to SocialLoginUtil. Coroutines run on a
 * main-thread scope tied to one Job, which onDestroy cancels. Two top-level helpers turn
 * substrings of a TextView into clickable links and open the phone dialer.
 */
package com.ixrodor.features.register

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.card.MaterialCardView
import com.lanlelio.validator.Validator
import com.ixrodor.api.initializeApiModule
import com.ixrodor.api.saveLoginDetails
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.setLanguage
import com.ixrodor.components.createMstSpinnerAdapter
import com.ixrodor.components.SpinnerArrayAdapter
import com.ixrodor.databinding.ActivityRegisterBinding
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.extensions.getLocalizedStringArray
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.register.helper.CountryPojo
import com.ixrodor.features.register.success.RegistrationSuccessActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getColorCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isAlstonFlavor
import com.ixrodor.utils.isFreeRegistrationFlavor
import com.ixrodor.utils.isIndonesiaFlavor
import com.ixrodor.utils.isNepalFlavor
import com.ixrodor.utils.loadImage
import com.ixrodor.utils.logData
import com.ixrodor.utils.logoutUser
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SocialLoginUtil

/**
 * Each pair's text must occur in this view's text, after the start of the previous pair's match.
 * For example, a first match at 10 makes the next search begin at 11, so pairs must be given in
 * reading order. Spans are set on a copy of the current text, and that copy then replaces the
 * text.
 */
internal fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    // Starting at -1 makes the first search begin at index 0.
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clear the selection background before handling the click.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // Draws the span in the paint's link color with an underline, whatever the
                // surrounding text style.
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the spans
    // are drawn but never fire.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call; a null
 * context starts nothing.
 */
internal fun dialNumber(context: Context?, number: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$number")
    context?.startActivity(intent)
}

/**
 * registerPresenter and binding are lateinit, so any member that reads them before onCreate has
 * assigned them throws.
 */
class RegisterActivity : BaseActivity(), RegisterContract.View {

    /**
     * Parent of every coroutine launched on scope; cancelling it in onDestroy stops pending Google
     * sign-in and device-token work.
     */
    private val job = Job()
    private lateinit var registerPresenter: RegisterPresenter
    val presenter: RegisterPresenter
        get() = registerPresenter
    lateinit var binding: ActivityRegisterBinding
    private lateinit var validator: Validator
    /**
     * Null until onCreate, so launches made through scope?. before then are skipped.
     */
    private var scope: CoroutineScope? = null
    /**
     * Alias of this, used inside lambdas and listener objects where `this` would refer to
     * something else.
     */
    private val activity = this
    /**
     * Kept so that a later showCaptchaDialog call with isProgress false can dismiss the dialog it
     * opened.
     */
    private var progressDialog: AppCompatDialog? = null

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored without
     * feedback.
     */
    private val startGoogleLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when {
            result.resultCode == RESULT_OK -> {
                val data = result.data
                SocialLoginUtil.handleOnTapSignInResult(activity, data)
                // The account task is read from the same result intent and finished in a
                // coroutine, so the callback itself returns at once.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                scope?.launch {
                    handleGoogleSignIn(activity, task)
                }
            }
            result.resultCode == RESULT_CANCELED -> {
                UserInterfaceUtil.showToast(activity, getLocalizedString(R.string.google_login_canceled), false)
            }
        }
    }

    override fun getEmailAddress(): String {
        return getLocalizedString(R.string.somethingWentWrong)
    }

    override fun getSelectGradeText(): String {
        return getLocalizedString(R.string.select_your_grade)
    }

    /**
     * Reads the nested "bundle" extra, then its serializable "map". With no bundle, no map or no
     * "CLASS" key the result is null, while a "CLASS" entry mapped to null yields the text "null".
     */
    override fun getClassCode(): String? {
        val bundle = intent.extras?.getBundle("bundle")
        val intentMap = bundle?.getSerializableCompat("map", HashMap::class.java)
        return if (intentMap != null && intentMap.containsKey("CLASS")) {
            intentMap["CLASS"].toString()
        } else {
            null
        }
    }

    /**
     * A new ClickListenerMap is built on each call.
     */
    override fun setClickListeners() = ClickListenerMap(this)

    override fun setPresenter(presenter: RegisterPresenter) {
        this.registerPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and scope are set before the presenter is created and started, because the view
        // methods read binding and launch on scope.
        val viewBinding = ActivityRegisterBinding.inflate(layoutInflater)
        binding = viewBinding
        setContentView(viewBinding.root)
        // The Main dispatcher plus job makes coroutines run on the UI thread and end with the
        // activity.
        scope = CoroutineScope(Dispatchers.Main + job)
        registerPresenter = RegisterPresenter(this)
        registerPresenter.start()
        // The cast fails unless the logo's parent supplies MarginLayoutParams. Both branches below
        // change this same params object, and assigning it back triggers a new layout pass.
        val layoutParams = binding.ivLogo.layoutParams as ViewGroup.MarginLayoutParams
        when {
            isIndonesiaFlavor() -> {
                binding.ivLogo.layoutParams.apply {
                    // These are pixel sizes, not dp, set directly on the logo's current params.
                    width = 360
                    height = 213
                }

                layoutParams.marginStart =
                    resources.getDimension(R.dimen.padding2).toInt()
                binding.ivLogo.layoutParams = layoutParams
                ViewUtil.toggleView(binding.languageSwitcherMore, true)
                // The language switcher shows only in this flavor; a click on it opens the
                // language spinner through listener case 0.
                binding.languageSwitcherMore.configureSpinner(OnCreateContextCallback(this))
                binding.languageSwitcherMore.setOnClickListener(RegisterClickListener(this, 0))
            }
            isAlstonFlavor() -> {
                layoutParams.marginStart =
                    resources.getDimension(R.dimen.padding2).toInt()
                binding.ivLogo.layoutParams = layoutParams
                loadImage(
                    activity,
                    R.drawable.ic_alston_logo,
                    binding.ivLogo,
                    false
                )
            }
            // Flavors are checked in the order Indonesia, Alston, Nepal, and only the first match
            // applies.
            isNepalFlavor() -> {
                ViewUtil.toggleView(binding.tilPhoneNumber, true)
            }
        }
    }

    /**
     * The presenter is torn down first, then coroutines are cancelled, and only then does the
     * activity run its own teardown.
     */
    override fun onDestroy() {
        registerPresenter.onDestroy()
        job.cancel()
        super.onDestroy()
    }

    override fun initialize() {
        binding.tvRegisterTitle.text = getLocalizedString(R.string.registerTitle)
        binding.tvCountryFieldRequired.text = getLocalizedString(R.string.thisFieldIsRequired)
        binding.tvRegisterSubTitle.text = getLocalizedString(R.string.classCodeHasBeenAcceptedLogin)
        binding.tvParentAccountInfo.text = getLocalizedString(R.string.parentAccountInfo)
        binding.tvParentEmailInfo.text = getLocalizedString(R.string.parentEmailInfo)
        binding.btnRegister.text = getLocalizedString(R.string.createMyAccount)
        // Nepal shows a sign-up prompt before the social buttons; other flavors show a plain
        // separator text.
        binding.tvOr.text = getLocalizedString(
            if (isNepalFlavor())
                R.string.orSignUpWith
            else
                R.string.or
        )
        binding.tvTeacherAndPrincipal.text = getLocalizedString(R.string.registerFooter)
        binding.alreadyHaveAnAccount.text = getLocalizedString(R.string.alreadyHaveAnAccount)
        binding.btnLogin.text = getLocalizedString(R.string.loginNow)
        binding.etName.hint = getLocalizedString(R.string.fullName)
        binding.etEmail.hint = getLocalizedString(R.string.emailAddress)
        binding.etPassword.hint = getLocalizedString(R.string.password)
        binding.etPhoneNumber.hint = getLocalizedString(R.string.phoneNumber)
    }

    /**
     * The login details are saved before the API module is initialized.
     */
    override fun onLoginResponse(loginPojo: LoginPojo) {
        saveLoginDetails(activity, loginPojo)
        initializeApiModule(activity)
    }

    override fun showError(role: String) {
        PreferenceUtil.putString(this, "ROLE", role)
    }

    override fun selectParentRole() {
        // Selects index 1 of the role list that getRoleSignal builds from R.array.register_Array.
        binding.roleSpinner.setSelection(1)
    }

    override fun getRoleSignal(): Signal<*> {
        // Null entries of the localized array are dropped before the adapter is built, so
        // positions count only the non-null roles.
        val sourceList = getLocalizedStringArray(R.array.register_Array, activity).filterNotNull()
        return createMstSpinnerAdapter(
            binding.roleSpinner,
            activity, sourceList
        )
    }

    /**
     * Unchecked cast; the signal receives a ParentValidationParams built from this activity.
     */
    override fun validateParent(signal: Signal<*>) {
        (signal as Signal<Any>).emit(
            ParentValidationParams(
                activity
            )
        )
    }

    override fun resetGradeLayout(role: Int, grades: List<*>) {
        // The grade spinner is first rebuilt from grades, and a ResetGradeLayoutAction carrying
        // role then listens to its signal.
        createSourceSignal(grades).listen(ResetGradeLayoutAction(activity, role))
    }

    /** The grade spinner shows [items] with [position] selected; its selection listener stays. */
    override fun showSpinnerItems(position: Int, items: List<*>) {
        // Each item must be a GradeItemPojo or the cast throws; a null name shows as an empty row.
        binding.gradeSpinner.adapter = SpinnerArrayAdapter(activity, R.layout.spinner_item_semi_bold,
            items.map { (it as GradeItemPojo).name ?: "" }, false)
        binding.gradeSpinner.setSelection(position)
    }

    /** The presenter reads the validated form from getValidationSignal(); the fields' checks are set up here. */
    override fun getValidationSignal() = setUiValidations()

    /**
     * Each call makes a fresh Signal and a new Validator that reports to it, replacing the
     * previous validator. validate() needs at least one call first, because validator is lateinit.
     */
    override fun setUiValidations(): Signal<*> {
        val signal = Signal<Any>()
        validator = Validator(
            activity,
            UiValidationList(activity),
            ValidationResultListener(activity, signal)
        )
        return signal
    }

    override fun getEnteredEmail(): String {
        // Null text yields an empty string.
        return binding.etEmail.text?.toString() ?: ""
    }

    /**
     * Hides social sign-in, the footer and the parent email info. The grade spinner and its
     * progress bar are removed from llSpinners rather than hidden, so the role card takes the full
     * row width.
     */
    override fun setUpRoleLayout(isParent: Boolean) {
        binding.apply {
            ViewUtil.toggleView(tvParentEmailInfo, false)
            ViewUtil.toggleView(vDividerLeft, false)
            ViewUtil.toggleView(vDividerRight, false)
            ViewUtil.toggleView(tvOr, false)
            ViewUtil.toggleView(btnSignUpWithGoogle, false)
            ViewUtil.toggleView(tvTeacherAndPrincipal, false)
            ViewUtil.toggleView(registerSpace, true)
            btnRegister.text = getLocalizedString(R.string.registerForFree)
            llSpinners.removeView(gradeSpinnerLayout)
            llSpinners.removeView(progressBarGrade)
            roleSpinnerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Title by flavor and role. Indonesia picks the Indo parent or student title. Free
            // registration picks the Alston parent title or registerForFree. Any other flavor
            // picks the Alston parent title or the Indo student title.
            tvRegisterTitle.text = getLocalizedString(
                when {
                    isIndonesiaFlavor() -> {
                        if (isParent) R.string.registerTitleParentIndo else R.string.registerTitleStudentIndo
                    }
                    isFreeRegistrationFlavor() -> {
                        if (isParent) R.string.registerTitleParentAlston else R.string.registerForFree
                    }
                    else -> {
                        if (isParent) R.string.registerTitleParentAlston else R.string.registerTitleStudentIndo
                    }
                }
            )
            // The subtitle shows only when isParent is false outside the free-registration
            // flavor.
            ViewUtil.toggleView(tvRegisterSubTitle, !isParent && !isFreeRegistrationFlavor())
            // Passing true greys out and disables the role spinner.
            styleSpinner(true, roleSpinner, roleCard)
            // Parents never see the country field here.
            if (isParent) ViewUtil.toggleView(countrySpinnerLayout, false)
        }
    }

    override fun showStudentTitle() {
        binding.tvRegisterTitle.text =
            getLocalizedString(
                if (isFreeRegistrationFlavor())
                    R.string.registerForFree
                else
                    R.string.registerTitle
            )
    }

    override fun facebookLogin() {
        // The callback is registered before the login request, so the result delivered through
        // onActivityResult reaches it.
        SocialLoginUtil.registerFacebookCallback(FacebookLoginCallback(activity))
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook's callback manager sees every result before the base class handles it.
        SocialLoginUtil.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setUpParentLayout(isParent: Boolean) {
        // The let only wraps the block; isParent is used directly inside it.
        isParent.let {
            binding.apply {
                // The parent info texts appear only in the flavor that is none of Indonesia,
                // Alston or free registration, and only when isParent is true.
                val isSuccess = isParent && !isIndonesiaFlavor() && !isAlstonFlavor() && !isFreeRegistrationFlavor()
                ViewUtil.toggleView(tvParentAccountInfo, isSuccess)
                ViewUtil.toggleView(tvParentEmailInfo, isSuccess)
                // The grade spinner is disabled and greyed for parents and enabled for everyone
                // else.
                styleSpinner(isParent, gradeSpinner, gradeSpinnerLayout)
            }
        }
    }

    /**
     * Passing true disables the spinner, sets alpha to 0.4 and gives the card a gray stroke.
     * Passing false enables it with full alpha and the normal input border color.
     */
    fun styleSpinner(isEnabled: Boolean, spinner: AppCompatSpinner, view: MaterialCardView) {
        spinner.isEnabled = !isEnabled
        spinner.alpha = if (isEnabled) {
            0.4f
        } else {
            1f
        }
        view.strokeColor =
            ContextCompat.getColor(
                activity,
                when {
                    isEnabled -> {
                        R.color.gray
                    }
                    else -> {
                        R.color.input_edittext_border
                    }
                }
            )
    }

    /**
     * A null value launches login without parameters; otherwise the value is wrapped in
     * ClassCodeParams.
     */
    override fun navigateToClassCodeLogin(value: String?) {
        ActivityUtil.launchActivity(
            LoginActivity::class.java,
            this,
            value?.let { ClassCodeParams(it) },
            true
        )
    }

    /**
     * Unchecked cast; the signal receives a StudentFormMap read from the form fields at the moment
     * of the call.
     */
    override fun validateStudent(signal: Signal<*>) {
        (signal as Signal<Any>).emit(
            StudentFormMap(
                activity
            )
        )
    }

    override fun showParentTitle() {
        binding.tvRegisterTitle.text = getLocalizedString(R.string.registerTitleParent)
        ViewUtil.toggleView(binding.countrySpinnerLayout, false)
    }

    /**
     * id is a string resource shown as the message under a localized alert title.
     */
    override fun showDownloadWarning(id: Int) =
        UserInterfaceUtil.showConfirmDialogDefaults(
            activity,
            getLocalizedString(R.string.alert),
            SpannableString(getLocalizedString(id)),
            false,
            getLocalizedString(R.string.okIConfirm),
            null
        )

    /**
     * Saves the three text fields and whether the password is masked; onRestoreInstanceState reads
     * back the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("email", binding.etEmail.text.toString())
        outState.putString("PASSWORD_SET", binding.etPassword.text.toString())
        outState.putString("USERNAME", binding.etName.text.toString())
        // True while the password is masked by PasswordTransformationMethod.
        outState.putBoolean("Open", binding.etPassword.transformationMethod is PasswordTransformationMethod)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("email")?.let { binding.etEmail.setText(it) }
        savedInstanceState.getString("PASSWORD_SET")?.let { binding.etPassword.setText(it) }
        savedInstanceState.getString("USERNAME")?.let { binding.etName.setText(it) }
        // A password that was visible when saved is shown again with the single-line method; a
        // masked one keeps the field's current method.
        if (!savedInstanceState.getBoolean("Open")) {
            binding.etPassword.setTransformationMethod(
                SingleLineTransformationMethod.getInstance()
            )
        }
    }

    /**
     * The network error snackbar is anchored to the clMain coordinator inside the binding's root.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            activity,
            binding.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showClassCodeAccepted() {
        UserInterfaceUtil.showSnackbar(
            this,
            binding.root.findViewById<CoordinatorLayout>(R.id.clMain),
            getLocalizedString(R.string.classCodeHasBeenAccepted),
            null,
            -1
        )
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(activity)

    /**
     * Swaps the progress bar for the country field and fills the field with each CountryPojo's
     * countryName, so every item must be a CountryPojo. A threshold of 100 means suggestions
     * appear only after 100 typed characters.
     */
    override fun createCountrySignal(countries: List<*>): Signal<Int> {
        ViewUtil.toggleView(binding.progressBarCountry, false)
        ViewUtil.toggleView(binding.countrySpinnerLayout, true)
        val countryList = countries.map { (it as CountryPojo).countryName }
        val adapter = ArrayAdapter(activity, R.layout.spinner_item, countryList)
        countries.logData()
        binding.countrySpinner.apply {
            isEnabled = true
            threshold = 100
            setAdapter(adapter)
        }

        return Signal()
    }

    /**
     * The Google client is set up before sign-in is launched, and the result comes back to
     * startGoogleLoginLauncher.
     */
    override fun launchGoogleSignIn() {
        SocialLoginUtil.initGoogleClient(this)
        SocialLoginUtil.launchGoogleSignIn(startGoogleLoginLauncher)
    }

    /**
     * Works like createCountrySignal but for grades: it goes through createMstSpinnerAdapter and
     * returns that signal to the caller, and null grade names become empty strings.
     */
    override fun createSourceSignal(grades: List<*>): Signal<Int> {
        ViewUtil.toggleView(binding.progressBarGrade, false)
        ViewUtil.toggleView(binding.gradeSpinnerLayout, true)
        val spinnerList =
            grades.map { (it as GradeItemPojo).name ?: "" }.toMutableList()
        return createMstSpinnerAdapter(binding.gradeSpinner, activity, spinnerList, true)
    }

    /**
     * true opens a progress dialog and keeps only the dialog from the returned pair. false
     * dismisses the kept dialog and does nothing if none was opened. A second true overwrites the
     * reference, so only the latest dialog can be dismissed.
     */
    override fun showCaptchaDialog(function: ((Pair<String?, String?>) -> Unit)?, isProgress: Boolean) {
        when (isProgress) {
            true -> {
                progressDialog = UserInterfaceUtil.runProgressDialog(
                    activity,
                    getLocalizedString(R.string.signingUp),
                    getLocalizedString(R.string.pleaseWait),
                    false,
                    false,
                    function
                )?.first
            }
            else -> {
                progressDialog?.dismiss()
            }
        }
    }

    override fun validate() {
        // Runs the checks set up by the latest setUiValidations; the results go to that call's
        // signal.
        validator.validate(setLanguage(activity))
    }

    /**
     * A missing country shows the required text and paints the box stroke red; otherwise the text
     * hides and the normal border returns.
     */
    override fun setCountryRequired(isMissing: Boolean) {
        ViewUtil.toggleView(binding.tvCountryFieldRequired, isMissing)
        binding.countrySpinnerLayout.boxStrokeColor =
            activity.getColorCompat(
                when {
                    isMissing -> R.color.red
                    else -> R.color.input_edittext_border
                }
            )
    }

    override fun setTextWatcher() {
        // Each call adds another watcher, and earlier ones stay attached.
        binding.etName.addTextChangedListener(RegisterTextWatcher(activity))
    }

    override fun navigateToDashboard() {
        ActivityUtil.launchActivity(DashboardActivity::class.java, this, clearTask = true)
    }

    override fun hideGradeSpinner() {
        ViewUtil.toggleView(binding.progressBarGrade, false)
        ViewUtil.toggleView(binding.gradeSpinner, false)
    }

    override fun saveFeatures(features: String) {
        PreferenceUtil.putString(this, "FEATURES", features)
    }

    /**
     * Unchecked cast of the map to String keys; a null map is passed on as is.
     */
    override fun navigateToSuccess(map: HashMap<*, *>?) {
        ActivityUtil.launchActivity(
            RegistrationSuccessActivity::class.java,
            this,
            map as HashMap<String, Any?>?,
            clearTask = true
        )
    }

    /**
     * Same lookup as getClassCode but for "ROLE". A missing bundle, map or key gives the text
     * "null" rather than null, because toString is called on the nullable value.
     */
    override fun getRole(): String {
        val intent = intent
        val bundle = intent.extras?.getBundle("bundle")
        val intentMap =
            bundle?.getSerializableCompat("map", HashMap::class.java)
        return intentMap?.get("ROLE").toString()
    }

    override fun captchaVerified(token: String?) {
        // A null token is passed on as an empty string.
        registerPresenter.verifyCaptcha(CaptchaVerifiedAction(activity, token ?: ""))
    }

    /**
     * Runs the top-level receiveDeviceToken on scope. function is invoked only for a non-null
     * token, and nothing runs if scope has not been created yet.
     */
    override fun receiveDeviceToken(function: ((String) -> Unit)?) {
        scope?.launch {
            com.ixrodor.features.register.receiveDeviceToken(activity) { token -> token?.let { function?.invoke(it) } }
        }
    }

    /**
     * Writes the "DEVICE_TOKEN" preference that getDeviceToken reads back.
     */
    override fun saveDeviceToken(token: String) = PreferenceUtil.putString(this, "DEVICE_TOKEN", token)

    override fun saveEmail(email: String) {
        PreferenceUtil.putString(this, "EMAIL", email)
    }

    override fun getDeviceToken() = PreferenceUtil.getString(this, "DEVICE_TOKEN")

    /**
     * Unchecked cast: every key must be a String and every value a Boolean for HomepagePopupUtil.
     */
    override fun savePopupPreferences(map: Map<*, *>) {
        HomepagePopupUtil.savePreferences(activity, map as Map<String, Boolean>)
    }

    override fun hidePassword() {
        ViewUtil.toggleView(binding.tilPassword, false)
    }

    override fun logout() {
        logoutUser(this)
    }

    override fun showMessage(title: String?, message: String?) {
        UserInterfaceUtil.showInfoDialog(activity, title, message)
    }

    /** The presenter's error messages (a nullable text, first) in the error dialog, as the other screens show them. */
    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(activity, title, message)
    }

    /**
     * Both phone texts must appear in tvParentEmailInfo in this order for makeLinks. Tapping one
     * dials the number from the same string resource through listener case 1 or 2.
     */
    override fun showPhoneLinks() {
        val dialFirstPhone = RegisterClickListener(this, 1)
        val dialSecondPhone = RegisterClickListener(this, 2)
        binding.tvParentEmailInfo.makeLinks(
            Pair(getLocalizedString(R.string.firstEmailPhone), dialFirstPhone),
            Pair(getLocalizedString(R.string.secondEmailPhone), dialSecondPhone)
        )
    }

    override fun showCountryProgress(isLoading: Boolean) {
        ViewUtil.toggleView(binding.progressBarCountry, isLoading)
        // While loading the country field keeps its space, otherwise it is removed from the layout
        if (isLoading) {
            ViewUtil.setViewVisible(binding.countrySpinnerLayout, false)
        } else {
            ViewUtil.toggleView(binding.countrySpinnerLayout, false)
        }
        // The password field is hidden while countries load and shown again afterwards.
        ViewUtil.toggleView(binding.tilPassword, !isLoading)
    }
}
