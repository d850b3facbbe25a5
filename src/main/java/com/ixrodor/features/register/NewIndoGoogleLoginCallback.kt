package com.ixrodor.features.register

import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo

/**
 * The Google sign-in result of the Indonesian sign-up screen: the account goes to the presenter's
 * social login, an error to the screen's error dialog (as FacebookLoginListener does).
 */
class NewIndoGoogleLoginCallback(
    private val activity: NewIndoRegisterActivity
) : SocialLoginInterfaces.GoogleLoginInterface {
    override fun onSuccess(pojo: SocialLoginPojo) {
        activity.presenter?.socialLogin(pojo)
    }

    override fun onError(error: String) {
        activity.showErrorDialog(error)
    }
}
