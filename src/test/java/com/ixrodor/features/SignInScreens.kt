package com.ixrodor.features

import android.util.Base64
import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.ixrodor.nepal.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Helpers of the sign-in and account screens' tests (the device, looper and dialogs: com.ixrodor.TestDevice).

/** The captcha page in the progress dialog reports its token, as the page does (a console message). */
fun solveCaptcha() {
    val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
    shadowOf(web).webChromeClient.onConsoleMessage(
        ConsoleMessage("captchaToken:captcha-token", "", 0, ConsoleMessage.MessageLevel.LOG)
    )
}

/** An access token whose role claim is [role]; the app reads the claims and never checks the signature. */
fun accessToken(role: String): String {
    fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"role":"$role","exp":4102444800}""") + ".c2ln"
}
