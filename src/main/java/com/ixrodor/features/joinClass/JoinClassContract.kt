/*
 * Defines the join-class MVP contract: an empty Model, a Presenter that adds nothing beyond
 * LifeCycle, and a View. The View combines shared click, dialog, network and string interfaces
 * with the calls specific to this screen.
 */
package com.ixrodor.features.joinClass

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource

interface JoinClassContract {

    interface Model

    interface Presenter : LifeCycle

    interface View : Listener.Click, Dialog, Dialog.NetworkError, Dialog.Status.Success,
        Dialog.Status.Error, NetworkConnection, Resource.StringResource, InitialString {
        fun getOtp(): String

        fun setPresenter(presenter: Presenter)

        fun showCodeError(message: String?)

        fun navigateToParentRegistration()

        fun navigateToStudentRegistration(classCode: String)

        fun showProgress(cancelHandler: ((Pair<String?, String?>) -> Unit)?, forImage: Boolean)

        /**
         * Default way to close progress: passing false with no handler makes implementations such
         * as JoinClassActivity dismiss their current dialog.
         */
        fun hideProgress() = showProgress(null, false)

        fun clearOtpErrorState()

        fun setOtpUppercase()

        fun setErrorVisible(visible: Boolean)
    }
}
