/*
 * Loads the Ivy download log either from the local database or from IvyPlayerModel, storing
 * fetched rows before reporting them. One companion method picks the path from its flags: cached
 * wins, store applies only when cached is false, and with both false nothing runs. Results reach
 * the caller only through the onSuccess and onError lambdas, which run on a Dispatchers.Default
 * worker rather than on the calling thread.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper.Companion.buildQueryByClass
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IvyLogUtils {

    companion object {

        fun getIvyDownloadLog(
            videoId: String? = null,
            cached: Boolean = false,
            store: Boolean = false,
            onSuccess: (List<IvyDownloadLogPojo>) -> Unit = {},
            onError: (String?) -> Unit = {},
            onNetworkError: () -> Unit = {}
        ) {
            // A new scope is made on each call and the launched job is not returned, so callers
            // learn of completion only through the callbacks.
            val downloadListHandler =
                CoroutineScope(Dispatchers.Default)

            if (cached) {
                downloadListHandler.launch {
                    buildQueryByClass(
                        IvyDownloadLogPojo::class
                    )?.findAllSorted(object : DBResult<List<IvyDownloadLogPojo>> {
                        override fun onSuccess(data: List<IvyDownloadLogPojo>?) {
                            // A null list from the database is reported as an empty list;
                            // distinctBy keeps the first row for each videoId, so [a1, b, a2]
                            // becomes [a1, b].
                            onSuccess(
                                data?.distinctBy {
                                    it.videoId
                                } ?: emptyList()
                            )
                        }

                        override fun onError(p0: String?) {
                            onError(p0)
                        }
                    }, false, null)
                }
            } else {
                if (store) {
                    downloadListHandler.launch {
                        // Without a video id nothing is fetched and no callback runs
                        when (val result = videoId?.let { IvyPlayerModel().getIvyDownloadLog(it) }) {
                            is Result.Success -> {
                                // Only the deduplicated rows are inserted, and onSuccess receives
                                // the same deduplicated list once the insert succeeds, while an
                                // insert error goes to onError; if buildQueryByClass yields null,
                                // neither callback runs.
                                buildQueryByClass(
                                    IvyDownloadLogPojo::class
                                )?.insertAll(
                                    result.data.distinctBy {
                                        it.videoId
                                    },

                                    object : DBResult<Void?> {
                                        override fun onSuccess(data: Void?) {
                                            onSuccess(result.data.distinctBy { it.videoId })
                                        }

                                        override fun onError(p0: String?) {
                                            onError(p0)
                                        }
                                    },
                                    true
                                )
                            }

                            is Result.Error -> {
                                // A fetch failure forwards only the error's message, which may be
                                // null.
                                onError(result.error.message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

    }

}
