/*
 * Drives the login screen: it wires the view's click signals to navigation and guide downloads,
 * runs the password and social sign-in flows, and sends the signed-in user to a dashboard by role.
 * Password login runs from the validation signal through a connectivity check, getOldUserConsent,
 * the view's token listener and an optional device-token fetch into callLogin on the main-thread
 * scope. Social login enters through socialLogin and reaches callSocialLogin the same way.
 * Password results go to setupAfterLoginData, while social results read the role from the JWT and
 * fetch, store and open the matching profile through setupParent, setupStudent or setupTeacher.
 * The view's login listener is set while an attempt runs and is reset with null and false on many
 * of the paths that end it.
 */
package com.ixrodor.features.login

import com.auth0.android.jwt.JWT
import com.google.android.exoplayer2.offline.Download
import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.login.helper.Features
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.verification.AfterLoginDelegate
import com.ixrodor.features.verification.Role
import com.ixrodor.features.verification.VerificationResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.extensions.replaceLocalePlaceholder
import com.ixrodor.utils.getDownloadedEbookDetails
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.joinClass
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginPresenter(val view: LoginContract.View) : AfterLoginDelegate(), LoginContract.Presenter {

    /**
     * Coroutines launched here run on the main dispatcher, so callLogin, callSocialLogin and the
     * setup methods call view methods from that thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Read once when the presenter is built, so later changes to the view's class code are not
     * seen by callLogin or requestClassCodeIfEmpty.
     */
    val classCode: String? = view.getClassCode()

    /**
     * Kotlin runs initialisers in declaration order, so this block runs after scope and classCode
     * are set but before model and signals are. Anything that setPresenter triggers synchronously
     * must not rely on those two.
     */
    init {
        view.setPresenter(this)
    }

    val model = LoginModel()
    /**
     * Holds every click and validation signal observed in onResume.
     */
    val signals = CompositeSignal()

    /**
     * Registers all listeners each time it runs. A key missing from the view's map is skipped by
     * the safe call, so the view only has to return the keys it supports.
     */
    override fun onResume() {
        view.initialize()
        val signalMap = view.setClickListeners()
        signalMap["forgotYourPassword"]?.apply {
            observe {
                view.navigateToForgotPassword()
            }
            signals.add(this)
        }
        signalMap["signIn"]?.apply {
            observe {
                view.validate()
            }
            signals.add(this)
        }
        signalMap["signInWithGoogle"]?.apply {
            observe {
                view.launchGoogleSignIn()
            }
            signals.add(this)
        }
        signalMap["signInWithFB"]?.apply {
            observe {
                view.facebookLogin()
            }
            signals.add(this)
        }
        signalMap["register"]?.apply {
            observe {
                // On the global build the register button only closes the dialog, and other builds
                // open sign-up.
                if (isGlobalBuild()) {
                    view.dismissDialog()
                } else {
                    view.navigateToSignUp()
                }
            }
            signals.add(this)
        }
        signalMap["registerToBegin"]?.apply {
            observe {
                view.navigateToSignUp()
            }
            signals.add(this)
        }
        signalMap["registerClasCode"]?.apply {
            observe {
                view.navigateToSignUp()
            }
            signals.add(this)
        }
        // Every guide key for each build flavour calls the same helper with the role. getGuideUrl
        // adds the build-specific suffix, and the file name depends only on the role.
        signalMap["studentGuide"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Student), "Getting Started (Student).pdf")
            }
            signals.add(this)
        }
        signalMap["teacherGuide"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Teacher), "Getting Started (Teacher).pdf")
            }
            signals.add(this)
        }
        // Only Indonesia and Alston builds react to this signal, and elsewhere it is observed but
        // does nothing.
        signalMap["registerPicker"]?.apply {
            observe {
                if (isIndonesiaBuild() || isAlstonBuild()) {
                    view.dismissDialog()
                }
            }
            signals.add(this)
        }
        signalMap["studentGuideIndo"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Student), "Getting Started (Student).pdf")
            }
            signals.add(this)
        }
        signalMap["teacherGuideIndo"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Teacher), "Getting Started (Teacher).pdf")
            }
            signals.add(this)
        }
        signalMap["studentGuideAlston"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Student), "Getting Started (Student).pdf")
            }
            signals.add(this)
        }
        signalMap["teacherGuideAlston"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Teacher), "Getting Started (Teacher).pdf")
            }
            signals.add(this)
        }
        signalMap["studentGuideGlobal"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Student), "Getting Started (Student).pdf")
            }
            signals.add(this)
        }
        signalMap["teacherGuideGlobal"]?.apply {
            observe {
                view.downloadGuide(getGuideUrl(Role.Teacher), "Getting Started (Teacher).pdf")
            }
            signals.add(this)
        }

        // Fetches a device token ahead of time so a later login can find one stored. A null or
        // empty result is ignored here, and the login chain asks for a token again if none is
        // stored.
        if (view.getDeviceToken().isEmpty()) {
            view.receiveDeviceToken { deviceToken ->
                if (deviceToken.isNotNullOrEmpty()) {
                    view.saveDeviceToken(deviceToken!!)
                }
            }
        }

        // Password login chain: connectivity, then old-user consent, then the token listener, then
        // an optional device token, then callLogin. The validated map is changed in place before it
        // is sent.
        view.setUiValidations().apply {
            observe { map: HashMap<String, Any> ->
                if (view.isConnected()) {
                    // In the shown code getOldUserConsent calls back only with true, and a
                    // declined prompt never calls back, so the chain stops there without touching
                    // the listener.
                    getOldUserConsent { allowed ->
                        if (allowed) {
                            // The second argument, true, activates the listener. The pair's first
                            // element is the token it produced, and the failure branches below
                            // reset it with null and false.
                            view.setLoginListener({ pair ->
                                val token = pair.first
                                // Without a token the listener is reset, nothing is sent and the
                                // map is left as it was.
                                if (token.isPresent()) {
                                    // These keys are written into the validated map on every
                                    // attempt, overwriting earlier values, because this same map
                                    // instance is what callLogin sends.
                                    map["reCaptchaToken"] = token.toString()
                                    map["rememberClient"] = false
                                    map["couponCode"] = ""
                                    // Without a stored device token, login waits for a non-empty
                                    // one. An empty token stops the attempt and offers retry
                                    // instead.
                                    if (view.getDeviceToken().isEmpty()) {
                                        view.receiveDeviceToken { deviceToken ->
                                            if (deviceToken.isNotNullOrEmpty()) {
                                                view.saveDeviceToken(deviceToken!!)
                                                scope.launch { callLogin(map) }
                                            } else {
                                                view.setLoginListener(null, false)
                                                view.showRetry()
                                            }
                                        }
                                    } else {
                                        // A stored device token lets the request go out at once.
                                        scope.launch { callLogin(map) }
                                    }
                                } else {
                                    view.setLoginListener(null, false)
                                }
                            }, true)
                        }
                    }
                } else {
                    // When offline, no consent check or listener runs, and only the view's retry
                    // handling does.
                    view.onRetry()
                }
            }
            signals.add(this)
        }

        // Indonesia, Alston and global builds hide features, and only the Indonesia build also
        // opens the dialog on resume.
        if (isIndonesiaBuild() || isAlstonBuild() || isGlobalBuild()) {
            view.hideFeatureFromIndo()
        }

        if (isIndonesiaBuild()) {
            view.showDialog()
        }

        if ("release".equals("debug", false)) {
            view.showWarning(view.getStoredEmail())
        }
    }

    /**
     * Shows the class-code login only when a class code was read at construction, so a null or
     * empty code does nothing.
     */
    fun requestClassCodeIfEmpty() {
        if (classCode.isNotNullOrEmpty()) {
            view.showClassCodeLogin()
        }
    }

    /**
     * Sends the map through model.callLoginApi and branches on the access token, a forced password
     * update and the role. A response without an access token is not treated as an error: it leads
     * to verification on the three flavoured builds and to a generic notice elsewhere.
     */
    suspend fun callLogin(params: HashMap<String, Any>) {
        when (val result = model.callLoginApi(params)) {
            is Result.Success -> {
                val pojo = result.data
                if (pojo.accessToken.isNotNullOrEmpty()) {
                    // Compared with true, so a null flag counts as no forced update.
                    if (pojo.forcePasswordUpdate == true) {
                        view.setLoginListener(null, false)
                        view.showLoginResult(pojo)
                        view.navigateToForceUpdatePasswordScreen()
                    } else {
                        view.showLoginResult(pojo)
                        // The homepage popup load is started before role setup, and its result
                        // only reaches the view's popup preferences.
                        HomepagePopupUtil.loadHomepageOnSuccess(scope, view.isConnected()) {
                            view.savePopupPreferences(it)
                        }
                        // setupAfterLoginData comes from AfterLoginDelegate. Its success callback
                        // carries the role string and a features string that is handed to the
                        // view.
                        setupAfterLoginData(pojo, object : VerificationResult {
                            override fun onSuccess(role: String, features: String) {
                                view.saveRole(role)
                                view.showError(features)
                                // The email comes from the request map, so it is the text the user
                                // typed, and a missing key becomes the string "null" through
                                // toString.
                                view.setEmailPref(params["userNameOrEmailAddress"].toString())
                                view.setLoginListener(null, false)
                                // A role other than these three matches no branch, so nothing
                                // navigates although the listener has already been reset.
                                when (role) {
                                    "Parent" -> {
                                        view.navigateToParentDashboard()
                                    }
                                    "Student" -> {
                                        // With a class code the student first joins that class in
                                        // upper case, so "ab12" becomes "AB12". Of joinClass's
                                        // three callbacks, the first shows retry and the other two
                                        // open the student dashboard, passing the value either by
                                        // position or as docId.
                                        if (classCode.isNotNullOrEmpty()) {
                                            joinClass(
                                                classCode!!.uppercase(),
                                                {
                                                    view.onRetry()
                                                },
                                                {
                                                    view.navigateToStudentDashboard(it)
                                                },
                                                {
                                                    view.navigateToStudentDashboard(docId = it)
                                                },
                                                scope,
                                                view.isConnected()
                                            )
                                        } else {
                                            view.navigateToStudentDashboard()
                                        }
                                    }
                                    "Teacher" -> {
                                        view.navigateToTeacherDashboard()
                                    }
                                }
                            }

                            override fun onError(message: String) {
                                view.setLoginListener(null, false)
                                view.showNotice(message)
                            }
                        }, view.getUsername()
                        )
                    }
                } else {
                    // Example: on an Indonesia build with class code "AB12", verification receives
                    // the response, "AB12" under CLASS and the typed email. When classCode fails
                    // isPresent, CLASS is an empty string.
                    if (isIndonesiaBuild() || isAlstonBuild() || isGlobalBuild()) {
                        view.setLoginListener(null, false)
                        view.navigateToVerification(hashMapOf(
                            "data" to result.data,
                            "CLASS" to if (classCode.isPresent()) classCode else "",
                            "email" to params["userNameOrEmailAddress"]
                        ))
                    } else {
                        view.setLoginListener(null, false)
                        view.showNotice(null)
                    }
                }
            }
            is Result.Error -> {
                // API failures reset the listener and show the error's message in a dialog.
                view.setLoginListener(null, false)
                view.showErrorDialog(result.error.message)
            }
        }
    }

    /**
     * Social counterpart of callLogin. Here the role is decoded from the access token's role
     * claim, and the profile is fetched and stored locally before navigation.
     */
    suspend fun callSocialLogin(params: SocialLoginPojo) {
        when (val result = model.callSocialLoginApi(params)) {
            is Result.Success -> {
                val pojo = result.data
                // A forced password update is checked before the access token and returns before
                // any role handling.
                if (pojo.forcePasswordUpdate == true) {
                    view.showLoginResult(pojo)
                    view.navigateToForceUpdatePasswordScreen()
                    return
                }
                // Without an access token the listener is reset and a notice is shown.
                if (!pojo.accessToken.isNotNullOrEmpty()) {
                    view.setLoginListener(null, false)
                    view.showNotice(null)
                    return
                } else {
                    view.showError(NavigationUtil.toJsonString(Features::class.java, pojo.features))
                    val jwt = JWT(pojo.accessToken ?: "")
                    // A token without a role claim gives an empty role, which matches no branch
                    // below, so no profile is loaded and nothing navigates.
                    val role: String = jwt.getClaim("role").asString() ?: ""
                    view.saveRole(role)
                    view.showLoginResult(pojo)
                    // Only the second callback is used, to store popup preferences, and the other
                    // two do nothing.
                    HomepagePopupUtil.loadHomepage(
                        {},
                        { view.savePopupPreferences(it) },
                        {},
                        scope,
                        view.isConnected()
                    )
                    when (role) {
                        "Parent" -> {
                            setupParent()
                        }
                        "Student" -> {
                            setupStudent()
                        }
                        "Teacher" -> {
                            setupTeacher()
                        }
                    }
                }
            }
            is Result.Error -> {
                view.setLoginListener(null, false)
                view.showErrorDialog(result.error.message)
            }
        }
    }

    /**
     * Decides whether a new sign-in may go ahead given what the previous user left on the device,
     * namely Ivy media downloads and offline ebooks. Emails are compared case-sensitively, and the
     * callback is only ever invoked with true.
     */
    fun getOldUserConsent(callback: (Boolean) -> Unit) {
        val currentEmail = view.getStoredEmail()
        view.getRole()
        val newEmail = view.getEmail()
        val isIvyDownloadsEmpty = IvyDownloadUtil.isDownloadIndexEmpty()
        val isOfflineFilesEmpty = getDownloadedEbookDetails().isEmpty()
        // The quiet path applies when no email is stored, when nothing of either kind is
        // downloaded, or when the same email signs in again. Otherwise the previous user's data
        // needs the prompt in the else branch.
        if (!currentEmail.isNotNullOrEmpty() || (isIvyDownloadsEmpty && isOfflineFilesEmpty) || newEmail.equals(
                currentEmail, false
            )
        ) {
            if (!newEmail.equals(currentEmail, false) || isIvyDownloadsEmpty) {
                callback(true)
                return
            }
            // Collects the request ids of queued downloads, and any failure while reading the
            // index counts as no queued downloads.
            val downloads: List<String> = try {
                val queuedDownloads = arrayListOf<String>()
                val downloadCursor = IvyDownloadUtil.getInstance().downloadManager.downloadIndex
                    .getDownloads(Download.STATE_QUEUED)

                // use closes the cursor even if reading it throws.
                downloadCursor.use {
                    while (downloadCursor.moveToNext()) {
                        queuedDownloads.add(downloadCursor.download.request.id)
                    }
                }
                queuedDownloads
            } catch (ex: Exception) {
                emptyList()
            }

            // With any queued download, login continues without asking.
            if (!isNullOrEmpty(downloads)) {
                callback(true)
                return
            }
            // Otherwise the view asks about the downloads. True resumes them and starts the
            // download service, and any other answer removes the current downloads and then each
            // indexed download that is removing, failed or queued. Login continues in both cases.
            view.getStatusSignal().observe {
                if (it == true) {
                    IvyDownloadUtil.getInstance().downloadManager.resumeDownloads()
                    view.startDownloadService()
                } else {
                    val downloadManager = IvyDownloadUtil.getInstance().downloadManager
                    downloadManager.currentDownloads.map { download ->
                        downloadManager.removeDownload(download.request.id)
                    }
                    // The spread passes these states to getDownloads as varargs.
                    val removalStatus = intArrayOf(
                        Download.STATE_REMOVING,
                        Download.STATE_FAILED,
                        Download.STATE_QUEUED
                    )
                    val allCanceled =
                        IvyDownloadUtil.getInstance().downloadManager.downloadIndex.getDownloads(
                            *removalStatus
                        )
                    allCanceled.use {
                        while (allCanceled.moveToNext()) {
                            IvyDownloadUtil.removeDownload(allCanceled.download.request.id, true)
                        }
                    }
                }
                callback(true)
            }
        } else {
            // All cases of the old user
            // One- Only Ebook and Ivy
            // Two- Only Ivy checking for ebook just in case
            // Three- Only Ebook checking for ivy just in case
            val message = if (!isIvyDownloadsEmpty && !isOfflineFilesEmpty) {
                // Both stores empty cannot reach this branch, because the outer check already lets
                // that case through.
                R.string.newLoginAlertMessage
            } else if (isIvyDownloadsEmpty && !isOfflineFilesEmpty) {
                R.string.newLoginAlertMessageEbook
            } else {
                R.string.newLoginAlertMessageIvy
            }
            // Only a true answer clears local data and continues, and any other answer ends the
            // attempt here.
            view.getSignalFor(message).observe {
                if (it == true) {
                    view.clearLocalData()
                    callback(true)
                }
            }
        }
    }

    /**
     * Builds the guide link for a role. Only Student and Teacher have one, and other roles get an
     * empty string.
     */
    fun getGuideUrl(role: Role): String {
        val currentCountry = view.getAppLanguage()
        var country = ""
        var url = ""
        // Example: an Indonesia build with app language "ID" or "id" gives the suffix "_id". Any
        // other language or build leaves the suffix empty before it is passed to
        // replaceLocalePlaceholder.
        if (isIndonesiaBuild()) {
            country =
                if (currentCountry.lowercase() == "Id".lowercase()) "_${currentCountry.lowercase()}" else ""
        }
        if (isAlstonBuild()) {
            println("")
        }
        when (role) {
            Role.Student -> {
                url =
                    "https://assets.learning-app.example/resources/students_guide.pdf"
            }
            Role.Teacher -> {
                url =
                    "https://assets.learning-app.example/resources/teachers_guide.pdf"
            }
            else -> return ""
        }
        return url.replaceLocalePlaceholder(country)
    }

    /**
     * Fetches the parent profile and stores it with its child tables through DatabaseHelper. The
     * parent dashboard opens only after the insert succeeds.
     */
    suspend fun setupParent() {
        when (val result = model.getParentProfile()) {
            is Result.Success -> {
                val data = result.data
                val query = DatabaseHelper.getQuery(
                    ParentProfilePojo::class,
                    setOf(
                        ChildDetailPojo::class,
                        FeaturePojo::class,
                        ProfileChatroomPojo::class,
                        ParentProfileSubjectPojo::class,
                        ProfileTestpaperPojo::class,
                        ProfileSubscriptionPojo::class,
                        ProfileClassroomPojo::class
                    )
                )

                // Without a query the method returns without navigating, showing anything or
                // resetting the listener.
                if (query == null) return
                query.insert(data, object : DBResult<Void> {
                    override fun onSuccess(responseData: Void?) {
                        view.setLoginListener(null, false)
                        view.navigateToParentDashboard()
                    }

                    // A failed insert shows the message and leaves the listener set.
                    override fun onError(message: String?) {
                        view.showErrorDialog(message)
                    }
                }, true)
            }
            is Result.Error -> {
                view.setLoginListener(null, false)
                view.showErrorDialog(result.error.message)
            }
        }
    }

    /**
     * Same flow as setupParent, using the student profile and its subjects.
     */
    suspend fun setupStudent() {
        when (val result = model.getStudentProfile()) {
            is Result.Success -> {
                val data = result.data
                val query = DatabaseHelper.getQuery(StudentProfilePojo::class, setOf(SubjectPojo::class))
                if (query == null) return
                query.insert(data, object : DBResult<Void> {
                    override fun onSuccess(responseData: Void?) {
                        view.setLoginListener(null, false)
                        view.navigateToStudentDashboard()
                    }

                    override fun onError(message: String?) {
                        view.showErrorDialog(message)
                    }
                }, true)
            }
            is Result.Error -> {
                view.setLoginListener(null, false)
                view.showErrorDialog(result.error.message)
            }
        }
    }

    /**
     * Same flow as setupStudent, using the teacher profile and teacher subjects.
     */
    suspend fun setupTeacher() {
        when (val result = model.getTeacherProfile()) {
            is Result.Success -> {
                val data = result.data
                val query = DatabaseHelper.getQuery(TeacherProfilePojo::class, setOf(TeacherSubjectPojo::class))
                if (query == null) return
                query.insert(data, object : DBResult<Void> {
                    override fun onSuccess(responseData: Void?) {
                        view.setLoginListener(null, false)
                        view.navigateToTeacherDashboard()
                    }

                    override fun onError(message: String?) {
                        view.showErrorDialog(message)
                    }
                }, true)
            }
            is Result.Error -> {
                view.setLoginListener(null, false)
                view.showErrorDialog(result.error.message)
            }
        }
    }

    /**
     * Social login follows the password flow. Connectivity and consent come first, then an
     * optional device token, then callSocialLogin.
     */
    fun socialLogin(params: SocialLoginPojo) {
        // When offline nothing is sent, and only the view's retry handling runs.
        if (view.isConnected()) {
            getOldUserConsent { allowed ->
                if (allowed) {
                    // The listener is set with true before the device token check, so it stays set
                    // while the device token is awaited.
                    view.setLoginListener(null, true)
                    // With no stored device token, one is requested first and the social request
                    // waits for it.
                    if (isNullOrEmpty(view.getDeviceToken())) {
                        view.receiveDeviceToken { deviceToken ->
                            if (deviceToken.isNotNullOrEmpty()) {
                                view.saveDeviceToken(deviceToken!!)
                                scope.launch { callSocialLogin(params) }
                            } else {
                                // A missing device token stores this text and offers retry. The
                                // social request is not sent.
                                view.saveDeviceToken("Token not available")
                                view.setLoginListener(null, false)
                                view.showRetry()
                            }
                        }
                    } else {
                        scope.launch { callSocialLogin(params) }
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }
}
