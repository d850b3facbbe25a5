/*
 * Defines the login feature's contract as three nested interfaces that divide login work among a
 * presenter, a model and a view. The view offers navigation to each dashboard and side flow, reads
 * of entered and stored values, dialog control, and Boolean signals for the presenter to observe.
 * Presenter gets all of its members from LifeCycle and Form.ValidationSuccess, and Model declares
 * none.
 */
package com.ixrodor.features.login

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.utils.signal.Signal

interface LoginContract {

    interface Presenter : LifeCycle, Form.ValidationSuccess {

    }

    /**
     * This is an empty marker; LoginModel implements it and adds its own suspend API calls.
     */
    interface Model

    interface View : Listener.Click, Form.Validation, Dialog.NetworkError, Dialog.Status.Error,
            NetworkConnection, InitialString {
        /**
         * This takes the concrete LoginPresenter rather than the Presenter interface.
         */
        fun setPresenter(presenter: LoginPresenter)
        fun hideFeatureFromIndo()
        fun navigateToSignUp()
        fun saveDeviceToken(token: String)
        /**
         * Both arguments default to null, so callers can navigate without class details or a
         * document id.
         */
        fun navigateToStudentDashboard(pojo: ClassDetailPojo? = null, docId: String? = null)
        fun savePopupPreferences(field: Map<String, Boolean>)
        fun navigateToVerification(params: HashMap<String, Any?>?)
        fun facebookLogin()
        fun navigateToParentDashboard()
        fun showLoginResult(pojo: LoginPojo)
        fun setEmailPref(email: String?)
        fun launchGoogleSignIn()
        fun showWarning(message: String)
        fun navigateToTeacherDashboard()
        fun showNotice(message: String?)
        fun saveRole(role: String)
        fun navigateToForgotPassword()

        fun navigateToForceUpdatePasswordScreen()
        fun clearLocalData()
        fun showError(message: String)
        fun showRetry()


        fun getUsername(): String
        fun getRole(): String?
        fun getEmail(): String
        fun getDeviceToken(): String
        fun getClassCode(): String?
        fun getAppLanguage(): String

        fun downloadGuide(url: String, fileName: String)
        fun showClassCodeLogin()
        fun showDialog()
        fun dismissDialog()
        /**
         * The token arrives through the callback rather than as a return value, and it may be
         * null.
         */
        fun receiveDeviceToken(callback: (String?) -> Unit)
        /**
         * The listener may be null, and each string in the pair it receives is nullable.
         */
        fun setLoginListener(listener: ((Pair<String?, String?>) -> Unit)?, inflate: Boolean)
        fun startDownloadService()
        /**
         * This selects a Boolean signal by an integer type.
         */
        fun getSignalFor(type: Int): Signal<Boolean>
        fun getStoredEmail(): String
        fun getStatusSignal(): Signal<Boolean>
        /**
         * This restates the Form.Validation member with a signal carrying a HashMap<String, Any>.
         */
        override fun setUiValidations(): Signal<HashMap<String, Any>>
    }
}
