package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.components.EbookWebViewComponent
import kotlin.jvm.internal.Ref

/**
 * Fills the web view's offline database with the book's data (EbookWebDatabaseUpdate's run); the
 * three page strings are handed over in refs, as that class reads them.
 */
fun updateWebDatabase(
    webView: EbookWebViewComponent,
    dexieVersion: String,
    lastVisited: Any?,
    toc: Any?,
    tocChapters: Any?,
    pagesJson: String,
    thumbnailsJson: String,
    htmlJson: String,
    bookmarks: Any?,
    notes: Any?,
    scribbles: Any?
) {
    val pagesRef = Ref.ObjectRef<String>().apply { element = pagesJson }
    val thumbnailsRef = Ref.ObjectRef<String>().apply { element = thumbnailsJson }
    val htmlRef = Ref.ObjectRef<String>().apply { element = htmlJson }
    EbookWebDatabaseUpdate(
        webView, dexieVersion, lastVisited, toc, tocChapters, pagesRef, thumbnailsRef, htmlRef,
        bookmarks, notes, scribbles
    ).run()
}
