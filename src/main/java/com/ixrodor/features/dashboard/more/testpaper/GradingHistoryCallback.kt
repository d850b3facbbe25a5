/*
 * Receives a submission-history record and opens the captured SubjectHistory's testpaper with it,
 * passing true as the second argument.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSubmissionHistoryPojo

internal class GradingHistoryCallback(
    private val fragment: TestpaperFragment,
    private val history: SubjectHistory
) : (TestpaperSubmissionHistoryPojo) -> Unit {
    override fun invoke(
        value: TestpaperSubmissionHistoryPojo
    ) {
        // On every invocation, showNoInternet is called first, before openTestpaper.
        fragment.showNoInternet()
        fragment.openTestpaper(history, true, submissionHistory = value)
    }
}
