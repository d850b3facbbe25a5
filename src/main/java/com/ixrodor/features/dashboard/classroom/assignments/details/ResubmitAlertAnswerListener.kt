/*
 * Handles the answer from the resubmit alert. On a yes, it opens the view that fits the
 * serviceType of the fragment's current submission. NORMAL submissions open the rich-text resubmit
 * dialog, IVY submissions open a video item looked up by id, and EBOOK submissions open the
 * presenter's ebook assignment. Both test paper types open a test paper screen, and anything else
 * shows the unsupported notice.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.isNotNullOrEmpty
import io.realm.kotlin.ext.realmListOf

internal class ResubmitAlertAnswerListener(val fragment: AssignmentDetailsFragment): (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        // A false answer does nothing.
        if (it) {
            if (fragment.studentSubmission?.serviceType != "TESTPAPER" && fragment.studentSubmission?.serviceType != "COMPETENCYTESTPAPER") {
                if (fragment.studentSubmission?.serviceType == "NORMAL") {
                    // A NORMAL submission without rich text falls through to the unsupported
                    // notice.
                    if (isNotNullOrEmpty(fragment.studentSubmission?.richTextAssignment)) {
                        fragment.showResubmitDialog()
                    } else {
                        fragment.showUnsupported()
                    }
                } else if (fragment.studentSubmission?.serviceType == "IVY") {
                    val args =
                LibraryHelper.getVideoById(
                    (fragment.studentSubmission?.serviceData as LinkedTreeMap<*, *>)["videoId"].toString())
                    // When no video matches, nothing is shown.
                    if (args != null) {
                        val pojo = VideoOverviewPojo()
                        pojo.video = args
                        pojo.relatedVideos = realmListOf<VideoPojo>()
                        fragment.showIvyItem(pojo, fragment.studentSubmission!!)
                    }
                } else if (fragment.studentSubmission?.serviceType == "EBOOK") {
                    fragment.showEbook(fragment.presenter?.getEbookAssignment())
                } else {
                    fragment.showUnsupported()
                }
            } else {
                // Reached for TESTPAPER and COMPETENCYTESTPAPER; the paper id comes from the
                // paperId entry in serviceData.
                val pojo = SubjectHistory()

                pojo.paperId = (fragment.studentSubmission?.serviceData as LinkedTreeMap<*, *>)["paperId"].toString()
                fragment.showTestpaper(
                    pojo,
                    fragment.studentSubmission?.id ?: "",
                    fragment.studentSubmission?.classId ?: "",
                    if (fragment.studentSubmission?.serviceType != "TESTPAPER") {
                        false
                    } else true,
                    null, (fragment.studentSubmission?.serviceData as LinkedTreeMap<*, *>)["testpaperType"].toString()
                )
            }
        }
    }
}
