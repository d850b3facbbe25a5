/*
 * Reads the captcha page's console output. Messages prefixed captchaToken: carry a token for
 * onCaptchaToken, and every other message goes to onError.
 */
package com.ixrodor.utils

import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.Toast

class CaptchaWebChromeClient(
    private val context: Context,
    private val onCaptchaToken: (String) -> Unit,
    private val onError: (String) -> Unit
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()
        if (message.startsWith("captchaToken:")) {
            // 13 is the length of "captchaToken:", so for example "captchaToken:ab" yields "ab".
            val token = message.substring(13)
            if (isEmpty(token)) {
                Toast.makeText(context, "Captcha Isn't Solved.", Toast.LENGTH_SHORT).show()
            } else {
                onCaptchaToken(token)
            }
        } else {
            // Drops the first six characters of any other message, and a shorter message becomes
            // empty.
            val error = message.drop(6)
            onError(error)
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
