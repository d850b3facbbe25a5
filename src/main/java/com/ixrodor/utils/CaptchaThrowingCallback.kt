/*
 * Throws NullPointerException on every call and never reads the message.
 */
package com.ixrodor.utils

class CaptchaThrowingCallback : (String) -> Unit {
    override fun invoke(message: String) {
        throw NullPointerException()
    }
}
