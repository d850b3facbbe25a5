package com.ixrodor.features.teacherDashboard.classroom.assignments.eBookPageRemarks

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleAndRemarksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads a student's scribble and the teacher's remarks on one page of an ebook assignment. The
 * action keys are those of fetchPageScribble: "SUCCESS" gets the page's scribble and remarks,
 * "ERROR" null when the request fails, and "NETWORK_ERROR" null when offline (nothing is
 * asked). The actions run on the main thread, since they update the screen. studentPrivateId is
 * kept for the callers: the page is found by the student's user id.
 */
@Suppress("UNUSED_PARAMETER")
fun EbookScribbleUtil.Companion.load(
    networkAvailable: Boolean,
    pageId: String?,
    bookId: String?,
    assignmentId: String?,
    studentUserId: String?,
    studentPrivateId: String?,
    actions: Map<String, (EbookScribbleAndRemarksPojo?) -> Unit>
) {
    if (networkAvailable) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = ApiHelper.toResult(
                EbookModel().apiService.getEbookPageScribble(pageId, bookId, assignmentId, studentUserId, null)
            )
            when (result) {
                is Result.Success -> actions["SUCCESS"]?.invoke(result.data)
                is Result.Error -> actions["ERROR"]?.invoke(null)
            }
        }
    } else {
        actions["NETWORK_ERROR"]?.invoke(null)
    }
}
