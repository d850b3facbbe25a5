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
        fun hideKeyboard()
        fun showLoginForm()
        fun showTitle(title: String)
        /**
         * Both arguments default to null, so it can be called with neither, either or both.
         */
        fun showClassDetail(pojo: ClassDetailPojo? = null, name: String? = null)
        fun showFields(field: Map<*, *>)
        fun showParams(params: HashMap<*, *>)
        fun showLoading()
        fun navigateNext()
        fun showLoginResult(pojo: LoginPojo)
        fun showLoginError(message: String)
        fun resetForm()
        fun showWarning(message: String)
        fun clearFields()
        fun showNotice(message: String)
        fun showMessage(message: String)
        fun showSuccess()

        fun showContent()
        fun showEmptyState()
        fun showError(message: String)
        fun showRetry()


        fun getUsername(): String
        fun getPassword(): String
        fun getEmail(): String
        fun getSchoolCode(): String
        fun getLanguage(): String
        fun getDeviceToken(): String

        fun showCredentials(username: String, password: String)
        fun showProgress()
        fun hideProgress()
        fun showDialog()
        fun dismissDialog()
        fun setSuccessCallback(callback: (Any?) -> Unit)
        /**
         * The inflate flag is passed along with the listener in the same call.
         */
        fun setLoginListener(listener: (Any?) -> Unit, inflate: Boolean)
        fun bindMessage()
        fun getSignalFor(type: Int): Signal<*>
        fun getCurrentValue(): String
        fun getStatusSignal(): Signal<*>
    }
}
