/*
 * Tells the loaded ebook page which book and subject are open and that it is running offline on
 * Android, then schedules the note script.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo

class EbookViewerScriptInjector(
    private val callback: (Boolean) -> Unit,
    private val webView: EbookWebViewComponent,
    private val pojo: EbookDetailPojo?,
    private val context: android.content.Context,
) {
    suspend fun inject() {
        callback(false)
        val subjectId = pojo?.aPolloSubjectId
        val bookId = pojo?.bookId
        val lang = getCurrentLanguage(context)
        val theme = EbookWebViewComponent.getFlavorName(true)
        // A null pojo puts the text null inside the quoted ids. JavaScript template literals wrap
        // the JSON, so its double quotes need no escaping.
        val script = "(function() {" +
                "window.Android.postMessageLocally(`{\"type\":\"@MOBILE/ACTIVEBOOKANDSUBJECTID\",  \"message\": {\"subjectId\": \"$subjectId\", \"bookId\": \"$bookId\"}}`);" +
                "window.Android.postMessageLocally(`{\"type\":\"@MOBILE/ISONLINE\",  \"message\": {\"network\": false, \"isAndroid\": true, \"lang\": \"$lang\", \"theme\": \"$theme\"}}`);" +
                "})()"
        webView.evaluateJavascript(script, null)
        // The note script runs after a fixed one-second delay on the main looper, and nothing
        // waits for the script above to finish first.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            webView.executeNoteScript()
        }, 1000)
    }
}
