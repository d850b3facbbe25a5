/*
 * Bridges the ebook page's JavaScript to the native component: each annotated method can be called
 * from script once this object is registered on a WebView. All of them but one wrap a fixed
 * EbookAction and a string payload in a Pair and pass it to onAction. Calls with no payload send
 * an empty string, and the scribble save and update calls join their two arguments into one string
 * with a marker. postMessageLocally alone skips onAction and forwards its script to component.
 * WebView runs these methods on its own background thread, not the main thread, so onAction must
 * switch threads before touching views.
 */
package com.ixrodor.components

import android.webkit.JavascriptInterface

/**
 * component is used only by postMessageLocally; every other call goes to onAction, so the handler
 * decides what each action means for its payload.
 */
class EbookWebViewInterface(
    private val component: EbookWebViewComponent?,
    private val onAction: (Pair<EbookWebViewComponent.EbookAction, String>) -> Unit
) {
    /**
     * The annotation is what exposes a method to script; a method without it cannot be called from
     * the page.
     */
    @JavascriptInterface
    fun doClosefullScreen() {
        // There is no payload here, so second is an empty string that handlers of this action
        // should ignore.
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.CLOSE_FULLSCREEN,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun doOpenfullScreen() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.OPEN_FULLSCREEN,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun saveLastVisited(value: String) {
        // value is passed on unchanged; its format is whatever the page script sends.
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SAVE_LAST_VISITED,
                second = value
            )
        )
    }

    @JavascriptInterface
    fun navigateBack() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.BACK_BUTTON,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun onAddRemarksClicked(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.ADD_REMARKS,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun onRemarksClicked(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.REMARKS,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun chapterResource(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.CHAPTER_RESOURCE,
                second = data
            )
        )
    }

    /**
     * This emits the same CHAPTER_RESOURCE action as chapterResource, so the handler cannot tell
     * which of the two the page called and has to work it out from data itself.
     */
    @JavascriptInterface
    fun chapterResourceById(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.CHAPTER_RESOURCE,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun saveBookmarkData(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SAVE_BOOKMARKS_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun openBookmarksFromSidebar() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.BOOKMARKS,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun updateBookmarkData(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.UPDATE_BOOKMARKS_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun deleteBookmark(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.DELETE_BOOKMARKS_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun saveNotesData(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SAVE_NOTES_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun openNotesFromSidebar() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.NOTES,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun updateNoteData(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.UPDATE_NOTES_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun deleteNote(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.DELETE_NOTES_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun saveScribbleData(data: String, scribbleData: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SAVE_SCRIBBLE_DATA,
                second = "${data}__||SCRIBBLE_DATA||__$scribbleData"
            )
        )
    }

    @JavascriptInterface
    fun openScribbleFromSidebar(value: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SCRIBBLES,
                second = value
            )
        )
    }

    /**
     * This uses the same joined format as saveScribbleData, so one parser can serve both actions.
     */
    @JavascriptInterface
    fun updateScribbleData(data: String, scribbleData: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.UPDATE_SCRIBBLE_DATA,
                second = "${data}__||SCRIBBLE_DATA||__$scribbleData"
            )
        )
    }

    @JavascriptInterface
    fun deleteScribble(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.DELETE_SCRIBBLE_DATA,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun saveHistory(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.HISTORY,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun updateRefreshToken(token: String) {
        // The token is handed to onAction unchanged; nothing is stored here.
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.REFRESH_TOKEN,
                second = token
            )
        )
    }

    @JavascriptInterface
    fun postMessageLocally(script: String) {
        // If component is null the script is dropped silently; this is the only method that never
        // reaches onAction.
        component?.postMessage(script)
    }

    @JavascriptInterface
    fun searchEbook(data: String) {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SEARCH,
                second = data
            )
        )
    }

    @JavascriptInterface
    fun dataSetInDatabase() {
        // This maps to POST_MESSAGE with an empty payload, so the handler learns only that the
        // page made the call.
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.POST_MESSAGE,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun onScribbleSaved() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SCRIBBLE_SAVED,
                second = ""
            )
        )
    }

    @JavascriptInterface
    fun onOfflineSubmission() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.OFFLINE_SUBMISSION,
                second = ""
            )
        )
    }

    /**
     * SUBMIT_ASSIGNMENT and OFFLINE_SUBMISSION are separate signals with no payload, and the
     * handler tells them apart only by action.
     */
    @JavascriptInterface
    fun onSubmitAssignment() {
        onAction.invoke(
            Pair(
                first = EbookWebViewComponent.EbookAction.SUBMIT_ASSIGNMENT,
                second = ""
            )
        )
    }
}
