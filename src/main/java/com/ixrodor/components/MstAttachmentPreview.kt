/*
 * Chooses how a chat attachment is previewed from substrings of its URL, and hosts the result in
 * Android WebViews inside Compose. MstAttachmentPreview puts media and text in a WebView built by
 * WebViewFactory. It shares a loading flag and a not-supported flag with that factory, and shares
 * one WebView holder with WebViewRefSetter and WebViewGoBack, so back presses step through that
 * WebView's history. MstAttachmentWebView sends every non-zip URL to ReactWebView, which loads a
 * fixed preview page and passes it the attachment URL through local storage.
 */
package com.ixrodor.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.chatroom.customcomposable.mstAsyncImage
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

@Composable
fun MstAttachmentPreview(url: String, label: String = "", modifier: Modifier = Modifier) {
    // This is never set to false in this function, so the back handler below stays enabled while
    // this composable is shown.
    val isBackEnabled = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // The factory, the update callback and the back handler all read or write element on this
    // holder instead of keeping their own WebView.
    val webViewRef = Ref.ObjectRef<WebView?>()
    // Starts false. The factory's client sets it true in onPageStarted and false in
    // onPageFinished, which shows and hides the spinner above.
    val loadingState = remember { mutableStateOf(false) }
    // Passed to the factory as downloadPrompt. The factory sets it true for .doc, .docx and .zip
    // URLs, so the next composition shows FileNotSupportedView instead of the WebView.
    val showFileNotSupported = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        if (loadingState.value) {
            CircularProgressBar(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            if (showFileNotSupported.value) {
                FileNotSupportedView()
            } else {
                // PDF and presentation files are not rendered here
                if (!url.lowercase().run {
                        contains(".pdf") ||
                                contains(".ppt") ||
                                contains(".pptx")
                    }
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The factory picks the content when the view is created, and update then
                        // stores the live WebView back into the shared holder.
                        AndroidView(
                            factory = WebViewFactory(webViewRef, url, showFileNotSupported, loadingState),
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.Center),
                            update = WebViewRefSetter(webViewRef)
                        )
                    }
                }
            }
        }
    }
    // WebViewGoBack calls goBack on whatever WebView the holder has at the moment of the press,
    // and does nothing while the holder is null.
    BackHandler(enabled = isBackEnabled.value, onBack = WebViewGoBack(webViewRef))
}

/**
 * Fills the available space with a dimmed backdrop and centres a file icon above the localized
 * file-type-not-supported message.
 */
@Composable
fun FileNotSupportedView() {
    val mContext = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.dimmedDivider))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            mstAsyncImage(
                resId = R.drawable.ic_file,
                modifier = Modifier,
                size = dimensionResource(id = R.dimen.padding5)
            )
            MstText(
                text = mContext.getStringForLocale(resId = R.string.fileTypeNotSupported),
                textColor = R.color.grayestAlt,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding)),
                textAlign = TextAlign.Center,
                type = TextType.LARGE_TEXT_REGULAR
            )
        }
    }
}

/**
 * Only .zip is filtered here, matched case-insensitively anywhere in the URL. Every other type,
 * including PDF and documents, goes to the preview page.
 */
@Composable
fun MstAttachmentWebView(attachmentUrl: String) {
    if (attachmentUrl.lowercase().contains(".zip")) {
        FileNotSupportedView()
    } else {
        ReactWebView(attachmentUrl = attachmentUrl)
    }
}


/**
 * Loads one fixed preview page rather than the attachment itself. The spinner shows from the first
 * composition until that page reports onPageFinished.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ReactWebView(attachmentUrl: String) {
    val loadingState = remember { mutableStateOf(true) }
    var webViewRef: WebView? = null

    Box(modifier = Modifier.fillMaxSize()) {
        if (loadingState.value) {
            CircularProgressBar(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        AndroidView(
            modifier = Modifier,
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // DOM storage is needed for the localStorage hand-off in onPageStarted below.
                    settings.domStorageEnabled = true
                    settings.databaseEnabled = true
                    settings.javaScriptEnabled = true
                    settings.allowContentAccess = true
                    settings.allowFileAccess = true
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    isHorizontalScrollBarEnabled = true
                    // The alpha byte is zero, so the view is transparent behind the page.
                    setBackgroundColor(0x00FFFFFF)
                    webViewRef = this
                    val reactUrl = "https://preview-web.example/attachmentPreview"
                    loadUrl(reactUrl)
                    clearCache(true)
                    webViewClient = object : WebViewClient() {
                        override fun onPageCommitVisible(view: WebView?, url: String?) {
                            super.onPageCommitVisible(view, url)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            loadingState.value = false
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            // Runs each time a page starts. Local storage is cleared first, so no
                            // file-url from an earlier attachment remains. JSONObject.quote turns
                            // the URL into an escaped JavaScript string, so quotes or backslashes
                            // in it cannot break the script.
                            super.onPageStarted(view, url, favicon)
                            // Hands the attachment URL to the preview page through its local storage
                            val evaluateUrl = "(function(){" +
                                    "window.localStorage.clear();" +
                                    "window.localStorage.setItem(\"file-url\", ${JSONObject.quote(attachmentUrl)});" +
                                    "})()"
                            this@apply.evaluateJavascript(evaluateUrl) { }
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                        }

                        // Keeps every navigation on the preview page
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // Returning true stops the WebView from following the link itself.
                            // Loading the preview page again means any tapped link reloads the
                            // preview instead of leaving it.
                            view?.loadUrl(reactUrl)
                            return true
                        }
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            return super.onConsoleMessage(consoleMessage)
                        }
                    }
                }
            },
            update = { webViewRef = it },
        )
    }
}
