/*
 * Routes actions raised by the ebook web view to local storage, file downloads, media playback and
 * screen callbacks. Each incoming pair first goes through handleAction, and the shape of its
 * result picks the path. A Pair holds an action and its payload. The payload is cast to the
 * matching type and handed to the offline bookmark, note, scribble or history sync helpers,
 * together with a map of callbacks keyed by "SUCCESS" or "ERROR". A bare EbookAction instead
 * starts navigation, fullscreen or back handling on the main dispatcher. Apart from the
 * constructor values, the only state involved is the back flag box shared with the caller.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.ixrodor.api.apiModule
import com.ixrodor.api.updateTokens
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewComponent.EbookAction
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineBookmarkSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineHistorySyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineNoteSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineScribbleSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements the function type (Pair<EbookAction, Any>) -> Unit, so an instance can be passed
 * wherever a plain action callback is expected. Results leave the class only through the supplied
 * lambdas and the sync helpers. isBackHandled is a mutable box held by reference, so a change made
 * through it on either side is seen by both.
 */
class EbookWebActionHandler(
    private val ebookDetail: EbookDetailPojo?,
    private val chapter: EbookChapterPojo?,
    private val webViewComponent: EbookWebViewComponent,
    private val onMediaPlay: (String) -> Unit,
    private val activity: FragmentActivity,
    private val onPageSelected: (Pair<String, String>?) -> Unit,
    private val onAssignmentSubmitted: () -> Unit,
    private val coordinatorLayout: CoordinatorLayout,
    private val context: Context,
    private val onOfflineSubmission: () -> Unit,
    private val isBackHandled: Ref.BooleanRef,
    private val onAssignmentPageSelected: (Triple<String, String, String>) -> Unit,
    private val onChapterSelected: (EbookChapterPojo?) -> Unit,
    private val onBackPressed: () -> Unit,
    private val onFullscreenOpened: () -> Unit,
    private val onFullscreenClosed: () -> Unit
) : (Pair<EbookAction, Any>) -> Unit {


    override fun invoke(webActionData: Pair<EbookAction, Any>) {
        // A result that is neither a Pair nor an EbookAction matches neither branch, and the
        // message is dropped without any effect.
        when (val result = webActionData.handleAction()) {

            is Pair<*, *> -> {
                // This when has no else, so any action not listed below is ignored in this branch.
                when (result?.first) {
                    EbookAction.SAVE_BOOKMARKS_DATA -> {
                        // The cast throws ClassCastException if the payload is not an
                        // EbookBookmarkPostPojo, so each action must arrive with its matching
                        // payload type. Only saving supplies an ERROR entry; the update and delete
                        // maps carry SUCCESS alone.
                        val data = result?.second as EbookBookmarkPostPojo
                        val callback = mapOf(
                            Pair("SUCCESS", bookmarkSaveSuccess(context, coordinatorLayout)),
                            Pair("ERROR", ignoreErrorCallback)
                        )
                        EbookOfflineBookmarkSyncUtil.saveBookmarkPostDataInDatabase(ebookDetail, chapter, data, callback)
                    }
                    EbookAction.UPDATE_BOOKMARKS_DATA -> {
                        val data = result?.second as EbookBookmarkPostPojo

                        val callback = mapOf(
                            Pair("SUCCESS", bookmarkUpdateSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineBookmarkSyncUtil.updateBookmark(data, callback)
                    }
                    EbookAction.DELETE_BOOKMARKS_DATA -> {
                        // The bookmark is removed by book id plus bookmark id, and bookId is null
                        // whenever ebookDetail is null.
                        val bookId = ebookDetail?.bookId
                        val bookmarkId = (result?.second as EbookBookmarkPostPojo).id

                        val callback = mapOf(
                            Pair("SUCCESS", bookmarkDeleteSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineBookmarkSyncUtil.removeBookmarkPostDataFromDatabase(bookId, bookmarkId, callback)
                    }
                    EbookAction.SAVE_NOTES_DATA -> {
                        // Unlike the bookmark and scribble branches, the note callbacks are built
                        // as mutable maps, and ebookDetail travels with the payload.
                        val data = result.second as EbookNotePostPojo
                        val callback = mutableMapOf(
                            Pair("SUCCESS", noteSaveSuccess(context, coordinatorLayout))
                        )
                        EbookOfflineNoteSyncUtil.saveNotePostDataInDatabase(data, ebookDetail, callback)
                    }
                    EbookAction.UPDATE_NOTES_DATA -> {
                        val data = result.second as EbookNotePostPojo
                        val callback = mutableMapOf(
                            Pair("SUCCESS", noteUpdateSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineNoteSyncUtil.updateNote(data, ebookDetail, callback)
                    }
                    EbookAction.DELETE_NOTES_DATA -> {
                        val bookId = ebookDetail?.bookId
                        val noteId = (result.second as EbookNotePostPojo).id

                        val callback = mutableMapOf(
                            Pair("SUCCESS", noteDeleteSuccess(context, coordinatorLayout))

                        )
                        // A null note id becomes an empty string here, so the helper always
                        // receives a non-null id.
                        EbookOfflineNoteSyncUtil.removeNotePostDataFromDatabase(
                          noteId.orEmpty(),  callback
                        )
                    }
                    EbookAction.SAVE_SCRIBBLE_DATA -> {
                        val data = result.second as EbookScribblePostPojo
                        val callback = mapOf(
                            Pair("SUCCESS", scribbleSaveSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineScribbleSyncUtil.saveScribblePostDataInDatabase(data, ebookDetail, callback)
                    }
                    EbookAction.UPDATE_SCRIBBLE_DATA -> {
                        val data = result.second as EbookScribblePostPojo

                        val callback = mapOf(
                            Pair("SUCCESS", scribbleUpdateSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineScribbleSyncUtil.updateScribble(data, ebookDetail, callback)
                    }
                    EbookAction.DELETE_SCRIBBLE_DATA -> {
                        // Scribbles are removed by their own id alone; a null id is turned into an
                        // empty string before the call.
                        val scribbleId = (result.second as EbookScribblePostPojo).id

                        val callback = mapOf(
                            Pair("SUCCESS", scribbleDeleteSuccess(context, coordinatorLayout))

                        )
                        EbookOfflineScribbleSyncUtil.removeScribblePostDataFromDatabase(scribbleId.orEmpty(), callback)
                    }

                    EbookAction.SAVE_LAST_VISITED -> {
                        // The note script runs on the web view before the page position is stored.
                        webViewComponent.executeNoteScript()

                        val data = result.second as EbookSyncLastPageAccessedPojo
                        // Copies the five position fields into a separate local history record.
                        // Both the incoming sync object and this copy are passed to the history
                        // helper.
                        val localData = EbookHistoryPojo().apply {
                            bookId = data.bookId
                            pageId = data.pageId
                            pageNumber = data.pageNumber
                            sectionId = data.sectionId
                            subjectId = data.subjectId
                        }
                        EbookOfflineHistorySyncUtil.saveEbookHistory(data, localData)
                    }

                    EbookAction.REFRESH_TOKEN -> {
                        val tokenPair = result.second as Pair<*, *>
                        // Tokens are updated only when both values pass isNotNullOrEmpty.
                        // Otherwise nothing is called and the message has no effect.
                        if (isNotNullOrEmpty(tokenPair.first) && isNotNullOrEmpty(tokenPair.second)) {
                            apiModule.updateTokens(
                                context,
                                tokenPair.first as String?,
                                tokenPair.second as String?
                            )
                        }
                    }

                    EbookAction.CHAPTER_RESOURCE -> {
                        // The check is case-sensitive and looks only at the end of the whole
                        // string. A link with a query suffix, such as a.mp4?t=1, or an upper-case
                        // .MP4 therefore takes the download path instead of onMediaPlay.
                        if (!result?.second.toString().endsWith(".mp3") && !result.second.toString().endsWith(".mp4")) {
                            val url = result?.second.toString()
                            // For example, a/b/ch1.pdf?t=1 becomes a/b/ch1.pdf and then the file
                            // name ch1.pdf. When there is no ? or / the whole string is kept at
                            // that step. The full url, query included, is still what gets
                            // downloaded.
                            val downloadUrlWithoutParams = url.substringBefore("?",url)
                            val fileName = downloadUrlWithoutParams.substringAfterLast("/",downloadUrlWithoutParams)
                            DownloadUtil.downloadFile(activity,url,fileName,true)
                        }
                        else{
                            onMediaPlay(result?.second.toString())
                        }
                    }

                    EbookAction.SEARCH -> {
                        // Each search message gets a new scope on the IO dispatcher, so the search
                        // does not run on the calling thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            EbookOfflineSearchAction(
                                webViewComponent,
                                result?.second.toString()
                            ).search()
                        }
                    }

                    EbookAction.REMARKS -> {
                        // A null or empty payload clears the selected page by passing null.
                        if (result.second.isNullOrEmpty()) {
                            onPageSelected(null)
                        } else result?.second?.let {
                            // The cast fails if the payload is not a JSONObject, and getString
                            // throws JSONException when bookId or pageId is missing.
                            val json = result.second as JSONObject
                            onPageSelected(
                                Pair(
                                    json.getString("bookId"),
                                    json.getString("pageId")
                                )
                            )
                        }
                    }

                    EbookAction.ADD_REMARKS -> {
                        // Unlike REMARKS, a null payload here does nothing at all. bookId, pageId
                        // and ebookAssignmentPageId must all be present, or getString throws.
                        result?.second?.let {
                            val json = result.second as JSONObject
                            onAssignmentPageSelected(
                                Triple(
                                    json.getString("bookId"),
                                    json.getString("pageId"),
                                    json.getString("ebookAssignmentPageId")
                                )
                            )
                        }
                    }

                    EbookAction.SUBMIT_ASSIGNMENT -> {
                        // The callback takes no payload; whatever came with the action is not
                        // passed on.
                        onAssignmentSubmitted.invoke()
                    }

                    EbookAction.SCRIBBLE_SAVED -> {
                        // scribble saved
                        SnackBarUtil.showSuccessSnackBar(
                            coordinatorLayout,
                            context.getStringForLocale(R.string.scribbleSaved, null)
                        )
                    }

                    EbookAction.OFFLINE_SUBMISSION -> {
                        // Control passes to the caller's offline submission callback, with no
                        // payload.
                        onOfflineSubmission()
                    }
                }
            }

            is EbookAction -> {
                when (result) {
                    EbookAction.TABLE_OF_CONTENT -> {
                        // The bare actions below reach the UI through callbacks, so each one is
                        // launched on the main dispatcher in its own new scope.
                        CoroutineScope(Dispatchers.Main).launch {
                            openChapterFromWeb(
                                onChapterSelected,
                                webViewComponent,
                                ebookDetail,
                                context
                            )
                        }
                    }
                    EbookAction.OPEN_FULLSCREEN -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            // runCallback is given the fullscreen lambda rather than calling it
                            // directly, and the close branch follows the same pattern.
                            runCallback(onFullscreenOpened)
                        }
                    }
                    EbookAction.CLOSE_FULLSCREEN -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            runCallback(onFullscreenClosed)
                        }
                    }
                    EbookAction.BACK_BUTTON -> {
                        // When the shared flag is already set, the message is dropped before any
                        // coroutine starts. Otherwise EbookViewerFlagAction gets the same box
                        // together with onBackPressed.
                        if (isBackHandled.element) return
                        CoroutineScope(Dispatchers.Main).launch {
                            EbookViewerFlagAction(isBackHandled, onBackPressed).execute()
                        }
                    }

                    else -> {
                        // Any other bare action gets this fixed script string posted back to the
                        // web content.
                        webViewComponent.postMessage("parent.postMessage(`I am from android`, `*`)")
                    }
                }
            }
        }
    }
}
