/*
 * Detaches each stored note post from Realm and sends the batch to the server, then on success
 * hands the callbacks to the note sync utility, or on failure calls the "ERROR" callback with the
 * message.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import io.realm.kotlin.ext.copyFromRealm

suspend fun syncNotesData(
    values: List<EbookNotePostPojo>?,
    callbacks: Map<String, Any>
) {
    val notePostPojo = arrayListOf<EbookNotePostPojo>()
    // A null list still leads to a sync call with an empty batch.
    values?.forEach { pojo ->
        // Throws for objects that are not managed by a realm
        pojo.copyFromRealm()?.let {
            if (pojo.action == EbookAction.INSERT.toActionCode()) {
                // Only the unmanaged copy loses its id, so the stored object is left as it was and
                // no write transaction is needed.
                it.id = null
            }
            notePostPojo.add(it)
        }
    }
    when (val result = EbookModel().syncNoteData(notePostPojo)) {
        is com.ixrodor.api.Result.Error -> {
            (callbacks["ERROR"] as ((message: String?) -> Unit)?)?.invoke(result.error.message)
        }
        is com.ixrodor.api.Result.Success -> {
            EbookOfflineNoteSyncUtil
                .removeAllEbookNotePostDataFromDatabase(
                    callbacks as MutableMap<String, (Any?) -> Unit>
                )
        }
    }
}
