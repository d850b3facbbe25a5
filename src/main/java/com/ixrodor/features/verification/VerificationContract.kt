package com.ixrodor.features.verification

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.Intent
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.utils.signal.Signal

/**
 * MVP contract for the verification screen: the presenter talks to the activity only through View.
 */
interface VerificationContract {
    interface Model
    interface Presenter : LifeCycle,
        Form.ValidationSuccess

    interface View : Intent, Listener.Click, Dialog.ProgressDialog.MultiToggle,
        Dialog.NetworkError,
        Dialog.Status.Success,
        Dialog.Status.Error, NetworkConnection, Resource.StringResource {
        fun setPresenter(presenter: VerificationPresenter)
        fun navigateToTeacherDashboard()
        fun navigateToParentDashboard()
        /**
         * Both arguments default to null so the dashboard can be opened without a class or
         * workspace.
         */
        fun navigateToStudentDashboard(data: ClassDetailPojo? = null, workspaceId: String? = null)
        fun storeLoginData(data: LoginPojo)
        fun saveEmail(email: String?)
        fun saveRole(role: String)
        fun setResendEnabled(isEnabled: Boolean)
        fun getUnknownErrorMessage(): String
        /**
         * Emits Pair<Long, Boolean> values of remaining millis and a finished flag, typed as Any.
         */
        fun subscribeToTimer(): Signal<Any>
        fun subscribeToOtpTextChange(): Signal<Any>
        fun dismissDialog()
        fun showOtpResentDialog()
        fun setDescription(text: String?)
        fun resetOtpViews()
        fun setErrorMessage(string: String?)
        fun setErrorVisible(isVisible: Boolean)
        /**
         * Never returns null; an empty string means no code has been entered.
         */
        fun getOtp(): String
        /**
         * Returns null when the incoming intent carries no class.
         */
        fun getClassFromIntent(): String?
        fun navigateToForceUpdatePasswordScreen(data: LoginPojo)
        fun setResendText(text: String)
        fun startTimer()
        fun cancelTimer()
        fun navigateToLogin()
        /** Shows (isLoading) or dismisses the progress dialog of the "verifyOtp" or "resend" step. */
        fun onMultiToggle(extraConst: String?, isLoading: Boolean)
        /** The map the login screen passed in the intent's "bundle" extra. */
        fun getExtras2(): HashMap<*, *>?

        /** The names the presenter reads: the passed map, the click signals and the strings. */
        @Suppress("UNCHECKED_CAST")
        val extras: HashMap<String, Any>? get() = getExtras2() as HashMap<String, Any>?
        fun getString(id: Int): String
    }
}

/** The click signals under the name the presenter reads (an extension, so it does not clash with getClickData). */
val VerificationContract.View.clickData: Map<String, Signal<*>?> get() = getClickData()
