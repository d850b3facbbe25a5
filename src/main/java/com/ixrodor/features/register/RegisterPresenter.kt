/*
 * Runs the registration screen. It subscribes to the view's click, validation, role and spinner
 * signals, and loads grades, countries and sources in coroutines on the main dispatcher. It keeps
 * the chosen role, grade and country, and the form values, as presenter state. A form that passes
 * validation is stored in params and opens the captcha dialog. captchaSuccess(token) then adds the
 * token and registers a parent, a student or a class-code student. Google and Facebook sign-up
 * first check for earlier downloads, then log in, store the student profile in the database and
 * open the dashboard. onDestroy cancels the coroutines and disposes the collected signals.
 */
package com.ixrodor.features.register

import com.ixrodor.chatroom.components.buildQueryForClasses
import com.ixrodor.api.DBResult
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.socialGrade.GradeSelectionModel
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.login.helper.Features
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.register.helper.CountryPojo
import com.ixrodor.features.verification.AfterLoginDelegate
import com.ixrodor.features.verification.VerificationResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.getDownloadedEbookDetails
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The init block registers this presenter with the view, so the view holds it from construction
 * on.
 */
class RegisterPresenter(private val view: RegisterContract.View) : RegisterContract.Presenter {

    private val model = RegisterModel()
    private val loginModel = LoginModel()
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Main plus the shared job, so every launched block updates the view on the main thread and
     * stops when onDestroy cancels the job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var grades: List<GradeItemPojo> = emptyList()
    /**
     * Set from the spinner index in loadSpinner; stays null until the user picks a grade.
     */
    private var selectedGrade: GradeItemPojo? = null
    private var countries: List<CountryPojo> = emptyList()
    /**
     * Null means no country is chosen; for a global-build student this blocks validation and marks
     * the country field required.
     */
    private var selectedCountryId: Int? = null
    private var selectedSourceId: Int? = null
    /**
     * Replaced by the validated form map, then extended with class code, grade, school or captcha
     * token before the register call.
     */
    private var params = HashMap<String, Any?>()

    /**
     * Closes the captcha/progress dialog before showing the message, so the failure is not left
     * behind a spinner.
     */
    private fun showError(message: String?) {
        view.showCaptchaDialog(null, false)
        view.showError(message)
    }

    private val gradeModel = GradeSelectionModel()
    /**
     * Starts as whatever the view reports; fillSpinner overwrites it with exactly "PARENT" or
     * "STUDENT", which captchaSuccess and phaseContent compare against.
     */
    private var role: String? = view.getRole()
    private val classCode: String? = view.getClassCode()
    /**
     * True until the first role-signal event, which applies the initial role instead of toggling
     * it; onCreate resets it.
     */
    private var roleSelectionPending = true

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * Matches case-insensitively, so a country named "Nepal" matches "nepal" on a Nepal build.
     * Every build that is not Nepal looks for "indonesia". With no match, or before countries
     * load, the id becomes null.
     */
    fun selectDefaultCountry() {
        val findCountry = if (isNepalBuild()) "nepal" else "indonesia"
        selectedCountryId = countries.firstOrNull { it.countryName?.lowercase() == findCountry }?.countryId
    }

    /**
     * With no Ivy index entries and no downloaded ebooks, afterCall runs at once. Otherwise a
     * warning is shown, and afterCall runs only after the user confirms and the view logs out.
     * Declining does nothing.
     */
    fun checkForPreviousDownloads(afterCall: () -> Unit) {
        val isIvyIndexEmpty = IvyDownloadUtil.isDownloadIndexEmpty()
        val isEbookListEmpty = getDownloadedEbookDetails().isEmpty()
        val downloadsExistIvy = !isIvyIndexEmpty || !isEbookListEmpty
        if (!downloadsExistIvy) {
            afterCall.invoke()
        } else {
            // The message names what exists. For example, a non-empty Ivy index with an empty
            // ebook list picks the Ivy message; both non-empty picks the general one.
            val messages = when {
                !isIvyIndexEmpty && isEbookListEmpty -> {
                    R.string.newLoginAlertMessageIvy
                }

                isIvyIndexEmpty && !isEbookListEmpty -> {
                    R.string.newLoginAlertMessageEbook
                }

                else -> {
                    R.string.newLoginAlertMessage
                }
            }
            val signal = view.showDownloadWarning(messages)
            signal.subscribe {
                if (it) {
                    view.logout()
                    afterCall.invoke()
                }
            }
        }
    }

