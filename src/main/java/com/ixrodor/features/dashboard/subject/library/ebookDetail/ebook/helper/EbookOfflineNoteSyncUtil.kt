/*
 * Keeps ebook notes in two local tables: EbookNotePostPojo records form a queue of pending
 * changes, each tagged with an action code, and EbookSyncNotePojo records hold the notes for
 * display. Every function launches its database work in a new Dispatchers.IO coroutine and returns
 * nothing. Results come back through callbacks: onResult/onFailure for reads, and otherwise a map
 * whose "SUCCESS" and "ERROR" entries are invoked if present. Saving writes the queue record first
 * and the display record second, then returns all display notes for the book. Removing and
 * updating first read the display record, and its clientId decides which action is queued.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNullOrEmpty
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.toRealmList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no instance state; all work goes through the companion functions.
 */
class EbookOfflineNoteSyncUtil {

    companion object {
        /**
         * Hands every queued post record to onResult, and a null list from the database layer
         * becomes an empty list. If getQuery returns null, neither callback runs.
         */
        fun getEbookNotesPostData(
            onResult: (List<EbookNotePostPojo>) -> Unit,
            onFailure: (String?) -> Unit = {}
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val query = DatabaseHelper.getQuery(EbookNotePostPojo::class)
                query?.findAllSorted(object: DBResult<List<EbookNotePostPojo>> {
                    override fun onError(errorMsg: String?) {
                        onFailure(errorMsg)
                    }

                    override fun onSuccess(result: List<EbookNotePostPojo>?) {
                        onResult(result ?: emptyList())
                    }
                }, false, null)
            }
        }

