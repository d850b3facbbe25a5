/*
 * Shows the fragment's download dialog for the received SubjectHistory, passing both the
 * self-grading flag and the raw type.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class ShowDownloadDialogCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(
        value: SubjectHistory
    ) {
        // True only for exactly "selfMark".
        val isSelfGrading = value.testPaperType == "selfMark"
        fragment.showDownloadDialog(value, isSelfGrading, value.testPaperType)
    }
}
