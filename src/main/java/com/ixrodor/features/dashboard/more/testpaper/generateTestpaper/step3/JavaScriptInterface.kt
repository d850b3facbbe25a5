/*
 * Receives messages posted by WebView JavaScript, parses each one as JSON into EventResponse with
 * Gson, and shows its message in an error dialog when present.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.log
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class JavaScriptInterface(private val context: Context) : KoinComponent {
    /**
     * The annotation lets page JavaScript call this method once the object is added to a WebView.
     */
    @JavascriptInterface
    fun postMessageReceived(message: String) {
        Log.d("ReceivedMessage", "Message received: $message")
        // Malformed JSON or any other exception is logged, not thrown back to the page.
        try {
            val gson: Gson by inject()
            val response = gson.fromJson(message, EventResponse::class.java)
            if (response.isNotNull() && response.message.isPresent())
                UserInterfaceUtil.showErrorDialog(context, response.message)
        } catch (e: Exception) {
            log(e.message, "JavaScriptInterface")
        }
    }
}
