/*
 * Pairs the success screen's view, which also supplies click signals through Listener.Click, with
 * a presenter that has only lifecycle hooks.
 */
package com.ixrodor.features.forgotPassword.success

import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener

interface ForgotPasswordSuccessContract {
    interface View : Listener.Click {
        fun setViewTexts()
        fun setPresenter(presenter: ForgotPasswordSuccessPresenter)
        fun navigateToLogin()
        fun showEmail()
    }

    interface Presenter : LifeCycle
}
