/*
 * Stores and reads offline ebook reading history through ChatComponentHelpers queries built for
 * the history and last-page types. Reads report through GetAllHistoryCallback. Removal and saving
 * run on IO-dispatcher coroutines and return before the database work ends. Removal reports
 * through a caller-supplied map whose "SUCCESS" and "ERROR" keys select the callback. Saving
 * writes the last-page record first and inserts the history entry only after that write reports
 * one row.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookOfflineHistorySyncUtil {

    companion object {
        /**
         * Reads every stored history entry (a null list as empty). A failed read goes to onError;
         * without a database neither callback runs.
         */
        fun getAllHistory(onSuccess: (List<EbookHistoryPojo>) -> Unit, onError: (String?) -> Unit) {
            ChatComponentHelpers.buildQueryByClass(Unit, EbookHistoryPojo::class.java)
                ?.findAllSorted(GetAllHistoryCallback({ onSuccess(it.orEmpty()) }, onError), false, null)
        }


        /**
         * Deletes every history entry. On success the callback under "SUCCESS" gets null, and on
         * failure the callback under "ERROR" gets the message. A missing key, or a query that
         * could not be built, runs nothing.
         */
        fun removeAllEbookHistory(map: MutableMap<String, (String?) -> Unit>){
            // The scope is created here and its job is not returned, so the caller can neither
            // cancel nor await the removal.
            CoroutineScope(Dispatchers.IO).launch {
                ChatComponentHelpers.buildQueryByClass(Unit, EbookHistoryPojo::class.java)?.removeAll(object : DBResult<Void>{
                    override fun onSuccess(p0: Void?) {
                        map.get("SUCCESS")?.invoke(null)
                    }

                    override fun onError(p0: String?) {
                        map.get("ERROR")?.invoke(p0)
                    }
                })
            }
        }
        /**
         * Writes the last-page record through insertOnlyOne, passing the field name "bookId" and
         * the pojo's bookId. Then, in a separate IO coroutine, it inserts the history entry.
         */
        fun saveEbookHistory(pojo: EbookSyncLastPageAccessedPojo, history: EbookHistoryPojo) {

            val map = mapOf<String, (String?) -> Unit>()
            CoroutineScope(Dispatchers.IO).launch {
                // The history entry is only stored once the last accessed page was saved
                val isLastPageSaved = ChatComponentHelpers.buildQueryByClass(Unit, EbookSyncLastPageAccessedPojo::class.java)?.insertOnlyOne(pojo, true,"bookId",pojo.bookId) == 1
                // isLastPageSaved is also false when no query could be built, since null never equals 1.
                if(isLastPageSaved){
                    CoroutineScope(Dispatchers.IO).launch {
                        ChatComponentHelpers.buildQueryByClass(Unit, EbookHistoryPojo::class.java)?.insert(history, object :
                            DBResult<Void> {
                            override fun onSuccess(p0: Void?) {
                                map.get("SUCCESS")?.invoke(null)
                            }

                            override fun onError(p0: String?) {
                                map.get("SUCCESS")?.invoke(p0)
                            }

                        },false,false)
                    }
                } else {
                    map.get("ERROR")?.invoke(null)
                }
            }
        }
    }
}
