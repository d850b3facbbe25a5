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
                             val settingsJson: Any?, val progressJson:Any?,
                             val historyJson: Any?, val pagesRef: Ref.ObjectRef<String>,
                             val thumbnailsRef: Ref.ObjectRef<String>, val htmlRef: Ref.ObjectRef<String>,
                             val bookmarkJson: Any?, val readingProgressJson:Any?,
                             val sessionJson: Any?) {

    fun run(){
        val rawSettingsJson = "$settingsJson"
        val rawProgressJson = "$progressJson"
        val rawHistoryJson = "$historyJson"
        val rawPagesRef = pagesRef.element
        val rawThumbnailsRef = thumbnailsRef.element
        val rawHtmlRef = htmlRef.element
        val rawBookmarkJson = "$bookmarkJson".replace("\n","")
        val rawReadingProgressJson = "$readingProgressJson".replace("\n","")
        val rawSessionJson = "$sessionJson".replace("\n","")

        // A null settings value becomes the text "null" through string templating; it is replaced
        // by an empty object, while null progress and history are passed on as "null".
        val insertSettingsJson = if(rawSettingsJson == "null"){
            "{}"
        } else {
            rawSettingsJson
        }

        // Unwrap JSON objects that were serialized as quoted strings
        val insertSessionJson = rawSessionJson.replace("\\\"{","{").replace("}\\\"","}")
        // Reading progress also turns escaped slashes back into plain slashes.
        val cleanReadingProgress = rawReadingProgressJson.replace("\\\"{","{").replace("}\\\"","}").replace("\\/","/")

        val jsPortedDatabaseMethods = component.context.assets.open("eBookScripts/dexie.js").bufferedReader().use { it.readText() }

        // The values go to the callback instead of being sent now, so they are handled only after
        // the dexie script has finished evaluating.
        component.evaluateJavascript(jsPortedDatabaseMethods, EbookDatabaseSetupCallback(component,dexieVersion,insertSettingsJson,rawProgressJson,rawHistoryJson,rawPagesRef,rawThumbnailsRef,rawHtmlRef,rawBookmarkJson,cleanReadingProgress,insertSessionJson))
    }
}
