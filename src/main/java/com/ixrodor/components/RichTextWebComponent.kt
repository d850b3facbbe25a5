/*
 * Hosts a web rich text editor in a WebView and connects its events to Kotlin callbacks. setupView
 * must be called first: it turns on JavaScript and storage, registers a RichTextInterface as
 * Android that sends each event name to its callback, and loads the editor page. When the first
 * page load finishes, the stored text and the fallback cookie fields go into localStorage. After
 * that a @SETUP message is posted and a window message listener forwards events to the interface.
 * isPageLoaded keeps this setup to one run per view.
 */
package com.ixrodor.components

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixrodor.chatroom.utils.buildSignedPolicy
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.teacherDashboard.classroom.assignments.richtext.RichTextQueryUtil
import com.ixrodor.utils.isIndonesiaBuild

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class RichTextWebComponent(context: Context) : WebView(context) {

	internal var isPageLoaded: Boolean = false

	companion object {
		private const val DEFAULT_INDEX = 0
	}

	fun postMessageLocally(message: String) {
		// WebView calls belong on the main thread, so the script is launched on Dispatchers.Main.
		// JSONObject.quote turns the message into an escaped JavaScript string literal.
		CoroutineScope(Dispatchers.Main).launch {
			evaluateJavascript("javascript:parent.postMessage(${JSONObject.quote(message)},'*')", null)
		}
	}


	@SuppressLint("SetJavaScriptEnabled")
	fun setupView(
		config: RichTextEditorConfig,
		cookie: SignedCookie?,
		fallbackCookie: SignedCookie?,
		onTextChange: (String?) -> Unit,
		onImageUpload: () -> Unit,
		onExternalLinkClicked: (String?) -> Unit,
		onError: (String?) -> Unit,
		onPageLoaded: () -> Unit
	) {
		settings.run {
			javaScriptEnabled = true
			domStorageEnabled = true
			databaseEnabled = true
		}

		// Only @TEXT_CHANGE, @IMAGE_UPLOAD and @ERROR reach a callback; any other event name is
		// ignored.
		addJavascriptInterface(RichTextInterface { json ->
			when (json.first) {
				"@TEXT_CHANGE" -> onTextChange.invoke(json.second)
				"@IMAGE_UPLOAD" -> onImageUpload.invoke()
				"@ERROR" -> onError.invoke(json.second)
			}
		}, "Android")
		webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				if (!isPageLoaded) {
					isPageLoaded = true
					// The text comes from RichTextQueryUtil.defaultQuery if set, else
					// config.initialValue, else an empty string.
					val json = RichTextQueryUtil.defaultQuery ?: config.initialValue ?: ""
					// Signed policy parameters are added to image tags first; then newlines are
					// removed and double quotes become single quotes.
					val value = RichTextQueryUtil.addQueryParametersFromImageTags(
						json,
						buildSignedPolicy(
							cookie?.signedKeyPairId?.get("value"),
							cookie?.signedCookieSignature?.get("value"),
							cookie?.signedCookiePolicy?.get("value")
						)
					).replace("\n", "").replace("\"", "'")

					val keyPair = fallbackCookie?.signedKeyPairId?.get("value")
					val signature = fallbackCookie?.signedCookieSignature?.get("value")
					val policy = fallbackCookie?.signedCookiePolicy?.get("value")

					// The callback runs after the storage script finishes, so @SETUP is only sent
					// once the stored values are in place.
					evaluateJavascript(
						"(function(){" +
							"window.localStorage.clear();" +
							"window.localStorage.setItem(\"richTextString\", ${JSONObject.quote(value)});" +
							"window.localStorage.setItem(\"keyPair\", ${JSONObject.quote(keyPair.toString())});" +
							"window.localStorage.setItem(\"signature\", ${JSONObject.quote(signature.toString())});" +
							"window.localStorage.setItem(\"policy\", ${JSONObject.quote(policy.toString())});" +
							"})()"
					) {
						// Cleared so a later setup with this config falls back to defaultQuery or
						// an empty string.
						config.initialValue = ""
						postMessageLocally(
							"{\"type\":\"@SETUP\",  \"message\": ${
								JSONObject().run {
									put("characterLimit", config.characterLimit)
									put("placeHolder", config.placeHolder)
									put("isEditable", config.isEditable)
									toString()
								}
							}}"
						)
						// Passes each window message's type and message fields to the Android
						// interface's listenForEvents.
						evaluateJavascript("(function(){window.addEventListener('message', function(event) {window.Android.listenForEvents(event.data.type, event.data.message);})})()",
							null
						)
						onPageLoaded.invoke()
					}
				}
				super.onPageFinished(view, url)
			}

			// Every navigation request goes to onExternalLinkClicked, and returning true stops the
			// WebView from loading it.
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
				onExternalLinkClicked.invoke(request?.url.toString())
				return true
			}
		}
		webChromeClient = object : WebChromeClient() {
			override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
				return super.onConsoleMessage(consoleMessage)
			}
		}
		// Picks the page theme from the build: indo or global.
		val theme = if (isIndonesiaBuild()) "indo" else "global"
		loadUrl("https://editor-web.example/richTextEditor/?theme=$theme")
	}

}
