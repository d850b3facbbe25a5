/*
 * Shows a web page in a WebView, taking its URL from the "WEB_VIEW_URL" fragment argument.
 * onCreate reads the argument, and onCreateView inflates and stores the binding. onViewCreated
 * then configures settings and cookies, starts the load and installs a client. The client logs
 * page start, finish and errors. For GET requests whose URL contains ".pdf" or ".docx", it also
 * posts a DocumentOpener to the main thread. The setup depends on onCreateView running before
 * onViewCreated, so that binding is set by then.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixrodor.databinding.FragmentTurnItInEulaBinding

private const val INITIAL_VALUE = 0

class TurnItInEulaFragment : Fragment() {
    /**
     * Overwritten in onCreate only when an argument bundle exists; otherwise it keeps its initial
     * value.
     */
    private var webViewUrl: String? = ""
    /**
     * Assigned in onCreateView. Every use goes through safe calls, so each step in onViewCreated
     * is skipped while this is null.
     */
    private var binding: FragmentTurnItInEulaBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // settings is reached through safe calls, so the apply receiver is nullable and each
        // assignment needs this?.
        binding?.webView?.settings.apply {
            this?.javaScriptEnabled = true
            this?.domStorageEnabled = true
            this?.javaScriptCanOpenWindowsAutomatically = true
            this?.allowFileAccess = true
            this?.allowContentAccess = true
            this?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            this?.userAgentString =
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
        }

        binding?.webView?.let { webView ->
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are switched on per WebView instance, so this call needs the
            // view itself, unlike setAcceptCookie.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }

        binding?.webView?.loadUrl(webViewUrl ?: "")


        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("WebView", "Page started: $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("WebView", "Page finished: $url")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.e("WebView", "Error: ${error?.description}")
            }

            // Handle PDF/DOCX file intercept
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // The match is a substring test on the whole URL, so the extension can appear in a
                // path segment or a query and still match. A null request turns into the text
                // "null", which fails both tests.
                if (request?.url.toString().contains(".pdf") ||
                    request?.url.toString().contains(".docx")
                ) {
                    // shouldInterceptRequest is called off the main thread, so the opener is
                    // posted to the main looper instead of running here.
                    when (request?.method) {
                        "GET" -> Handler(Looper.getMainLooper()).post(
                            DocumentOpener(
                                this@TurnItInEulaFragment,
                                request
                            )
                        )
                    }
                }
                // Returning null leaves loading to the WebView, so matched document requests are
                // still fetched normally as well.
                return null

            }


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to the given default when the key is absent.
            webViewUrl = it.getString("WEB_VIEW_URL", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val fragmentBinding =
            FragmentTurnItInEulaBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }
}
