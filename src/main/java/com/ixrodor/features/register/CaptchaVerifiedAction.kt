/*
 * Runs as a no-argument action that passes the held captcha token to the presenter.
 */
package com.ixrodor.features.register

class CaptchaVerifiedAction(
    private val activity: RegisterActivity,
    private val token: String
) : () -> Unit {
    override fun invoke() {
        val presenter = activity.presenter
        presenter.captchaSuccess(token)
    }
}