        /**
         * Needs the caller's map to hold "SUCCESS" and/or "ERROR"; a missing key means that
         * outcome goes unreported.
         */
        fun saveNotePostDataInDatabase(
            notes: EbookNotePostPojo,
            ebookDetailPojo: EbookDetailPojo?,
            callback: MutableMap<String, (Any?) -> Unit>
        ) {
            // Always marks the record as INSERT, even if the incoming note carried another action.
            notes.action = EbookAction.INSERT.toActionCode()
            // Kotlin's toString on a null value yields the text "null", so a missing
            // ebookDetailPojo stores "null" as both subjectId and bookId.
            notes.subjectId = ebookDetailPojo?.aPolloSubjectId.toString()
            notes.bookId = ebookDetailPojo?.bookId.toString()
            notes.latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
            // These two values are captured before being cleared, so the queued record omits them
            // while the display record below still gets them.
            val globalPageNumber: String? = notes.globalPageNumber
            val sectionName: String? = notes.sectionName
            notes.globalPageNumber = null
            notes.sectionName = null
            // Keeps the caller's id if there is one, otherwise a random UUID. This way both tables
            // share one id, which the remove and update functions rely on.
            notes.id = notes.id ?: UUID.randomUUID().toString()

            CoroutineScope(Dispatchers.IO).launch {
                val query = DatabaseHelper.getQuery(EbookNotePostPojo::class)
                // Counts as success only when the returned count converts to exactly 1. A null
                // query or null result fails and reports ERROR with null.
                val isSuccess = query?.insertOnlyOne(notes, false, "", "")?.toInt() == 1
                if (isSuccess) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val ebookSyncNotePojo = EbookSyncNotePojo()
                        ebookSyncNotePojo.id = notes.id
                        ebookSyncNotePojo.bookId = notes.bookId
                        ebookSyncNotePojo.userId = UserUtil.userId.toString()
                        ebookSyncNotePojo.pageNumber = notes.pageNumber.toString()
                        // A missing global page number is stored as "0" rather than null.
                        ebookSyncNotePojo.globalPageNumber = globalPageNumber ?: "0"
                        ebookSyncNotePojo.pageId = notes.pageId
                        ebookSyncNotePojo.active = true
                        ebookSyncNotePojo.comment = notes.comment
                        // Reuses the timestamp just set on the queue record, so both records carry
                        // the same time.
                        ebookSyncNotePojo.createdAt = notes.latestUpdate
                        ebookSyncNotePojo.sectionId = notes.sectionId
                        ebookSyncNotePojo.sectionName = sectionName
                        ebookSyncNotePojo.selection = notes.selection

                        val syncNoteQuery = DatabaseHelper.getQuery(EbookSyncNotePojo::class)
                        // Unlike the queue insert above, this call passes true together with the
                        // "id" field and the note's id.
                        val isValuesAdded =
                            syncNoteQuery?.insertOnlyOne(ebookSyncNotePojo, true, "id", notes.id.orEmpty())?.toInt() == 1
                        if (isValuesAdded) {
                            val bookId = ebookDetailPojo?.bookId
                            CoroutineScope(Dispatchers.IO).launch {
                                val bookNotesQuery = DatabaseHelper.getQuery(EbookSyncNotePojo::class)
                                // Re-reads every display note with this book's id, using an empty
                                // string when bookId is null. If the query yields null, no
                                // callback fires.
                                bookNotesQuery?.findWhereString("bookId", bookId.orEmpty())?.filterIsInstance<EbookSyncNotePojo>()?.let { result ->
                                    val ebookDataPojo = EbookSyncDataPojo()
                                    ebookDataPojo.notes = ArrayList<EbookSyncNotePojo>().also { newList ->
                                        for (item in result) {
                                            // Drops entries that fail isNotNullOrEmpty before
                                            // de-duplication.
                                            if (isNotNullOrEmpty(item)) newList.add(item)
                                        }
                                    }.distinctBy { it.id }.toRealmList()
                                    callback["SUCCESS"]?.invoke(ebookDataPojo)
                                }
                            }
                        } else callback["ERROR"]?.invoke(null)
                    }
                } else callback["ERROR"]?.invoke(null)
            }
        }

        /**
         * The display record is looked up before deletion because its clientId decides how the
         * queue is updated.
         */
        fun removeNotePostDataFromDatabase(
            noteId: String,
            callback: MutableMap<String, (Any?) -> Unit>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val query = DatabaseHelper.getQuery(EbookSyncNotePojo::class)
                query?.findWhereString("id", noteId)?.filterIsInstance<EbookSyncNotePojo>()?.let { result ->
                    if (isNotEmpty(result)) {
                        // Captured before the delete so that its clientId can still be read in
                        // onSuccess.
                        val ebookSyncNotePojo = result.first()
                        CoroutineScope(Dispatchers.IO).launch {
                            val syncNoteQuery = DatabaseHelper.getQuery(EbookSyncNotePojo::class)
                            syncNoteQuery?.removeAllWithCondition("id", noteId, object: DBResult<Void> {
                                override fun onError(errorMsg: String?) {
                                    callback["ERROR"]?.invoke(errorMsg)
                                }

                                override fun onSuccess(result: Void?) {
                                    // With no clientId, the queued post record with the same id is
                                    // deleted as well, so nothing remains queued for this note.
                                    // Otherwise a DELETE record is queued in its place.
                                    if (ebookSyncNotePojo?.clientId.isNullOrEmpty()) {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            val notePostQuery = DatabaseHelper.getQuery(EbookNotePostPojo::class)
                                            notePostQuery?.removeAllWithCondition("id", noteId, object: DBResult<Void> {
                                                override fun onError(errorMsg: String?) {
                                                    callback["ERROR"]?.invoke(errorMsg)
                                                }

                                                override fun onSuccess(result: Void?) {
                                                    callback["SUCCESS"]?.invoke(null)
                                                }
                                            })
                                        }
                                    } else {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            // The DELETE record holds only the id, the action code
                                            // and a timestamp. Book, subject and comment are left
                                            // unset.
                                            val ebookNotePostPojo = EbookNotePostPojo()
                                            ebookNotePostPojo.id = noteId
                                            ebookNotePostPojo.action = EbookAction.DELETE.toActionCode()
                                            ebookNotePostPojo.latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
                                            val notePostQuery = DatabaseHelper.getQuery(EbookNotePostPojo::class)
                                            val isSuccess = notePostQuery?.insertOnlyOne(
                                                ebookNotePostPojo, false, "id", noteId.toString()
                                            )?.toInt() == 1
                                            if (isSuccess) callback["SUCCESS"]?.invoke(null)
                                            else callback["ERROR"]?.invoke(null)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        /**
         * Clears every queued post record and leaves the display table unchanged.
         */
        fun removeAllEbookNotePostDataFromDatabase(
            callback: MutableMap<String, (Any?) -> Unit>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val query = DatabaseHelper.getQuery(EbookNotePostPojo::class)
                query?.removeAll(object: DBResult<Void> {
                    override fun onError(errorMsg: String?) {
                        callback["ERROR"]?.invoke(errorMsg)
                    }

                    override fun onSuccess(result: Void?) {
                        callback["SUCCESS"]?.invoke(null)
                    }
                })
            }
        }

        /**
         * Updates only the comment in the display record, then queues the full note as INSERT or
         * UPDATE.
         */
        fun updateNote(
            notes: EbookNotePostPojo,
            ebookDetailPojo: EbookDetailPojo?,
            callback: MutableMap<String, (Any?) -> Unit>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val query = DatabaseHelper.getQuery(EbookSyncNotePojo::class)
                query?.findWhereString("id", notes.id.orEmpty())?.filterIsInstance<EbookSyncNotePojo>()?.let { result ->
                    if (isNotEmpty(result) && isNotNullOrEmpty(result.first())) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // copyFromRealm returns an unmanaged copy, which can be changed
                            // outside a Realm write transaction before it is written back.
                            val container = result.first()!!.copyFromRealm()
                            container.comment = notes.comment
                            // Only the comment differs from the stored display record; every other
                            // field is written back as read.
                            val isSuccess = DatabaseHelper.getQuery(EbookSyncNotePojo::class)?.insertOnlyOne(
                                container, true, "id", notes.id.orEmpty()
                            )?.toInt() == 1
                            if (isSuccess) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    val notesList =
                                        DatabaseHelper.getQuery(EbookNotePostPojo::class)
                                            ?.findWhereString("id", notes.id.orEmpty())?.filterIsInstance<EbookNotePostPojo>()

                                    // The action follows the display record's clientId. For
                                    // example, clientId null or "" gives INSERT, while any other
                                    // value gives UPDATE.
                                    notes.action = if (container.clientId.isNullOrEmpty())
                                        EbookAction.INSERT.toActionCode()
                                    else EbookAction.UPDATE.toActionCode()

                                    val value = if (notesList != null && isNotNullOrEmpty(notesList)) {
                                        notesList.first()
                                    } else null
                                    if (value != null) notes.subjectId = value.subjectId
                                    notes.latestUpdate =
                                        EbookOfflineSyncUtil.getCurrentTimestamp()
                                    notes.bookId = ebookDetailPojo?.bookId
                                    // The creation time and selection come from the stored display
                                    // record rather than from the caller's note.
                                    notes.creationTime = container.createdAt
                                    notes.subjectId =
                                        ebookDetailPojo?.aPolloSubjectId.toString()
                                    // Cleared for the same reason as in
                                    // saveNotePostDataInDatabase, so the queued record holds no
                                    // global page number.
                                    notes.globalPageNumber = null
                                    notes.selection = container.selection
                                    // Stored with the same true/"id" arguments as the display
                                    // write above. SUCCESS is reported only when the count
                                    // converts to 1.
                                    val isNotePostSaved = DatabaseHelper.getQuery(
                                        EbookNotePostPojo::class
                                    )?.insertOnlyOne(
                                        notes, true, "id", notes.id.orEmpty()
                                    )?.toInt() == 1
                                    if (isNotePostSaved) callback["SUCCESS"]?.invoke(null)
                                    else callback["ERROR"]?.invoke(null)
                                }
                            } else callback["ERROR"]?.invoke(null)
                        }
                    } else callback["ERROR"]?.invoke(null)
                }
            }
        }
    }
}
