package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.gson.Gson
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewComponent.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The page's call as EbookWebActionHandler reads it. The page sends its message as JSON text
 * (JSON.stringify), read into the pojo under the pojo's serialized names; a scribble's record and
 * its data come apart, on EbookWebViewInterface's separator. Calls without a payload and without
 * a branch of their own in the handler's pair branch become the bare action; any other payload
 * (search text, chapter resource) stays the page's text.
 */
internal fun Pair<EbookAction, Any>.handleAction(): Any = when (first) {
    EbookAction.SAVE_BOOKMARKS_DATA, EbookAction.UPDATE_BOOKMARKS_DATA, EbookAction.DELETE_BOOKMARKS_DATA ->
        Pair(first, Gson().fromJson(second.toString(), EbookBookmarkPostPojo::class.java))
    EbookAction.SAVE_NOTES_DATA, EbookAction.UPDATE_NOTES_DATA, EbookAction.DELETE_NOTES_DATA ->
        Pair(first, Gson().fromJson(second.toString(), EbookNotePostPojo::class.java))
    EbookAction.SAVE_SCRIBBLE_DATA, EbookAction.UPDATE_SCRIBBLE_DATA, EbookAction.DELETE_SCRIBBLE_DATA -> {
        val parts = second.toString().split("__||SCRIBBLE_DATA||__")
        Pair(first, Gson().fromJson(parts[0], EbookScribblePostPojo::class.java).apply {
            if (parts.size > 1) data = parts[1]
        })
    }
    EbookAction.SAVE_LAST_VISITED ->
        Pair(first, Gson().fromJson(second.toString(), EbookSyncLastPageAccessedPojo::class.java))
    // A message that is no object (null, undefined) is no payload.
    EbookAction.REMARKS, EbookAction.ADD_REMARKS ->
        Pair(first, second.toString().takeIf { it.startsWith("{") }?.let { JSONObject(it) })
    // The tokens under the names the app's own sign-in answer uses.
    EbookAction.REFRESH_TOKEN -> JSONObject(second.toString()).let {
        Pair(first, Pair(it.optString("accessToken"), it.optString("refreshToken")))
    }
    EbookAction.OPEN_FULLSCREEN, EbookAction.CLOSE_FULLSCREEN, EbookAction.BACK_BUTTON,
    EbookAction.BOOKMARKS, EbookAction.NOTES, EbookAction.POST_MESSAGE -> first
    else -> this
}

/** The sync utilities answer on an IO thread, so each snackbar is shown from the main one. */
private fun onMain(show: () -> Unit): (Any?) -> Unit = { CoroutineScope(Dispatchers.Main).launch { show() } }

internal fun bookmarkSaveSuccess(context: Context, layout: CoordinatorLayout) = onMain { BookmarkCreatedSnackBar(context, layout)(null) }
internal fun bookmarkUpdateSuccess(context: Context, layout: CoordinatorLayout) = onMain { BookmarkUpdatedSnackBar(context, layout)(null) }
internal fun bookmarkDeleteSuccess(context: Context, layout: CoordinatorLayout) = onMain { BookmarkDeletedSnackBar(context, layout)(null) }
internal fun noteSaveSuccess(context: Context, layout: CoordinatorLayout) = onMain { NoteCreatedSnackBar(context, layout)(null) }
internal fun noteUpdateSuccess(context: Context, layout: CoordinatorLayout) = onMain { NoteUpdatedSnackBar(context, layout)(null) }
internal fun noteDeleteSuccess(context: Context, layout: CoordinatorLayout) = onMain { NoteDeletedSnackBar(context, layout)(null) }
internal fun scribbleSaveSuccess(context: Context, layout: CoordinatorLayout) = onMain { ScribbleSavedSnackBar(context, layout)(null) }
internal fun scribbleUpdateSuccess(context: Context, layout: CoordinatorLayout) = onMain { ScribbleUpdatedSnackBar(context, layout)(null) }

/** No snackbar class or string tells of a deleted scribble: nothing is shown. */
internal fun scribbleDeleteSuccess(context: Context, layout: CoordinatorLayout): (Any?) -> Unit = {}

internal val ignoreErrorCallback: (Any?) -> Unit = {}

/** Nothing in the tree says which chapter the table-of-contents action opens, and no bridge call sends it: it opens none. */
internal fun openChapterFromWeb(
    onChapterSelected: (EbookChapterPojo?) -> Unit,
    webView: EbookWebViewComponent,
    ebookDetail: EbookDetailPojo?,
    context: Context
) = Unit
