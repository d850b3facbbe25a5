package com.ixrodor.base.listener

interface Captcha {
    /**
     * Called with the token once the captcha is solved.
     */
    interface Verified {
        fun captchaVerified(token: String) {}
    }
}