    /**
     * onSuccess runs only after a successful fetch fills countries. When offline or on an error,
     * it is never called, so dependent setup such as the grade spinner does not happen.
     */
    fun loadCountries(onSuccess: () -> Unit) {
        // country code and phone visible or not
        view.showCountryProgress(isGlobalBuild())
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getCountries()) {
                    is Result.Success -> {
                        countries = result.data.toMutableList()
                        onSuccess.invoke()
                    }

                    is Result.Error -> {
                        view.showError(result.error.message)
                    }

                    else -> {}
                }
            }
        } else {
            view.onRetry()
        }
    }

    /**
     * The screen starts its presenter with start(): the clicks, form and lists are set up as in
     * [onCreate].
     */
    override fun start() = onCreate()

    /**
     * Also run by start(). Registers the click handlers, validation handling and role handling. It
     * then starts independent grade, country and source loads, each of which shows retry when
     * offline.
     */
    override fun onCreate() {
        //used at the time of switching between parent and student
        roleSelectionPending = true

        // click listeners
        val clickData = view.getClickData()
        (clickData["register"] as Signal?)?.let {
            it.subscribe { view.validate() }
            // Collected so onDestroy can dispose it together with the other click signals.
            signals.add(it)
        }

        (clickData["login"] as Signal?)?.let {
            // A null or empty class code is passed on as null.
            it.subscribe { _ ->
                if (classCode.isNotNullOrEmpty()) {
                    view.navigateToClassCodeLogin(classCode)
                } else {
                    view.navigateToClassCodeLogin(null)
                }
            }
            signals.add(it)
        }

        (clickData["signUpWithGoogle"] as Signal?)?.let {
            it.subscribe {
                // Google sign-in starts only once any earlier downloads are dealt with.
                checkForPreviousDownloads {
                    view.launchGoogleSignIn()
                }
            }
            signals.add(it)
        }

        (clickData["signUpWithFB"] as Signal?)?.let {
            it.subscribe {
                checkForPreviousDownloads {
                    view.facebookLogin()
                }
            }
            signals.add(it)
        }

        (clickData["countrySelection"] as Signal?)?.subscribe {
            view.setCountryRequired(false)
            // The emitted value is an index into countries as loaded at click time.
            selectedCountryId = countries[it as Int].countryId
        }

        // init view
        view.initialize()

        view.getValidationSignal().let {
            // subscribe validation signal
            it.subscribe { map ->
                if (isGlobalBuild() && selectedCountryId == null && view.getRole().uppercase() == "Student".uppercase()) {
                    view.setCountryRequired(true)
                } else {
                    // Each valid submission replaces the previous params entirely.
                    params = map as HashMap<String, Any?>

                    if (view.isConnected()) {
                        // Opens the dialog in progress mode. A non-empty first value of the
                        // captcha result is passed to captchaVerified as text; otherwise the
                        // dialog is closed.
                        view.showCaptchaDialog(
                            function = { value ->
                                if (hasValue(value.first)) {
                                    view.captchaVerified(value.first.toString())
                                } else {
                                    view.showCaptchaDialog(null, false)
                                }
                            },
                            isProgress = true
                        )
                    } else {
                        view.onRetry()
                    }
                }
            }
            signals.add(it)
        }

        // The first call applies the view's initial role. Later calls switch roles by the
        // argument. true, sent for role index 0, shows the grade list and sets STUDENT. false
        // shows a single placeholder grade and sets PARENT.
        fun fillSpinner(isParent: Boolean) {
            if (roleSelectionPending) {
                roleSelectionPending = false
                if (role == "PARENT") {
                    view.selectParentRole()
                    view.showParentTitle()
                    view.setUpParentLayout(true)
                    selectedCountryId = null

                    // Only these builds show the role-choice layout, here in parent mode.
                    if (isIndonesiaBuild() || isAlstonBuild() || isGlobalBuild()) {
                        view.setUpRoleLayout(true)
                    }
                    role = "PARENT"
                } else {
                    view.showStudentTitle()
                    view.setUpParentLayout(false)
                    selectDefaultCountry()

                    if (isIndonesiaBuild() || isAlstonBuild() || isGlobalBuild()) {
                        view.setUpRoleLayout(false)
                    }
                    role = "STUDENT"
                }
            } else if (!isIndonesiaBuild() && !isAlstonBuild()) {
                if (!isParent) {
                    val data = listOf(GradeItemPojo(0, view.getSelectGradeText()))
                    view.showSpinnerItems(0, data)
                    view.showParentTitle()
                    view.setUpParentLayout(true)
                    selectedCountryId = null
                    role = "PARENT"
                } else {
                    // indexOf gives -1 when no grade is selected.
                    view.showSpinnerItems(grades.indexOf(selectedGrade), grades)
                    view.showStudentTitle()
                    view.setUpParentLayout(false)
                    role = "STUDENT"
                    selectDefaultCountry()
                }
            }
        }

        view.getRoleSignal().subscribe {
            fillSpinner(it == 0)
        }

        if (classCode.isNotNullOrEmpty()) {
            view.showClassCodeAccepted()
        }

        view.showPhoneLinks()

        // The spinner's emitted index selects from grades, so it must be created after grades is
        // filled.
        fun loadSpinner() {
            view.createSourceSignal(grades).subscribe {
                selectedGrade = grades[it]
            }
        }

        // Non-global builds load countries before creating the spinner and picking the default
        // country, so selectDefaultCountry sees the loaded list.
        if (view.isConnected()) {
            scope.launch {
                when (val result = gradeModel.getGrade()) {
                    is Result.Success -> {
                        // create spinner for role Student
                        grades = result.data
                        if (!isGlobalBuild()) {
                            loadCountries {
                                loadSpinner()
                                selectDefaultCountry()
                            }
                        } else {
                            loadSpinner()
                        }
                    }

                    is Result.Error -> {
                        view.showError(result.error.message)
                    }

                    else -> {}
                }
            }
        } else {
            view.onRetry()
            // Offline there is no grade list, so the spinner is hidden.
            view.hideGradeSpinner()
        }

        view.setTextWatcher()

        // for global, role student
        if (isGlobalBuild() && view.getRole().uppercase() == "Student".uppercase()) {
            loadCountries {
                view.createCountrySignal(countries).subscribe { }
            }
        } else if (isGlobalBuild()) {
            view.hidePassword()
        }

        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getSources()) {
                    is Result.Success -> {
                        // Keeps the id of the source named "others" in any letter case, or null if
                        // none matches.
                        selectedSourceId = result.data.firstOrNull {
                            it.sources?.lowercase() == "others"
                        }?.id
                    }

                    is Result.Error -> {
                        view.showError(result.error.message)
                    }

                    else -> {}
                }
            }
        } else {
            view.onRetry()
        }
    }

    /**
     * Does nothing when offline. Login waits for a non-empty device token, which is saved first
     * when the view has to fetch it.
     */
    fun socialLogin(params: SocialLoginPojo) {
        if (view.isConnected()) {
            view.showCaptchaDialog(null, true)
            // With an empty device token, the social login call waits for a non-empty token callback.
            // Otherwise it runs straight away.
            if (view.getDeviceToken().isEmpty()) {
                view.receiveDeviceToken {
                    if (it.isNotNullOrEmpty()) {
                        view.saveDeviceToken(it!!)

                        scope.launch {
                            callSocialLogin(params)
                        }
                    } else {
                        view.showCaptchaDialog(null, false)
                    }
                }
            } else {
                scope.launch {
                    callSocialLogin(params)
                }
            }
        }
    }

    /**
     * Continues only on success with a non-empty access token. It saves features, hands the login
     * data to the view, loads homepage popups, then fetches the student profile. The profile is
     * inserted with update = true, and the dashboard opens only once that insert succeeds.
     */
    suspend fun callSocialLogin(params: SocialLoginPojo) {
        when (val result = loginModel.callSocialLoginApi(params)) {
            is Result.Success -> {
                val data = result.data
                if (data.accessToken.isNotNullOrEmpty()) {
                    view.saveFeatures(NavigationUtil.toJsonString(Features::class.java, data.features))
                    view.onLoginResponse(data)
                    HomepagePopupUtil.loadHomepage({}, { view.savePopupPreferences(it) }, {}, scope, view.isConnected())
                    view.showError("Student")

                    when (val profileResult = loginModel.getStudentProfile()) {
                        is Result.Success -> {
                            // When no query is returned, nothing is inserted and the dialog stays
                            // open.
                            buildQueryForClasses(
                                SubjectPojo::class.java,
                                StudentProfilePojo::class
                            )?.let { query ->
                                query.insert(
                                    profileResult.data,
                                    object : DBResult<Void> {
                                        override fun onError(error: String?) {
                                            view.showError(error)
                                        }

                                        override fun onSuccess(data: Void?) {
                                            view.showCaptchaDialog(null, false)
                                            view.navigateToDashboard()
                                        }
                                    },
                                    update = true
                                )
                            }
                        }

                        is Result.Error -> {
                            showError(profileResult.error.message)
                        }

                        else -> {}
                    }
                }
            }

            is Result.Error -> {
                showError(result.error.message)
            }

            else -> {}
        }
    }

    /**
     * Reads params as set by validation plus the captcha token. A parent registers directly. A
     * student with a class code enrolls through it, with the code uppercased (for example "ab12"
     * becomes "AB12"). Otherwise a non-global build adds the grade id and an empty school name
     * before registering.
     */
    private suspend fun captchaSuccess() {
        if (role == "PARENT") {
            // register parent api
            when (val result = model.registerParent(params)) {
                is Result.Success -> {
                    view.showCaptchaDialog(null, false)
                    // A one-entry map with the entered email is handed to the success screen.
                    view.navigateToSuccess(object : HashMap<String, Any?>() {
                        init {
                            put("email", view.getEnteredEmail())
                        }
                    })
                }

                is Result.Error -> {
                    showError(result.error.message)
                }

                else -> {}
            }
        } else {
            if (classCode.isNotNullOrEmpty()) {
                params["classCode"] = classCode!!.uppercase()
            } else if (!isGlobalBuild()) {
                params["gradeId"] = selectedGrade?.id.toString()
                params["schoolName"] = ""
            }

            // A class code picks self-enrollment; otherwise it is a plain student registration.
            val result = if (classCode.isNotNullOrEmpty())
                model.selfEnrollmentStudent(params)
            else model.registerStudent(params)

            when (result) {
                is Result.Success -> {
                    view.showCaptchaDialog(null, false)
                    view.navigateToSuccess(object : HashMap<String, Any?>() {
                        init {
                            put("email", view.getEnteredEmail())
                            put("loginPojo", result.data)
                        }
                    })
                }

                is Result.Error -> {
                    showError(result.error.message)
                }

                else -> {}
            }
        }
    }

    /**
     * The listener closes the dialog on both outcomes. On success it saves features, shows the
     * role, and stores code as the email. Only the "Student" role opens the dashboard.
     */
    private suspend fun loginUser(loginPojo: LoginPojo, code: String) {
        val listener = object : VerificationResult {
            override fun onSuccess(role: String, features: String) {
                view.showCaptchaDialog(null, false)
                view.saveFeatures(features)
                view.showError(role)
                view.saveEmail(code)
                if (role == "Student") {
                    view.navigateToDashboard()
                }
            }

            override fun onError(message: String) {
                view.showCaptchaDialog(null, false)
                view.showError(message)
            }
        }
        AfterLoginDelegate().setupAfterLoginData(loginPojo, listener, view.getEmailAddress())
    }

    /**
     * Runs the callback the view hands over once the captcha is solved (see CaptchaVerifiedAction).
     */
    fun verifyCaptcha(onVerified: () -> Unit) = onVerified()

    /**
     * Sends the validated form with the solved captcha's token.
     */
    fun captchaSuccess(token: String) {
        // The token goes into params before the launch, because the suspend overload sends params
        // as they stand.
        params["reCaptchaToken"] = token
        scope.launch { captchaSuccess() }
    }

    /**
     * Once the form passes validation, the view emits the parent's or the student's values
     * (by the selected role) into the validation signal.
     */
    fun phaseContent(validationSignal: Signal<*>) {
        // Any role other than exactly "PARENT" uses student validation.
        if (role == "PARENT") view.validateParent(validationSignal) else view.validateStudent(validationSignal)
    }
}
