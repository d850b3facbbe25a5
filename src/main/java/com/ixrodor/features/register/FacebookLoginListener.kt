/*
 * Handles the Facebook login result that NewIndoRegisterActivity.facebookLogin registers before it
 * starts the login. Success hands the SocialLoginPojo to the presenter's socialLogin. Cancel shows
 * a localized info dialog that does not close on outside touch. Error shows the given text in the
 * activity's error dialog.
 */
package com.ixrodor.features.register

import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil

class FacebookLoginListener(
    private val activity: NewIndoRegisterActivity
) : SocialLoginInterfaces.FacebookLoginInterface {
    override fun onSuccess(pojo: SocialLoginPojo) {
        activity.presenter?.socialLogin(pojo)
    }

    override fun onCancel() {
        UserInterfaceUtil.showInfoDialog(
            activity,
            activity.getLocalizedString(R.string.facebook_login_canceled, null),
            canceledOnTouchOutside = false
        )
    }

    override fun onError(error: String) {
        activity.showErrorDialog(error)
    }
}
