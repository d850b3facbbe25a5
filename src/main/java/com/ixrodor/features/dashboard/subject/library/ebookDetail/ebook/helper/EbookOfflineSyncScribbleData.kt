/*
 * Follows the note flow for scribble posts: each stored entry is copied out of Realm, INSERT
 * entries have the copy's id cleared, the list is sent in one call, and success or failure is
 * routed through the callbacks map.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import io.realm.kotlin.ext.copyFromRealm

suspend fun syncScribbleData(
    values: List<EbookScribblePostPojo>?,
    callbacks: Map<String, Any>
) {
    val scribblePostPojo = arrayListOf<EbookScribblePostPojo>()
    // Null input produces an empty list, which is still sent.
    values?.forEach { pojo ->
        // Throws for objects that are not managed by a realm
        pojo.copyFromRealm()?.let {
            if (pojo.action == EbookAction.INSERT.toActionCode()) {
                it.id = null
            }
            scribblePostPojo.add(it)
        }
    }
    when (val result = EbookModel().syncScribbleData(scribblePostPojo)) {
        is com.ixrodor.api.Result.Error -> {
            (callbacks["ERROR"] as ((message: String?) -> Unit)?)?.invoke(result.error.message)
        }
        is com.ixrodor.api.Result.Success -> {
            // Here the callbacks are cast to a read-only Map, unlike the mutable maps used by the
            // note and history paths.
            EbookOfflineScribbleSyncUtil
                .removeAllScribblePostDataFromDatabase(
                    callbacks as Map<String, (String?) -> Unit>
                )
        }
    }
}
