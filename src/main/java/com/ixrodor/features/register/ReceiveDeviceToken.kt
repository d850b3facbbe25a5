/*
 * Fetches the messaging token and passes it to the result callback; when there is no token, it
 * reports null first and then opens the captcha dialog.
 */
package com.ixrodor.features.register

import com.ixrodor.MstApplication
import com.ixrodor.utils.isNotEmpty

suspend fun receiveDeviceToken(activity: RegisterActivity, result: (String?) -> Unit) {
    val uid: String? = MstApplication.messaging?.getToken(activity)
    when {
        isNotEmpty(uid) -> result(uid)

        else -> {
            result(null)
            activity.showCaptchaDialog(null, false)
        }
    }
}
