/*
 * Fetches one page's scribble data on a background scope and reports the outcome through callbacks
 * looked up by string key. The caller supplies the connectivity flag: when it is false only
 * NETWORK_ERROR is called, with null, and no request is made. Otherwise the request runs in a
 * coroutine, and SUCCESS gets the result data or ERROR gets the error message.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EbookScribbleUtil {
    companion object {

        fun fetchPageScribble(
            isConnected: Boolean,
            clientId: String,
            bookId: String,
            sectionId: String,
            pageId: String,
            userId: String,
            callbacks: Map<String, (Any?) -> Unit>
        ) {
            if (isConnected) {
                // Each call gets its own Job as the scope's parent, and the Job is completed once
                // a result has been reported.
                val supervisorJob = Job()
                val scope = ChatComponentHelpers.createIoScope(
                    Dispatchers.IO,
                    Dispatchers.IO, supervisorJob
                )
                scope.launch {
                    // The argument names differ from the model's: clientId is sent as subjectId
                    // and userId as deviceId.
                    val result = EbookModel().getEbookPageScribble(
                        subjectId = clientId,
                        ebookId = bookId,
                        sectionId = sectionId,
                        pageId = pageId,
                        deviceId = userId
                    )
                    when (result) {
                        is Result.Success -> {
                            // A key missing from the map is skipped by the safe call, so no
                            // callback runs.
                            callbacks["SUCCESS"]?.invoke(result.data)

                            supervisorJob.complete()
                        }

                        is Result.Error -> {
                            callbacks["ERROR"]?.invoke(result.error.message)

                            supervisorJob.complete()
                        }
                    }
                }
            } else {
                callbacks["NETWORK_ERROR"]?.invoke(null)
            }
        }
    }
}
