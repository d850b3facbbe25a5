package com.ixrodor.features.login.helper

/**
 * What the Google and Facebook sign-in helpers (SocialLoginUtil) report back to a screen.
 */
interface SocialLoginInterfaces {
    interface GoogleLoginInterface {
        fun onSuccess(pojo: SocialLoginPojo)
        fun onError(error: String)
    }

    interface FacebookLoginInterface {
        fun onSuccess(pojo: SocialLoginPojo)
        fun onCancel()
        fun onError(error: String)
    }
}
