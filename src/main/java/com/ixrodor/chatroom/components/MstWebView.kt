/*
 * Shows a URL in a WebView inside Compose, with a centred spinner while a page loads and the
 * system back gesture walking the WebView's history. The WebViewClient drives two remembered
 * states. onPageStarted and onPageFinished toggle loadingState, and onPageFinished also copies
 * canGoBack from the view. canGoBack enables the BackHandler, which calls goBack on the view held
 * in webViewRef.
 */
package com.ixrodor.chatroom.components

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.mstcompose.components.CircularProgressBar
import java.net.URLEncoder

@Composable
fun MstWebView(
    url: String,
    modifier: Modifier = Modifier,
) {

    val canGoBack = remember {
        mutableStateOf(false)
    }

    // This is a plain local rather than a remembered value, so it is null again on every
    // recomposition until the update block sets it back to the view.
    var webViewRef: WebView? = null
    val loadingState = remember {
        mutableStateOf(true)
    }

    Box(
        modifier = modifier
    ) {
        // The spinner is the Box's first child, so the WebView draws over it; the zero-alpha
        // background set below is what lets it show through.
        if (loadingState.value) {
            CircularProgressBar(modifier = Modifier.align(Alignment.Center))
        }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The WebView's first load comes from the branch below, which handles the
                    // starting URL only; later links go through shouldOverrideUrlLoading.
                    this.settings.javaScriptEnabled = true
                    this.settings.builtInZoomControls = false
                    this.settings.allowContentAccess = true
                    this.settings.allowFileAccess = true
                    this.settings.setSupportZoom(true)
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    this.isHorizontalScrollBarEnabled = true
                    // white with zero alpha
                    this.setBackgroundColor(0xFFFFFF)
                    // This uses contains rather than endsWith, so a starting address like
                    // doc.pdf?v=2 also goes to the embedded gview page, with the whole address
                    // percent-encoded as its url parameter.
                    if (url.contains(".pdf")) {
                        this.loadUrl("https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(url, "UTF-8")}")
                    } else {
                        this.loadUrl(url)
                    }
                    webViewRef = this
                    this.clearCache(true)
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            loadingState.value = false
                            // This is recomputed after every finished page, so the back handler
                            // turns on once there is history and off again on the first page.
                            canGoBack.value = view?.canGoBack() == true
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            loadingState.value = true
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // A null request or URL returns false, so the WebView loads the link
                            // itself.
                            val url = request?.url?.toString() ?: return false
                            // Returning true cancels the navigation, and nothing here opens the
                            // file instead: a link ending report.docx is dropped, while
                            // report.docx?dl=1 fails endsWith and loads normally.
                            return if (url.endsWith(".pdf")
                                || url.endsWith(".xlsx")
                                || url.endsWith(".xls")
                                || url.endsWith(".doc")
                                || url.endsWith(".docx")
                                || url.endsWith(".ppt")
                                || url.endsWith(".pptx")
                            )
                                true
                            else
                                false
                        }
                    }
                }
            },

            update = {
                webViewRef = it
            }
        )
    }
    BackHandler(
        enabled = canGoBack.value,
    ) {
        webViewRef?.goBack()
    }
}
