/*
 * Loads a result's page scribble and remarks, and reports the outcome through a map of callbacks
 * keyed by name. Online, the request runs in a new IO coroutine, so the callbacks are invoked on a
 * background thread and UI work in them must move to the main thread. Offline, NETWORK_ERROR is
 * reported at once on the caller's thread.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleAndRemarksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the page scribble and remarks for a result. Callback keys as in fetchPageScribble:
 * "SUCCESS", "ERROR" (with null) and "NETWORK_ERROR" (with null).
 */
fun EbookScribbleUtil.Companion.fetch(
    isOnline: Boolean,
    userId: String?,
    resultId: String?,
    assignmentId: String?,
    studentId: String?,
    subjectId: String?,
    callBacks: Map<String, (EbookScribbleAndRemarksPojo?) -> Unit>
) {
    if (isOnline) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null studentId is replaced by userId.
            val result = ApiHelper.toResult(
                EbookModel().apiService.getEbookPageScribble(resultId, null, assignmentId, studentId ?: userId, subjectId)
            )
            // A key missing from the map means that outcome is silently ignored, because of the
            // `?.invoke`.
            when (result) {
                is Result.Success -> callBacks["SUCCESS"]?.invoke(result.data)
                is Result.Error -> callBacks["ERROR"]?.invoke(null)
            }
        }
    } else {
        callBacks["NETWORK_ERROR"]?.invoke(null)
    }
}
