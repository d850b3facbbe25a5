package com.ixrodor.features

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.TextView
import com.ixrodor.nepal.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

// Helpers of the sign-in and account screens' tests.

/**
 * A phone on Wi-Fi (the app's NetworkUtil counts only Wi-Fi, cellular and Ethernet as online) with its
 * Android id (every request's headers carry it; Robolectric's settings have none).
 */
fun onWifi(context: Context) {
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
    val manager = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Idles the main looper until [done] holds (the app's calls answer on OkHttp threads); at most 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for the screen" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The captcha page in the progress dialog reports its token, as the page does (a console message). */
fun solveCaptcha() {
    val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
    shadowOf(web).webChromeClient.onConsoleMessage(
        ConsoleMessage("captchaToken:captcha-token", "", 0, ConsoleMessage.MessageLevel.LOG)
    )
}

/** The message of the error dialog on screen (UserInterfaceUtil.showErrorDialog), if one is shown. */
fun errorDialogText(): String? = ShadowDialog.getLatestDialog()
    ?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null }
    ?.findViewById<TextView>(R.id.tvBody)?.text?.toString()

/** An access token whose role claim is [role]; the app reads the claims and never checks the signature. */
fun accessToken(role: String): String {
    fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"role":"$role","exp":4102444800}""") + ".c2ln"
}
