/*
 * Ignores the context it gets, locks the session first and then resumes the presenter.
 */
package com.ixrodor.features.register

import android.content.Context

class OnCreateContextCallback(
    private val activity: RegisterActivity
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        activity.lockSession()
        activity.presenter.onResume()
    }
}
