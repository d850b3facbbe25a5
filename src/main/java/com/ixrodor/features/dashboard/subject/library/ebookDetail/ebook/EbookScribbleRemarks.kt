/*
 * Fetches the teacher's remark on a student's scribble and reports it as text for the remarks
 * sheet. When a fetch runs, the text is either that remark or a localized no-remarks message.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleAndRemarksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend helper run from the remarks LaunchedEffect. The pair holds the result id first and the
 * user id second. The assignment supplies the assignment, student and subject ids.
 */
internal suspend fun fetchEbookScribbleRemarks(
    pair: Pair<String?, String?>?,
    context: Context,
    pojo: EbookAssignmentPojo?,
    onResult: (String?) -> Unit
) {
    if (pair.isNotEmpty()) {
        // The SUCCESS callback sends the scribble's teacher remark and falls back to the
        // noTeacherRemarks string when it is missing. The ERROR callback always sends that string.
        // Current connectivity is passed as isOnline.
        EbookScribbleUtil.fetch(
            isOnline = NetworkUtil.isOnline(context),
            userId = pair?.second,
            resultId = pair?.first,
            assignmentId = pojo?.assignmentId,
            studentId = pojo?.userId,
            subjectId = pojo?.subjectId,
            callBacks = mapOf(
                "SUCCESS" to { scribblePojo: EbookScribbleAndRemarksPojo? ->
                    onResult(
                        scribblePojo?.studentScribble?.teacherRemark ?: getStringForLocale(
                            context,
                            R.string.noTeacherRemarks
                        )
                    )
                },
                "ERROR" to { _: Any? ->
                    onResult(
                        getStringForLocale(
                            context,
                            R.string.noTeacherRemarks
                        )
                    )
                }
            )
        )
    } else {
        withContext(Dispatchers.IO) {
            CoroutineScope(Dispatchers.IO).launch {

            }
        }
    }
}
