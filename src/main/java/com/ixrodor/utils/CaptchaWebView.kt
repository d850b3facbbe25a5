package com.ixrodor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * Runs the captcha page in webView: the page reports through console messages, which
 * CaptchaWebChromeClient turns into the token (onCaptchaToken) or an error (onError). The page's
 * address is a placeholder under the app host, like every host in the code.
 */
@SuppressLint("SetJavaScriptEnabled")
fun CaptchaUtil.Companion.createWebView(
    context: Context?,
    webView: WebView,
    onCaptchaToken: (String) -> Unit,
    onError: (String) -> Unit
) {
    webView.settings.javaScriptEnabled = true
    webView.webChromeClient = CaptchaWebChromeClient(context ?: webView.context, onCaptchaToken, onError)
    webView.loadUrl(appUrl("/captcha"))
}
