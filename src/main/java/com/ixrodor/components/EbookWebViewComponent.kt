/*
 * Hosts a web-based ebook reader inside a WebView. applySettings prepares the view, and
 * preloadWebViewForOffline then loads the reader page for the current build flavor and records a
 * sync version when the page finishes. EbookWebViewClient uses Ref holders to share first-load
 * state and a User-Agent string with its creator, and reports readiness through one of two
 * callbacks. It also enlarges text under large system font scales and serves certain requests from
 * bundled assets or from decrypted book files on the device. Native code pushes text into the page
 * through evaluateJavascript, and every such call in this class is launched on the main
 * dispatcher.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrodor.utils.EncryptionUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isNotNullOrEmpty
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookWebViewComponent : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Lives in the companion, so every instance shares it; EbookWebViewClient empties it on
        // each finished page load, and no code in this class adds to it.
        val cachedItems = ArrayList<Pair<String?, JSONObject>>()

        // Checks Indonesia, then Global, then Nepal, so the first true predicate wins and "alston"
        // is the fallback; isSmallCase matters only on Indonesia builds, where true gives
        // "jelajah" and false gives "indonesia", since the result is always lowercased.
        fun getFlavorName(isSmallCase: Boolean): String {
            var flavorName: String
            when {
                isIndonesiaBuild() -> {
                    flavorName = if (isSmallCase) "JELAJAH" else "INDONESIA"
                }
                isGlobalBuild() -> {
                    flavorName = "GLOBAL"
                }
                isNepalBuild() -> {
                    flavorName = "NEPAL"
                }
                else -> {
                    flavorName = "ALSTON"
                }
            }
            return flavorName.lowercase()
        }
    }

    /**
     * Must run before a page loads; JavaScript, DOM storage and database support are needed by the
     * page scripts, such as the Dexie calls in saveSearchResult, and textZoom pinned at 100 keeps
     * system font scaling out of the page, which onPageFinished handles instead.
     */
    fun applySettings() {
        settings.javaScriptEnabled = true
        settings.allowFileAccessFromFileURLs = true
        settings.setSupportZoom(false)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.textZoom = 100;
        settings.databaseEnabled = true
        settings.allowUniversalAccessFromFileURLs = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.allowContentAccess = true
    }

    /**
     * Clears the cache, including disk files, before loading; the installed client writes
     * syncVersion under EBOOK_SYNC_VERSION and calls onReady on every onPageFinished it receives,
     * so both repeat if the page finishes again.
     */
    fun preloadWebViewForOffline(syncVersion: String, onReady: () -> Unit = {}) {
        clearCache(true)
        applySettings()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                PreferenceUtil.putString(context, "EBOOK_SYNC_VERSION", syncVersion)
                onReady()
            }
        }
        // The env value comes from getFlavorName(false), so an Indonesia build sends "indonesia"
        // rather than "jelajah".
        loadUrl("https://ebook.reader-platform.example/?env=${getFlavorName(false)}")
    }

    /**
     * pageLoaded and userAgent are Ref holders shared with the creator: pageLoaded gates the
     * one-time readiness callbacks, and userAgent is set here and later read for refresh-token
     * requests; bookId selects the local folder that asset lookups use.
     */
    class EbookWebViewClient(
        private var pageLoaded: Ref.BooleanRef,
        private val offlineMode: Boolean,
        private val onOnlineReady: () -> Unit,
        private val onOfflineReady: () -> Unit,
        private val webView: EbookWebViewComponent,
        private val userAgent: Ref.ObjectRef<String>,
        private val bookId: String
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            cachedItems.clear()

            // Runs only on the first finish while pageLoaded is false; with offlineMode true it
            // sets userAgent to "okhttp/" plus the text after the last colon of the library
            // coordinate before calling onOnlineReady, and otherwise it calls onOfflineReady.
            if (!pageLoaded.element) {
                if (offlineMode) {
                    userAgent.element = "okhttp/" + "com.squareup.okhttp3:okhttp:5.0.0-alpha.11".substringAfterLast(":")
                    onOnlineReady()
                } else {
                    onOfflineReady();
                }
            }

            // Set after the check, so later finishes from reloads or navigations skip both
            // callbacks.
            pageLoaded.element = true
            val config = webView.resources.configuration

            // Any scale above 1.0 gets the same fixed size, so 1.15 and 2.0 both give body and p a
            // font size of 24px; the result callback ignores the returned value.
            if (config.fontScale > 1.0) {
                CoroutineScope(Dispatchers.Main).launch {
                    webView.evaluateJavascript(
                        "var bodyStyle = document.createElement('style');" +
                                "bodyStyle.textContent = 'body { font-size: 24px; }';" +
                                "var pStyle = document.createElement('style');" +
                                "pStyle.textContent = 'p { font-size: 24px; }';" +
                                "document.head.appendChild(pStyle);" +
                                "document.head.appendChild(bodyStyle);",
                        ValueCallback<String?> {
                            firstValue ->
                                { }
                        }
                    )
                }
            }
        }

        /**
         * Comparing canonical paths resolves ".." segments and symlinks first, and the appended
         * separator stops prefix matches on siblings, so base eBooks/12 rejects eBooks/123/a.png;
         * the base itself and any canonicalization IOException both give false.
         */
        private fun isInsideDirectory(base: File, file: File): Boolean {
            return try {
                val basePath = base.canonicalPath
                val filePath = file.canonicalPath
                filePath.startsWith(basePath + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Returning null lets the WebView fetch normally; checks run in this order: header change,
         * video passthrough, bundled scripts, then local book assets.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // For a null request, request?.url is null and toString() yields the text "null", so
            // url is never null here.
            val url = request?.url.toString()

            // Map.replace only overwrites an existing key, so a request whose header map has no
            // User-Agent entry stays unchanged.
            if (url.contains("refresh-token") && request != null) {
                request.requestHeaders?.replace("User-Agent", userAgent.element)
            }

            // Video URLs skip every later branch, so they are never served from assets or local
            // files.
            if (url?.contains(".mp4") == true) {
                return null
            }

            // These two names are checked before the generic ".js" branch, so they always come
            // from bundled assets when not in offlineMode, whatever the host or query string.
            if (url.contains("scribble.js") && !offlineMode) {
                val inputStream = webView.context.assets.open("eBookScripts/scribble.js")

                return WebResourceResponse(
                    "text/javascript",
                    "UTF-8",
                    inputStream
                )
            }

            if (url.contains("minifiedViewer.js") && !offlineMode) {
                val inputStream = webView.context.assets.open("eBookScripts/minifiedViewer.js")

                return WebResourceResponse(
                    "text/javascript",
                    "UTF-8",
                    inputStream
                )
            }

            // Static book assets are served from the encrypted local copy when it exists
            if (!offlineMode
                && (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg")
                || url.contains(".css") || url.contains(".js")
                || url.contains(".svg") || url.contains(".woff"))
            ) {
                // The relative part is the text after the first ".io/" (or ".com/" otherwise); a
                // URL ending in host.io/books/1/a.png maps to parent/books/1/a.png, and when
                // neither marker occurs, substringAfter returns the whole URL, so the file is not
                // found. Note that ".js" also matches ".json" URLs.
                val parent = File(webView.context?.getDir("mydir", Context.MODE_PRIVATE), "eBooks/$bookId")
                val filePathString = "${parent.absolutePath}/${
                    url.substringAfter(
                        if (url.contains(".io/")) ".io/" else ".com/",
                        url
                    )
                }"

                val outputFile = File(filePathString)
                // Only a file that exists and resolves inside parent is used; anything else falls
                // through to return null and the network.
                val encryptedPath =
                    if (outputFile.exists() && isInsideDirectory(parent, outputFile)) outputFile.path else null
                if (encryptedPath != null && encryptedPath.isNotNullOrEmpty()) {
                    return try {
                        // The MIME type is guessed from the file name and is null when the
                        // extension is not recognized.
                        val mimeType = URLConnection.guessContentTypeFromName(encryptedPath)
                        val file = File(encryptedPath)
                        // A null result from decryptFile gives a response with a null stream; only
                        // an IOException makes this return null, which lets the WebView load from
                        // the network.
                        val decryptedData = EncryptionUtil.decryptFile(file)

                        WebResourceResponse(
                            mimeType,
                            "UTF-8",
                            if (decryptedData !== null) ByteArrayInputStream(decryptedData) else null
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            return null
        }
    }

    /**
     * Only delegates to the default handling, so console messages behave as with a plain
     * WebChromeClient.
     */
    class EbookWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * script is placed inside single quotes in the generated JavaScript, so it must not contain an
     * unescaped single quote or backslash.
     */
    fun postMessage(script: String) {
        CoroutineScope(Dispatchers.Main).launch {
            this@EbookWebViewComponent.evaluateJavascript("javascript:parent.postMessage('$script','*')", null)
        }
    }

    /** postMessage, then onPosted once the page has run the script (the web view caching call). */
    fun postMessage(script: String, onPosted: () -> Unit) {
        // onPosted runs on the main thread from the evaluateJavascript result callback, and the
        // returned value is ignored.
        CoroutineScope(Dispatchers.Main).launch {
            this@EbookWebViewComponent.evaluateJavascript("javascript:parent.postMessage('$script','*')") { onPosted() }
        }
    }

    /**
     * Clicks every menu item whose tooltip matches either of the two listed labels; the wrapping
     * function keeps its variables out of the page's global scope.
     */
    private fun getNoteScript(): String {
        return "(function() {" +
                "var elements = document.getElementsByClassName('pro-menu-item');" +
                "for (let i = 0; i < elements.length; i++) {" +
                "var element = elements[i];" +
                "if (element.getAttribute('data-tooltip-content') === 'Table of Contents' || element.getAttribute('data-tooltip-content') === 'Daftar Isi') {" +
                "element.click();" +
                "}" +
                "}" +
                "})()"
    }

    /**
     * searchResult is inserted as raw code into bulkAdd(...), so it must be array-literal text
     * whose objects carry bookId, pageId, pageNumber, sectionId and text; the page must already
     * have Dexie loaded, and an open failure posts "open failed" to the parent window.
     */
    fun saveSearchResult(searchResult: String) {
        // Dexie requires a higher version number whenever the stores schema below changes.
        val dbVersion = 1

        CoroutineScope(Dispatchers.Main).launch {
            this@EbookWebViewComponent.evaluateJavascript(
                "var databaseName = 'OfflineEbookDB';" +
                        "console.log('Working 1', 'HAHA');" +
                        "    var db = new Dexie(databaseName);" +
                        "    db.version(${dbVersion}).stores({" +
                        "        offlineEbookSearch: '++id, bookId, pageId, pageNumber, sectionId, text'" +
                        " ,    });" +
                        "console.log('Working 2', 'HAHA');" +
                        "    db.open().catch(function(error) {" +
                        "        console.error('DB_DATA -> Error opening database: ' + error);" +
                        "window.parent.postMessage('open failed', '*');" +
                        "    }).then(function () { " +
                        "console.log('Working 3', 'HAHA');" +
                        "    db.offlineEbookSearch.clear();" +
                        "console.log('Working TNOW', 'HAHA');" +
                        "    db.offlineEbookSearch.bulkAdd(${searchResult}).then(async function () {" +
                        "const offlineSearchData = await db.offlineEbookSearch.toArray();" +
                        "console.log('H2', JSON.stringify(offlineSearchData));" +
                        "}) }); ",
                null
            )
        }
    }

    /**
     * Both calls are queued one after the other on the main thread, so each matching menu item is
     * clicked twice.
     */
    fun executeNoteScript() {
        CoroutineScope(Dispatchers.Main).launch {
            this@EbookWebViewComponent.evaluateJavascript(getNoteScript(), null)
            this@EbookWebViewComponent.evaluateJavascript(getNoteScript(), null)
        }
    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes the ordinal
     * of each later constant.
     */
    enum class EbookAction {
        POST_MESSAGE,
        BOOKMARKS,
        NOTES,
        SCRIBBLES,
        SCRIBBLE_SAVED,
        RANDOM,
        SAVE_BOOKMARKS_DATA,
        OPEN_FULLSCREEN,
        CLOSE_FULLSCREEN,
        BACK_BUTTON,
        HISTORY,
        DELETE_BOOKMARKS_DATA,
        UPDATE_BOOKMARKS_DATA,
        SEARCH_CLICK,
        TABLE_OF_CONTENT,
        TABLE_OF_CONTENT_CHAPTERS,
        LAST_VISITED,
        CHAPTER_PAGES,
        SAVE_HISTORY,
        SAVE_NOTES_DATA,
        UPDATE_NOTES_DATA,
        DELETE_NOTES_DATA,
        SAVE_SCRIBBLE_DATA,
        UPDATE_SCRIBBLE_DATA,
        DELETE_SCRIBBLE_DATA,
        SAVE_LAST_VISITED,
        CHAPTER_RESOURCE,
        REMARKS,
        ADD_REMARKS,
        SUBMIT_ASSIGNMENT,
        OFFLINE_SUBMISSION,
        SEARCH,
        REFRESH_TOKEN,
        LAST_PAGE_ACCESSED,
        CHAPTERS_JSON,
        METADATA
    }

    /**
     * getFlavorName returns plain strings, not these constants; JELAJAH corresponds to its
     * Indonesia small-case result.
     */
    enum class EbookFlavor {
        INDONESIA,
        GLOBAL,
        ALSTON,
        JELAJAH,
        NEPAL
    }
}
