/*
 * Bridges page JavaScript to Kotlin: each @JavascriptInterface method forwards its argument to the
 * matching constructor callback. Android invokes these on the WebView's JavaBridge thread, not the
 * main thread, so callbacks touching views must switch threads.
 */
package com.ixrodor.ivy.ivyQuiz.question

import android.webkit.JavascriptInterface

class WebViewInterface(
    private val imageClickCallback: (imgUrl: String) -> Unit,
    private val audioPlayedCallback: (source: String) -> Unit,
    private val contentClickCallback: () -> Unit,
    private val heightCallback: (height: String) -> Unit,
    private val contentLoadedCallback: () -> Unit
) {
    @JavascriptInterface
    fun imageClick(url: String) {
        this.imageClickCallback(url)
    }

    @JavascriptInterface
    fun onAudioPlayed(source: String) {
        this.audioPlayedCallback(source)
    }

    @JavascriptInterface
    fun onContentClicked() {
        this.contentClickCallback()
    }

    @JavascriptInterface
    fun heightLoaded(height: String) {
        // Height arrives as a String; any parsing is left to the callback.
        this.heightCallback(height)
    }

    @JavascriptInterface
    fun contentLoaded() {
        this.contentLoadedCallback()
    }
}
