/*
 * Declares the view, model and presenter roles for the testpaper viewer screen; the view side
 * offers navigation, button visibility, text setup and web loading, plus accessors for its
 * arguments, role and assignment flag that a presenter can read.
 */
package com.ixrodor.features.dashboard.more.testpaper.viewTestpaper

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface ViewTestpaperContract {

    interface View : Dialog.NetworkError, NetworkConnection, Listener.Click, Dialog.Status.Error {
        fun setPresenter(presenter: Presenter)
        fun navigateBack()
        fun navigateToSelf()

        fun navigateToGiveAssignment()

        fun popToTestpaper()
        fun hideButtons()

        fun isGiveAssignment(): Boolean


        fun getRole(): String?

        fun getArgs(): Bundle?

        fun setTexts()
        fun showAttemptButton()
        /**
         * The fragment that implements this may replace the given token with one carried in its
         * own arguments.
         */
        fun loadTestpaperView(embedToken: String?)
        fun setButtonText()
    }

    interface Model {

    }

    interface Presenter : LifeCycle {

    }

}
