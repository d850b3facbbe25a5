/*
 * Keeps the list of previous searches. It saves a new entry with a random id and the current time,
 * loads the leading entries and deletes one or all of them, each through DatabaseHelper's query
 * object for PreviousSearchPojo. Every method reports through callbacks rather than return values.
 * When getQuery returns null, the call does nothing and no callback runs. Only saving runs inside
 * its own coroutine scope.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalSearchUtil {

    companion object {
        fun loadPreviousSearch(
            to: Int,
            result: (previousSearches: MutableList<PreviousSearchPojo>) -> Unit,
            onError: (String) -> Unit = {}
        ) {
            val query = DatabaseHelper.getQuery(PreviousSearchPojo::class)
            // Requests all entries sorted, passing the flag true and the field "time". The list is
            // then cut to its first to entries: to = 5 on 12 entries gives 5, a larger to gives
            // all of them, and a negative to makes take throw.
            query?.findAllSorted(object : DBResult<List<PreviousSearchPojo>> {
                override fun onSuccess(pojos: List<PreviousSearchPojo>?) {
                    // A null list calls neither result nor onError.
                    if (pojos != null) {
                        result(
                            pojos.take(to)
                                .toMutableList()
                        )
                    }
                }

                override fun onError(error: String?) {
                    // A null error message reaches the caller as "".
                    onError.invoke(error.orEmpty())
                }
            }, true, "time")
        }

        /**
         * A named DBResult for removeAll: success maps to onRemoved, and errors map to onFailed,
         * with a null message turned into "".
         */
        class RemoveAllSearchSuggestionsCallback(
            private val onRemoved: () -> Unit,
            private val onFailed: (String) -> Unit
        ) :
            DBResult<Void> {
            override fun onSuccess(pojos: Void?) {
                onRemoved()
            }

            override fun onError(error: String?) {
                onFailed(error.orEmpty())
            }
        }

        /** Removes every saved search: onRemoved on success, onFailed with the message otherwise. */
        fun removeAllSearchSuggestions(onRemoved: () -> Unit, onFailed: (String) -> Unit) {
            DatabaseHelper.getQuery(PreviousSearchPojo::class)
                ?.removeAll(RemoveAllSearchSuggestionsCallback(onRemoved, onFailed))
        }

        fun removeSearchSuggestion(previousSearch: PreviousSearchPojo, onRemoved: () -> Unit) {
            val query = DatabaseHelper.getQuery(PreviousSearchPojo::class)
            // Deletes the entry whose id field matches. onRemoved runs only on success.
            query?.remove(
                "id",
                previousSearch.id.orEmpty(),
                object : DBResult<Void> {
                    override fun onSuccess(pojos: Void?) {
                        onRemoved()
                    }

                    override fun onError(error: String?) {
                    }
                })
        }

        fun saveSearchSuggestion(
            search: String,
            onSuccess: (searchText: PreviousSearchPojo) -> Unit,
            onError: (String) -> Unit = {}
        ) {
            // The Job is handed to the scope, and both insert callbacks complete it, so the Job
            // can finish once insert has reported.
            val searchSuggestionJob = Job()
            val searchScope = ChatComponentHelpers.createIoScope(Dispatchers.IO, Dispatchers.IO, searchSuggestionJob)
            val previousSearchPojo = PreviousSearchPojo()
            searchScope.launch {
                // The fields are filled inside the launched coroutine just before insert, and the
                // caller receives this same object in onSuccess.
                previousSearchPojo.search = search
                previousSearchPojo.id = UUID.randomUUID().toString()
                previousSearchPojo.time = InteractionDateTimeUtil.getCurrentMillis()
                val query = DatabaseHelper.getQuery(PreviousSearchPojo::class)
                query?.insert(previousSearchPojo, object : DBResult<Void> {
                    override fun onSuccess(pojos: Void?) {
                        onSuccess.invoke(previousSearchPojo)
                        searchSuggestionJob.complete()
                    }

                    override fun onError(error: String?) {
                        onError.invoke(error.orEmpty())
                        searchSuggestionJob.complete()
                    }
                })
            }
        }
    }
}
