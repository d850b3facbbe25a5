/*
 * Opens the received SubjectHistory's testpaper, leaving openTestpaper's third argument at its
 * default.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class ShowDefaultDownloadCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(
        value: SubjectHistory
    ) {
        // Exact, case-sensitive match; null or any other type gives false.
        val isSelfGrading = value.testPaperType == "selfMark"
        fragment.openTestpaper(value, isSelfGrading)
    }
}
