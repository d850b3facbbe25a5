/*
 * Gathers the data the offline ebook viewer needs and pushes it into the web view in one call. On
 * an IO-dispatcher coroutine it asks the provider for each viewer data kind and stores each result
 * in the shared actions map under the kind's name. It then decrypts the book's search.json into
 * EbookSearchUtil.searchList for later offline searches and switches to the main thread to call
 * updateWebDatabase. A shared BooleanRef guards the sequence, so it is skipped once the flag is
 * true.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookSearchUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookOfflineSearchPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EncryptionUtil
import com.ixrodor.utils.getEbookDirectory
import com.ixrodor.utils.isNonEmpty
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookViewerLaunchAction(
    private val flag: Ref.BooleanRef,
    private val actions: HashMap<String, Any?>,
    private val provider: (EbookWebViewComponent.EbookAction) -> Any?,
    private val context: android.content.Context,
    private val pojo: EbookDetailPojo?,
    private val webView: EbookWebViewComponent,
) : () -> Unit {

    /**
     * Returns at once, because the work runs in a new IO coroutine that is not bound to any
     * lifecycle scope.
     */
    override operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // The offline data is loaded into the web view only once
            if (!flag.element) {
                // The flag is set before the slow provider and file work, so later invokes skip
                // the block even while this one is still running.
                flag.element = true
                // Results are written into the caller's map and read back below, so the caller
                // also keeps the provider's values.
                actions[EbookWebViewComponent.EbookAction.LAST_VISITED.name] =
                    provider(EbookWebViewComponent.EbookAction.LAST_VISITED)
                actions[EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT.name] =
                    provider(EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT)
                actions[EbookWebViewComponent.EbookAction.CHAPTER_PAGES.name] =
                    provider(EbookWebViewComponent.EbookAction.CHAPTER_PAGES)
                actions[EbookWebViewComponent.EbookAction.BOOKMARKS.name] =
                    provider(EbookWebViewComponent.EbookAction.BOOKMARKS)
                actions[EbookWebViewComponent.EbookAction.NOTES.name] =
                    provider(EbookWebViewComponent.EbookAction.NOTES)
                actions[EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT_CHAPTERS.name] =
                    provider(EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT_CHAPTERS)
                actions[EbookWebViewComponent.EbookAction.SCRIBBLES.name] =
                    provider(EbookWebViewComponent.EbookAction.SCRIBBLES)
                // When decryptFile returns null, the ?. chain skips parsing and searchList keeps
                // its previous value.
                val path = getEbookDirectory(context, pojo?.bookId)
                val decryptedBytes = EncryptionUtil.decryptFile(File(path, "search.json"))
                decryptedBytes?.inputStream()?.use { input ->
                    val jsonFile = input.bufferedReader().readText()
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds EbookOfflineSearchPojo items rather than plain maps.
                    val listType = object : TypeToken<List<EbookOfflineSearchPojo>>() {}.type
                    EbookSearchUtil.searchList = Gson().fromJson(jsonFile, listType)
                }
                val lastVisited = actions[EbookWebViewComponent.EbookAction.LAST_VISITED.name]
                val toc = actions[EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT.name]
                val tocChapters =
                    actions[EbookWebViewComponent.EbookAction.TABLE_OF_CONTENT_CHAPTERS.name]
                val pages = actions[EbookWebViewComponent.EbookAction.CHAPTER_PAGES.name]
                // Each string defaults to an empty JSON array. It is replaced only by a non-null
                // part that passes isNonEmpty, taken as that part's toString().
                var pagesJson: String = "[]"
                var thumbnailsJson: String = "[]"
                var htmlJson: String = "[]"
                // Only a Triple is unpacked, into pages, thumbnails and HTML in that order. Any
                // other result leaves all three as "[]".
                if (pages is Triple<*, *, *>) {
                    pages.first?.let {
                        if (isNonEmpty(it)) pagesJson = it.toString()
                    }
                    pages.second?.let {
                        if (isNonEmpty(it)) thumbnailsJson = it.toString()
                    }
                    pages.third?.let {
                        if (isNonEmpty(it)) htmlJson = it.toString()
                    }
                }
                val bookmarks = actions[EbookWebViewComponent.EbookAction.BOOKMARKS.name]
                val notes = actions[EbookWebViewComponent.EbookAction.NOTES.name]
                val scribbles = actions[EbookWebViewComponent.EbookAction.SCRIBBLES.name]
                // Web view calls must run on the main thread, so the collected values are handed
                // to a main-dispatcher coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    // Values other than the three page strings are passed exactly as the provider
                    // returned them, possibly null.
                    updateWebDatabase(
                        webView,
                        "1",
                        lastVisited,
                        toc,
                        tocChapters,
                        pagesJson,
                        thumbnailsJson,
                        htmlJson,
                        bookmarks,
                        notes,
                        scribbles
                    )
                }
            }
        }
    }
}
