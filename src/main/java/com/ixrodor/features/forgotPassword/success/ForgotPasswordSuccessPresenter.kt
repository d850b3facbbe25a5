/*
 * Links the success view to login navigation: init registers itself with the view and sets texts,
 * and onResume shows the email and subscribes to okay.
 */
package com.ixrodor.features.forgotPassword.success

import com.ixrodor.utils.signal.CompositeSignal

class ForgotPasswordSuccessPresenter(private val view: ForgotPasswordSuccessContract.View) :
    ForgotPasswordSuccessContract.Presenter {
    private val signals = CompositeSignal()

    init {
        view.setPresenter(this)
        view.setViewTexts()
    }

    override fun onDestroy() {
        signals.dispose()
    }

    override fun onResume() {
        with(view) {
            showEmail()
            // If there is no "okay" key, nothing is subscribed; a found signal is stored so that
            // onDestroy can dispose it.
            getClickData()["okay"]?.let { signal ->
                signal.subscribe {
                    navigateToLogin()
                }
                signals.signals.add(signal)
            }
        }
    }
}
