package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.components.EbookDatabaseSetupCallback
import com.ixrodor.components.EbookWebViewComponent
import kotlin.jvm.internal.Ref

/**
 * The pages, thumbnails and html holders are read when run() is called, so values stored in them
 * after construction are the ones passed on.
 */
class EbookWebDatabaseUpdate(val component: EbookWebViewComponent,
                             val dexieVersion: String,
                             val lastVisitedJson: Any?, val tocJson:Any?,
                             val tocChaptersJson: Any?, val pagesRef: Ref.ObjectRef<String>,
                             val thumbnailsRef: Ref.ObjectRef<String>, val htmlRef: Ref.ObjectRef<String>,
                             val bookmarkJson: Any?, val notesJson:Any?,
                             val scribblesJson: Any?) {

    fun run(){
        val rawLastVisitedJson = "$lastVisitedJson"
        val rawTocJson = "$tocJson"
        val rawTocChaptersJson = "$tocChaptersJson"
        val rawPagesRef = pagesRef.element
        val rawThumbnailsRef = thumbnailsRef.element
        val rawHtmlRef = htmlRef.element
        val rawBookmarkJson = "$bookmarkJson".replace("\n","")
        val rawNotesJson = "$notesJson".replace("\n","")
        val rawScribblesJson = "$scribblesJson".replace("\n","")

        // A null last-visited value becomes the text "null" through string templating; it is replaced
        // by an empty object, while a null toc and toc chapters are passed on as "null".
        val insertLastVisitedJson = if(rawLastVisitedJson == "null"){
            "{}"
        } else {
            rawLastVisitedJson
        }

        // Unwrap JSON objects that were serialized as quoted strings
        val insertScribblesJson = rawScribblesJson.replace("\\\"{","{").replace("}\\\"","}")
        // Notes also turn escaped slashes back into plain slashes.
        val cleanNotes = rawNotesJson.replace("\\\"{","{").replace("}\\\"","}").replace("\\/","/")

        val jsPortedDatabaseMethods = component.context.assets.open("eBookScripts/dexie.js").bufferedReader().use { it.readText() }

        // The values go to the callback instead of being sent now, so they are handled only after
        // the dexie script has finished evaluating.
        component.evaluateJavascript(jsPortedDatabaseMethods, EbookDatabaseSetupCallback(component,dexieVersion,insertLastVisitedJson,rawTocJson,rawTocChaptersJson,rawPagesRef,rawThumbnailsRef,rawHtmlRef,rawBookmarkJson,cleanNotes,insertScribblesJson))
    }
}
