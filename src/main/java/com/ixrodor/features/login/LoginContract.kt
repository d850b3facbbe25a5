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

/**
 * Groups the presenter, model and view roles of the login screen so each side depends only on
 * these interfaces.
 */
interface LoginContract {

    interface Presenter : LifeCycle, Form.ValidationSuccess {

    }

    /**
     * Marker interface with no members; LoginModel implements it.
     */
    interface Model

    interface View : Listener.Click, Form.Validation, Dialog.NetworkError, Dialog.Status.Error,
            NetworkConnection, InitialString {
        /**
         * Takes the concrete LoginPresenter, not the Presenter interface above.
         */
        fun setPresenter(presenter: LoginPresenter)
        fun hideFeatureFromIndo()
        fun navigateToSignUp()
        fun showTitle(title: String)
        /**
         * Both arguments default to null, so it can be called with neither, either or both.
         */
        fun navigateToStudentDashboard(pojo: ClassDetailPojo? = null, docId: String? = null)
        fun showFields(field: Map<String, Boolean>)
        fun showParams(params: HashMap<String, Any?>?)
        fun facebookLogin()
        fun navigateNext()
        fun showLoginResult(pojo: LoginPojo)
        fun setEmailPref(email: String?)
        fun resetForm()
        fun showWarning(message: String)
        fun clearFields()
        fun showNotice(message: String?)
        fun showMessage(message: String)
        fun showSuccess()

        fun navigateToForceUpdatePasswordScreen()
        fun clearLocalData()
        fun showError(message: String)
        fun showRetry()


        fun getUsername(): String
        fun getPassword(): String?
        fun getEmail(): String
        fun getSchoolCode(): String
        fun getLanguage(): String?
        fun getDeviceToken(): String

        fun showCredentials(username: String, password: String)
        fun hideProgress()
        fun showDialog()
        fun dismissDialog()
        fun receiveDeviceToken(callback: (String?) -> Unit)
        /**
         * The inflate flag is passed along with the listener in the same call.
         */
        fun setLoginListener(listener: ((Pair<String?, String?>) -> Unit)?, inflate: Boolean)
        fun bindMessage()
        fun getSignalFor(type: Int): Signal<Boolean>
        fun getCurrentValue(): String
        fun getStatusSignal(): Signal<Boolean>
        override fun setUiValidations(): Signal<HashMap<String, Any>>
    }
}
