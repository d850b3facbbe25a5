/*
 * IvyWebView is a WebView that shows a block of text inside a bundled HTML page and serves that
 * page's scripts, icons and media from local storage. Its constructors only add a horizontal
 * scrollbar thumb on Android Q and later. The companion's setupView does all the wiring: it
 * installs a WebViewClient, applies settings, registers a JavaScript interface named
 * AndroidFunction, and finally loads latexView.html from assets. When the page finishes loading,
 * the client hides the loading element, may inject styles, and passes the text to the page's
 * configureDocument. The interface callbacks send image clicks, content clicks, heights and load
 * events back to the caller, and they use IvyWebViewHelper's last web view to stop audio in
 * another view.
 */
package com.ixrodor.ivy.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import com.ixrodor.ivy.ivyQuiz.question.WebViewInterface
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import java.net.URLDecoder
import java.util.Locale

class IvyWebView : WebView {

    constructor(context: Context) : super(context) {
        configureScrollbars()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        configureScrollbars()
    }

    /**
     * On API levels below Q nothing changes, so older devices keep the default scrollbars.
     */
    private fun configureScrollbars() {
        // Configure horizontal scrollbar for Android Q+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isHorizontalScrollBarEnabled = true
            scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
            setHorizontalScrollbarThumbDrawable(
                ContextCompat.getDrawable(context, R.drawable.horizontal_scroll_thumb)
            )
        }
    }

    companion object {
        /**
         * Decodes the drawable to a bitmap, re-encodes it as PNG and serves the bytes from memory.
         * The quality value of 100 has no effect for lossless PNG. Any exception, including a
         * decode that yields no bitmap, returns null, and the WebView then loads the URL itself.
         */
        fun resourceToPngResponse(
            ivyWebView: IvyWebView,
            @DrawableRes resourceId: Int
        ): WebResourceResponse? {
            return try {
                val bitmap: Bitmap = BitmapFactory.decodeResource(ivyWebView.resources, resourceId)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bitmapData = stream.toByteArray()
                val byteArrayInputStream = ByteArrayInputStream(bitmapData)
                WebResourceResponse("image/png", "UTF-8", byteArrayInputStream)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * The client, settings and interface are all set up before loadDataWithBaseURL. The
         * interface must be added before the page loads, or the page cannot see it.
         */
        fun setupView(
            webView: IvyWebView,
            text: String?,
            folderName: String,
            formulasOrNot: Boolean,
            onOpenFullScreenDialog: (String) -> Unit = {},
            onClick: () -> Unit = {},
            onContentLoaded: () -> Unit = {},
            isDpHeight: Boolean = false,
            shouldShowLoadingIcon: Boolean = true,
            textAlign: TextAlign? = null,
            sendTrimmedText: Boolean = true,
            onHeightReceived: (heightInPixels : Int) -> Unit = {},
        ) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            webView.webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {

                    // With trimming on, the first and last characters are dropped, so "\"abc\"" (5
                    // chars) becomes abc. Null text or text of 2 characters or fewer becomes "".
                    // With trimming off, the text passes through unchanged and may be null.
                    val processedText = if (sendTrimmedText) {
                        if ((text?.length ?: 0) > 2) text?.let { it.substring(1, it.length - 1) } else ""
                    } else {
                        text
                    }

                    // Hides the page's loading element and appends a div with class and id
                    // shimmerBox.
                    if(shouldShowLoadingIcon) {
                        CoroutineScope(Dispatchers.Main).launch {
                            webView.evaluateJavascript(
                                "document.getElementById('loading').style.display = 'none';" +
                                        "var shimmerBox = document.createElement('div');" +
                                        "shimmerBox.className = 'shimmerBox';" +
                                        "shimmerBox.id = 'shimmerBox';" +
                                        "document.body.appendChild(shimmerBox);"
                            ) { }
                        }
                    }

                    // Only the null check on textAlign matters. Any value justifies paragraphs and
                    // sizes small-image elements to 60px by 60px. The bodyStyle element is
                    // appended empty.
                    textAlign?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            webView.evaluateJavascript(
                                "var bodyStyle = document.createElement('style');" +
                                "var pStyle = document.createElement('style');" +
                                "pStyle.textContent = 'p { text-align : justify }';" +
                                "document.head.appendChild(pStyle);" +
                                "document.head.appendChild(bodyStyle);"
                            ) { }
                            webView.evaluateJavascript(
                                "var images = document.getElementsByClassName('small-image'); " +
                                "for (var i = 0; i < images.length; i++) { " +
                                "images[i].style.width = '60px'; " +
                                "images[i].style.height = '60px'; " +
                                "};"
                            ) { }
                        }
                    }

                    // The text (the body of a JSON string, or as is when it is not one) goes to the page as a quoted
                    // script string; "%" is escaped because the javascript: URL is percent-decoded.
                    val quotedText = JSONObject.quote(" " + (processedText?.let { runCatching { JsonParser.parseString("\"$it\"").asString }.getOrNull() } ?: processedText))
                    // Example: text "\"x^2\"" with trimming and formulasOrNot true becomes
                    // configureDocument(document," x^2",true, false). If the text doesn't parse as
                    // a JSON string body, for instance because it holds a bare quote, the raw text
                    // is used.
                    view?.loadUrl(
                        "javascript:configureDocument(document," +
                                quotedText.replace("%", "%25") + "," +
                                formulasOrNot + ", false);"
                    )
                }

                // Returning null lets the WebView fetch the URL normally. The checks run in this
                // order: the offline well-known script, MathJax files, fixed icons, then
                // downloaded media.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    // The method is compared but requests are not filtered by it
                    request?.method == "GET"

                    // A null request gives the string "null", which matches no check, so the
                    // result is null.
                    val convertedRequestUrl: String = request?.url.toString()
                    val isOnline = NetworkUtil.isNetworkAvailable(webView.context)
                    // This applies only when offline. Online, a well-known URL falls through to
                    // the later checks.
                    if (convertedRequestUrl.contains("well-known") && !isOnline) {
                        val fileLocation = File(webView.context.getDir("mydir", Context.MODE_PRIVATE), "math.js")
                        val existingPath = IvyResourceDownloader.getExistingPath(fileLocation)
                        return if(existingPath.isNotEmpty()) loadFileResponse(existingPath!!) else null
                    }
                    //To load mathjax offline
                    if (convertedRequestUrl.contains("mathjax/2.7.4")) {
                        // Example: .../mathjax/2.7.4/extensions/TeX/AMSmath.js?V=2.7.4 maps to
                        // mydir/MathJax-2.7.4/extensions/TeX/AMSmath.js. MathJax is served locally
                        // whether or not the device is online.
                        val fileLocation = File(webView.context.getDir("mydir", Context.MODE_PRIVATE), "MathJax-2.7.4/"+convertedRequestUrl.substringAfter("mathjax/2.7.4/").substringBefore("?V=2.7.4"))
                        val existingPath = IvyResourceDownloader.getExistingPath(fileLocation)
                        return if(existingPath.isNotEmpty()) loadFileResponse(existingPath!!) else null
                    }

                    // The icon names are checked before the generic .png test, so zoom.png,
                    // play.png and pause.png always come from app drawables and never from the
                    // download folder.
                    return if (convertedRequestUrl.contains("zoom.png")){
                        resourceToPngResponse(webView, R.drawable.expand)
                    }
                    else if (convertedRequestUrl.contains("play.png")) {
                        resourceToPngResponse(webView, R.drawable.ic_audio_play)
                    } else if (convertedRequestUrl.contains("pause.png")) {
                        resourceToPngResponse(webView, R.drawable.ic_audio_pause)
                    } else if (
                        convertedRequestUrl.lowercase(Locale.ROOT).contains(".png") ||
                        convertedRequestUrl.lowercase(Locale.ROOT).contains(".jpg") ||
                        convertedRequestUrl.lowercase(Locale.ROOT).contains(".jpeg") ||
                        convertedRequestUrl.lowercase(Locale.ROOT).contains(".mp3") ||
                        convertedRequestUrl.lowercase(Locale.ROOT).contains(".wav")) {

                        val directoryPath = IvyResourceDownloader.getDownloadDir(
                            context = webView.context,
                            folderName = folderName,
                            subFolder = "Ivy"
                        )
                        // Example: .../img/My%20Pic.png gives My%20Pic.png, then My Pic.png. The
                        // second substringAfterLast drops any path that came from a decoded %2F. A
                        // query string is not stripped, so a.png?x=1 is looked up as that exact
                        // name.
                        val fileLocation = File(directoryPath, URLDecoder.decode(convertedRequestUrl.substringAfterLast("/").replace("%20"," "),"UTF-8").substringAfterLast("/"))

                        val existingPath = IvyResourceDownloader.getExistingPath(fileLocation)
                        // The file is opened only when getExistingPath returns a path that passes
                        // the project's isNotEmpty. Otherwise null hands the request back to the
                        // WebView.
                        if(existingPath.isNotEmpty()) loadFileResponse(existingPath!!) else null
                    } else null
                }

                // The open stream goes into the response for the WebView to read. An IOException,
                // such as a missing file, returns null.
                private fun loadFileResponse(fileName : String) : WebResourceResponse? {
                    return try {
                        val fis = FileInputStream(fileName)
                        val mimeType = URLConnection.guessContentTypeFromStream(fis)
                        WebResourceResponse(mimeType, "UTF-8", fis)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            // JavaScript must be on for evaluateJavascript, the javascript: URLs and the
            // AndroidFunction interface.
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccessFromFileURLs = true

            // This replaces the software layer set at the start of setupView, so the view ends
            // with no layer type.
            webView.setLayerType(View.LAYER_TYPE_NONE, null)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webView.settings.allowUniversalAccessFromFileURLs = true

            // getDimension returns pixels for R.dimen.label2, truncated to an int font size.
            if (isDpHeight) {
                webView.settings.defaultFontSize =
                    webView.context.resources.getDimension(R.dimen.label2).toInt()
            }
            webView.settings.loadWithOverviewMode = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.settings.domStorageEnabled = true

            // Console messages only go to the default handling.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }
            }

            // For heightCallback, text that is not a number is ignored. Example: "120" at density
            // 2.0 gives 240 px when isDpHeight is false. When isDpHeight is true, 120 is passed on
            // unchanged.
            val webInterface = WebViewInterface(
                imageClickCallback = { imageUrl -> onOpenFullScreenDialog(imageUrl) },
                audioPlayedCallback = {
                    val lastWebView = IvyWebViewHelper.getLastWebView()
                    if(lastWebView != null && lastWebView != webView){
                        // Stops audio in the view that last reported playback if it is a different
                        // view. This view is then recorded as the last one.
                        lastWebView.loadUrl("javascript:stopAllAudioPlayers(document);")
                    }
                    IvyWebViewHelper.setLastWebView(webView)
                },
                contentClickCallback = {
                    onClick()
                },
                heightCallback = { height ->
                    height.toIntOrNull()?.let { heightValue ->
                        val heightInPixels = if (!isDpHeight)  TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            heightValue.toFloat(),
                            webView.resources.displayMetrics
                        ).toInt()
                        else heightValue
                        onHeightReceived.invoke(heightInPixels)
                    }
                },
                contentLoadedCallback = {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The page sends the offsetHeight of the formula element through
                        // AndroidFunction.heightLoaded. onContentLoaded runs right away and does
                        // not wait for that result.
                        webView.evaluateJavascript(
                            "AndroidFunction.heightLoaded(document.getElementById('formula').offsetHeight);"
                        ) { }
                    }
                    onContentLoaded.invoke()
                }
            )
            // This name must match the AndroidFunction references in the scripts above and in the
            // loaded page.
            webView.addJavascriptInterface(
                webInterface,
                "AndroidFunction"
            )

            // The whole asset is read into a buffer sized by available(). If the context is null,
            // the buffer is empty and the page loads as an empty string.
            val inputStream = webView.context?.assets?.open("latexView.html")
            val size = inputStream?.available() ?: 0
            val buffer = ByteArray(size)
            inputStream?.read(buffer)
            inputStream?.close()
            val htmlFileString = String(buffer)

            // Relative URLs in the page resolve against this base. Their requests pass through
            // shouldInterceptRequest, where local files can replace them.
            webView.loadDataWithBaseURL(
                "https://api.example/api/v1/",
                htmlFileString,
                "text/html",
                "UTF-8",
                "https://api.example/api/v1/"
            )
        }
    }

    /**
     * setupView only checks whether a TextAlign is given, not which value it is.
     */
    enum class TextAlign {
        Top, Bottom, Left, Right, Center
    }
}
