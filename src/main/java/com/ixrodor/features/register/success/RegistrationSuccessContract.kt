/*
 * Declares both sides of the registration-success screen's view–presenter pair. The View adds
 * getters and setters for session values, screen arguments, an email observer, loading state,
 * navigation and error dialogs to click and network abilities. The Presenter only needs lifecycle
 * callbacks to drive the View.
 */
package com.ixrodor.features.register.success

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.login.helper.ClassDetailPojo

interface RegistrationSuccessContract {
    interface View :
        Dialog.Status.Error,
        Listener.Click,
        NetworkConnection,
        Dialog.NetworkError {

        fun getAccessToken(): String

        fun setAccessToken(accessToken: String?)

        fun setRole(role: String)

        fun setFeatures(features: String)

        fun setUsername(username: String)

        fun setEmail(email: String?)

        fun getDeviceToken(): String

        /**
         * Null when the screen has no arguments; the presenter reads the "email" and "loginPojo"
         * keys from this map.
         */
        fun getArguments(): HashMap<String, Any>?

        fun observeEmail(callback: (String?) -> Unit)

        fun setLoading(loading: Boolean)

        fun savePopupPreferences(map: Map<*, *>)

        fun showParentHome()

        fun saveDeviceToken(token: String)

        fun showError()

        fun showClassDetail(classDetail: ClassDetailPojo?)

        fun showEmptyError()
    }

    interface Presenter : LifeCycle
}
