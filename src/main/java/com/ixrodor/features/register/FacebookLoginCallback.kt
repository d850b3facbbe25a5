/*
 * Routes Facebook login outcomes back to the register screen: success goes to the presenter's
 * social login, cancel shows a toast, and errors go to the activity.
 */
package com.ixrodor.features.register

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil

class FacebookLoginCallback(
    private val activity: RegisterActivity
) : SocialLoginInterfaces.FacebookLoginInterface {
    override fun onSuccess(pojo: SocialLoginPojo) {
        activity.presenter.socialLogin(pojo)
    }

    override fun onCancel() {
        // Cancel is not treated as an error, so only a toast appears and the activity's error
        // display does not run.
        UserInterfaceUtil.showToast(
            activity,
            activity.getStringForLocale(R.string.facebook_login_canceled, null),
            false
        )
    }

    override fun onError(error: String) {
        activity.showError(error)
    }
}
