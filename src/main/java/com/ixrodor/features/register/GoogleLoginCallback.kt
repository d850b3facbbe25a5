/*
 * Routes Google sign-in results to the register screen: a successful account goes to the
 * presenter's social login, and an error goes to the activity's error display.
 */
package com.ixrodor.features.register

import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo

class GoogleLoginCallback(
    private val activity: RegisterActivity
) : SocialLoginInterfaces.GoogleLoginInterface {
    override fun onSuccess(pojo: SocialLoginPojo) {
        activity.presenter.socialLogin(pojo)
    }

    override fun onError(error: String) {
        activity.showError(error)
    }
}
