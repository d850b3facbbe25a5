/*
 * Keeps ebook scribbles in the local database until they are synced. Saving or updating a scribble
 * writes an EbookScribblePostPojo keyed by pageId, then writes or refreshes a matching
 * EbookSyncScribblePojo for the same page. Removing a scribble either deletes it locally or
 * records a delete action. Every method returns at once and does its work in coroutines started on
 * Dispatchers.IO. Results reach the caller only through the "SUCCESS" and "ERROR" entries of a
 * callback map, so callers must not expect these callbacks on the main thread. updateScribble
 * falls back to saveScribblePostDataInDatabase when the page has no sync row yet.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.EbookWebHelper
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAction
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.toActionCode
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmptyPojo
import io.realm.kotlin.ext.copyFromRealm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

class EbookOfflineScribbleSyncUtil {
    companion object {
        /**
         * Finds the first cached pair whose first value equals pojo.id. If one exists and its
         * second value is non-null, it parses the unescaped data as a JSON object and appends that
         * cached value to the "shapes" array as one element. It then writes the whole object back
         * to data. Data without a "shapes" key is left unchanged. If the unescaped text is not a
         * JSON object, the JSONObject constructor throws.
         */
        fun attachCachedShapes(pojo: EbookScribblePostPojo) {
            EbookWebViewComponent.cachedItems.find { it.first == pojo.id }
                ?.second?.let { shapes ->
                    with(JSONObject(EbookWebHelper.unescapeQuoted(pojo.data.toString()))) {
                        if (has("shapes")) {
                            getJSONArray("shapes").put(shapes)
                            pojo.data = this.toString()
                        }
                    }
                }
        }

        /**
         * Stamps the post as an insert with the detail's subject and book, falling back to null
         * when detail is null. It then merges cached shapes and upserts the post. Only after that
         * write succeeds does it look for an existing sync row for the same page.
         */
        fun updateScribble(
            scribblePost: EbookScribblePostPojo,
            detail: EbookDetailPojo?,
            callbacks: Map<String, (String?) -> Unit>
        ) {
            scribblePost.action = EbookAction.INSERT.toActionCode()
            scribblePost.subjectId = detail?.aPolloSubjectId
            scribblePost.bookId = detail?.bookId
            scribblePost.latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
            attachCachedShapes(scribblePost)

            CoroutineScope(Dispatchers.IO).launch {
                // Upserts on pageId, with a null pageId matched as an empty string. Only a result
                // of exactly 1 counts as success. A null result, which includes the case where no
                // query builder is returned, takes the ERROR branch.
                val result = ChatComponentHelpers.buildQueryByClass(Unit, EbookScribblePostPojo::class.java)
                    ?.insertOnlyOne(scribblePost, true, "pageId", scribblePost.pageId.orEmpty())
                if (result == 1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // If this builder is null, neither callback is ever invoked.
                        ChatComponentHelpers.buildQueryByClass(Unit, EbookSyncScribblePojo::class.java)
                            ?.findWhereString("pageId", scribblePost.pageId.orEmpty())
                            ?.let { chatList ->
                                if (chatList.isNotEmpty() && !chatList.first()
                                        .isEmptyPojo()
                                ) {
                                    // copyFromRealm gives a detached copy, so its fields can be
                                    // changed outside a Realm write transaction before it is
                                    // upserted again.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        chatList.first()!!.copyFromRealm()
                                            .also { copiedChatList ->
                                                copiedChatList.data = scribblePost.data
                                                // sectionId and bookId keep their stored values when
                                                // the post has none. subjectId is always
                                                // overwritten, and a null subjectId becomes the text
                                                // "null" through toString().
                                                copiedChatList.sectionId =
                                                    scribblePost.sectionId
                                                        ?: copiedChatList.sectionId
                                                copiedChatList.bookId =
                                                    scribblePost.bookId
                                                        ?: copiedChatList.bookId
                                                copiedChatList.subjectId =
                                                    scribblePost.subjectId.toString()
                                                val syncResult = DatabaseHelper.getQuery(EbookSyncScribblePojo::class)
                                                    ?.insertOnlyOne(
                                                        copiedChatList,
                                                        true,
                                                        "pageId",
                                                        scribblePost.pageId.orEmpty()
                                                    )
                                                if (syncResult == 1) {
                                                    callbacks["SUCCESS"]?.invoke(null)
                                                } else {
                                                    callbacks["ERROR"]?.invoke(null)
                                                }
                                            }
                                    }
                                } else {
                                    // This branch runs when the page has no sync row or the first
                                    // match is empty. It delegates to the full save, which stamps
                                    // the post again, gives it an id if it lacks one, and writes
                                    // both the post and a new sync row.
                                    saveScribblePostDataInDatabase(scribblePost, detail, callbacks)
                                }
                            }
                    }

                } else {
                    callbacks["ERROR"]?.invoke(null)
                }
            }
        }

        /**
         * Prepares the post, makes sure it has an id, and writes it. Only when that write returns
         * 1 does it build and upsert a fresh sync row carrying the same id, page, section, book
         * and data.
         */
        fun saveScribblePostDataInDatabase(
            ebookScribblePostPojo: EbookScribblePostPojo,
            detail: EbookDetailPojo?,
            map: Map<String, (String?) -> Unit>
        ) {
            ebookScribblePostPojo.apply {
                // save post data on the client side
                action = EbookAction.INSERT.toActionCode()
                subjectId = detail?.aPolloSubjectId
                bookId = detail?.bookId
                latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
                // An existing id is kept; a missing one gets a random UUID. The sync row below
                // copies this id, which lets removeScribblePostDataFromDatabase find both rows by
                // id.
                id = id ?: UUID.randomUUID().toString()
                attachCachedShapes(this)
            }

            CoroutineScope(Dispatchers.IO).launch {
                val result = ChatComponentHelpers.buildQueryByClass(Unit, EbookScribblePostPojo::class.java)
                    ?.insertOnlyOne(ebookScribblePostPojo, true, "pageId", ebookScribblePostPojo.pageId.toString())
                if (result == 1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        EbookSyncScribblePojo().apply {
                            id = ebookScribblePostPojo.id
                            bookId = detail?.bookId
                            sectionId = ebookScribblePostPojo.sectionId
                            pageId = ebookScribblePostPojo.pageId
                            userId = UserUtil.userId.toString()
                            // A null clientId is what removeScribblePostDataFromDatabase reads as
                            // "not yet synced". Removing such a row deletes the post outright.
                            clientId = null
                            // createdAt reuses the latestUpdate timestamp stamped above, so the
                            // post and its sync row carry the same time.
                            createdAt = ebookScribblePostPojo.latestUpdate
                            subjectId = detail?.aPolloSubjectId.toString()
                            data = ebookScribblePostPojo.data
                        }.also { syncPojo ->
                            // store a sync entry for the post
                            val syncResult = DatabaseHelper.getQuery(EbookSyncScribblePojo::class)
                                ?.insertOnlyOne(syncPojo, true, "pageId", ebookScribblePostPojo.pageId.toString())
                            if (syncResult == 1) {
                                map["SUCCESS"]?.invoke(null)
                            } else {
                                map["ERROR"]?.invoke(null)
                            }
                        }
                    }
                } else {
                    map["ERROR"]?.invoke(null)
                }
            }
        }

        /**
         * Looks up the sync row by id; if none exists, it reports ERROR and removes nothing.
         * Otherwise it deletes every sync row with that id, then either deletes the post or
         * replaces it with a delete action, depending on clientId.
         */
        fun removeScribblePostDataFromDatabase(id: String, callbacks: Map<String, (String?) -> Unit>) {
            // remove post data on the client side
            CoroutineScope(Dispatchers.IO).launch {
                // If the builder is null, neither callback fires.
                ChatComponentHelpers.buildQueryByClass(Unit, EbookSyncScribblePojo::class.java)?.let { syncChatRepo ->
                    syncChatRepo.findWhereString(
                        "id", id
                    ).also { syncList ->
                        if (syncList.isNotEmpty()) {
                            // The row is captured before the delete so that its clientId can still
                            // be read inside the success callback.
                            val pojo = syncList.first()
                            CoroutineScope(Dispatchers.IO).launch {
                                ChatComponentHelpers.buildQueryByClass(Unit, EbookSyncScribblePojo::class.java)
                                    ?.removeAllWithCondition(
                                        "id", id,
                                        object : DBResult<Void> {
                                            override fun success(result: Void?) {
                                                // unsynced posts are deleted locally, synced ones get a delete action
                                                if (pojo?.clientId.isNullOrEmpty()) {
                                                    CoroutineScope(Dispatchers.IO).launch {
                                                        ChatComponentHelpers.buildQueryByClass(Unit, EbookScribblePostPojo::class.java)
                                                            ?.removeAllWithCondition("id", id, object : DBResult<Void> {
                                                                override fun success(result: Void?) {
                                                                    callbacks["SUCCESS"]?.invoke(null)
                                                                }

                                                                override fun onError(msg: String?) {
                                                                    callbacks["ERROR"]?.invoke(msg)
                                                                }
                                                            })
                                                    }
                                                } else {
                                                    // A row that has a clientId is not simply dropped. A
                                                    // post holding only the id, a DELETE action and a
                                                    // fresh timestamp is upserted on id. This overwrites
                                                    // any pending insert for that id, so the post table
                                                    // keeps a record of the deletion.
                                                    CoroutineScope(Dispatchers.IO).launch {
                                                        EbookScribblePostPojo().apply {
                                                            this.id = id
                                                            this.action = EbookAction.DELETE.toActionCode()
                                                            this.latestUpdate = EbookOfflineSyncUtil.getCurrentTimestamp()
                                                        }.also {
                                                            val syncResult = DatabaseHelper.getQuery(EbookScribblePostPojo::class)
                                                                ?.insertOnlyOne(it, true, "id", id.toString())
                                                            if (syncResult == 1) {
                                                                callbacks["SUCCESS"]?.invoke(null)
                                                            } else {
                                                                callbacks["ERROR"]?.invoke(null)
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // A failure to delete the sync rows passes the
                                            // database message through and skips the post table
                                            // entirely.
                                            override fun onError(msg: String?) {
                                                callbacks["ERROR"]?.invoke(msg)
                                            }
                                        }
                                    )
                            }
                        } else {
                            callbacks["ERROR"]?.invoke(null)
                        }
                    }
                }
            }
        }

        /**
         * Clears every row in the post table, both pending inserts and delete actions, while
         * leaving sync rows untouched. If no query builder is returned, neither callback fires.
         */
        fun removeAllScribblePostDataFromDatabase(map: Map<String, (String?) -> Unit>) {
            // remove all pending scribbles from local storage
            CoroutineScope(Dispatchers.IO).launch {
                ChatComponentHelpers.buildQueryByClass(Unit, EbookScribblePostPojo::class.java)
                    ?.removeAll(object : DBResult<Void> {
                        override fun success(result: Void?) {
                            map["SUCCESS"]?.invoke(null)
                        }

                        override fun onError(msg: String?) {
                            map["ERROR"]?.invoke(msg)
                        }
                    })
            }
        }

        /**
         * Loads every post row through findAllSorted, passing false and null as its last two
         * arguments. A null result becomes an empty list. errorCallback defaults to a no-op, and
         * neither callback runs if no query builder is returned.
         */
        fun getEbookScribblePostData(
            successCallback: (List<EbookScribblePostPojo>) -> Unit,
            errorCallback: (String?) -> Unit = {}
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                ChatComponentHelpers.buildQueryByClass(Unit, EbookScribblePostPojo::class.java)?.findAllSorted(
                    object : DBResult<List<EbookScribblePostPojo>> {
                        override fun success(result: List<EbookScribblePostPojo>?) {
                            successCallback(result ?: emptyList())
                        }

                        override fun onError(msg: String?) {
                            errorCallback(msg)
                        }
                    }, false, null)
            }
        }
    }
}
