/*
 * Opens the received SubjectHistory's testpaper, passing true as openTestpaper's third argument.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class ShowAcceptedDownloadCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(
        value: SubjectHistory
    ) {
        // Exact, case-sensitive match; null or any other type gives false.
        val isSelfGrading = value.testPaperType == "selfMark"
        fragment.openTestpaper(value, isSelfGrading, true)
    }
}
