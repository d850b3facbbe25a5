package com.ixrodor.ivy.components

import android.webkit.WebView

/**
 * Remembers the web view whose audio played last, so starting audio in another one stops it and
 * pausing the screen stops it too.
 */
object IvyWebViewHelper {
    var mWebView: WebView? = null

    val webView: WebView?
        get() = mWebView

    fun getLastWebView(): WebView? = mWebView

    fun setLastWebView(webView: WebView?) {
        mWebView = webView
    }
}
