/*
 * Lets page JavaScript report events: each listenForEvents call is packed into a (type, text) pair
 * and passed to callback.
 */
package com.ixrodor.components

import android.webkit.JavascriptInterface

class RichTextInterface(val callback: (Pair<String, String>) -> Unit) {

    @JavascriptInterface
    fun listenForEvents(type: String, text: String) {
        val pair = Pair(type, text)
        callback(pair)
    }
}
