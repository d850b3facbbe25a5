/*
 * Builds the WebView used by MstAttachmentPreview and chooses its content from substrings of the
 * lowercased attachment URL. Images, video and audio get inline HTML; fetched text is shown
 * preformatted; documents and archives get a not-supported signal; anything else is loaded
 * directly. The new view is written into the shared holder. Instead of loading unsupported types,
 * it raises the caller's downloadPrompt flag, and it drives the caller's loading flag from the
 * page start and finish callbacks.
 */
package com.ixrodor.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Implements the function type that AndroidView expects for its factory, so an instance can be
 * passed as factory directly.
 */
internal class WebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val attachmentUrl: String,
    private val downloadPrompt: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : (Context) -> WebView {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            isHorizontalScrollBarEnabled = true
            setBackgroundColor(0x00FFFFFF)
            // Stored before any content is chosen, so the text branch's later callback and the
            // back handler can find this view.
            webViewRef.element = this
            // Branches are tried in order and the first match wins. For example, a URL ending in
            // clip.MP4.jpg lowercases to contain .jpg and is shown as an image, not a video.
            when {
                attachmentUrl.lowercase().run {
                    contains(".png") ||
                            contains(".jpg") ||
                            contains(".jpeg")
                } -> {
                    // htmlEncode escapes quotes, angle brackets and ampersands, so a quote in the
                    // URL cannot close the src attribute early.
                    val htmlData = "<html><body><img src=\"${TextUtils.htmlEncode(attachmentUrl)}\" width=\"100%\" height=\"auto\"/></body></html>"
                    webViewRef.element?.loadData(htmlData, "text/html", "UTF-8")
                }
                attachmentUrl.lowercase().run {
                    // Both extensions are declared as video/mp4 in the source element.
                    contains(".mp4") ||
                            contains(".mpeg")
                } -> {
                    val closingHtmlTag = "</body></html>"
                    val htmlData =
                        "<html><body>${"<video width=\"100%\" height=\"auto\" controls><source src=\"${TextUtils.htmlEncode(attachmentUrl)}\" type=\"video/mp4\"></video>"}$closingHtmlTag"
                    webViewRef.element?.loadData(htmlData, "text/html", "UTF-8")
                }
                attachmentUrl.lowercase().run {
                    contains(".mp3")
                } -> {
                    val closingHtmlTag = "</body></html>"
                    val htmlData =
                        "<html><body>${"<audio width=\"100%\" height=\"auto\" controls><source src=\"${TextUtils.htmlEncode(attachmentUrl)}\" type=\"audio/mpeg\"></audio>"}$closingHtmlTag"
                    webViewRef.element?.loadData(htmlData, "text/html", "UTF-8")
                }
                attachmentUrl.lowercase().run {
                    contains(".txt") ||
                            contains(".md")
                } -> {
                    // Plain text files are downloaded and shown preformatted
                    CoroutineScope(Dispatchers.Main).launch {
                        // The callback's text is HTML-escaped and wrapped in pre, so markup inside
                        // a .txt or .md file shows as literal characters. It is loaded with a null
                        // base URL and a null history URL.
                        MstAttachmentPreviewHelper.fetchFileContent(attachmentUrl) {
                            webViewRef.element?.loadDataWithBaseURL(
                                null,
                                "<html><body><pre>${TextUtils.htmlEncode(it)}</pre></body></html>",
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                }
                attachmentUrl.lowercase().run {
                    contains(".doc") ||
                            contains(".docx") ||
                            contains(".zip")
                } -> {
                    // Nothing is loaded here. The caller reacts to this flag by replacing the
                    // WebView with FileNotSupportedView.
                    downloadPrompt.value = true
                }
                else -> {
                    // Any URL not matched above, such as one ending in .html, is loaded directly.
                    loadUrl(attachmentUrl)
                }
            }
            clearCache(true)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadingState.value = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Turns the caller's spinner on for each page load that reaches this client.
                    loadingState.value = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returns true, cancelling the navigation, only when the attachment URL itself
                    // ends with one of these extensions; the requested URL is not checked. Unlike
                    // the branches above, this check is case-sensitive, so Report.PDF lets
                    // navigation proceed.
                    return attachmentUrl.endsWith(".pdf") || attachmentUrl.endsWith(".xlsx") || attachmentUrl.endsWith(".xls") || attachmentUrl.endsWith(".doc") || attachmentUrl.endsWith(".docx") || attachmentUrl.endsWith(".ppt") || attachmentUrl.endsWith(".pptx")
                }
            }
        }
    }
}
