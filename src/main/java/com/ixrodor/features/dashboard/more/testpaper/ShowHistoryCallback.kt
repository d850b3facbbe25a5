/*
 * Forwards each received SubjectHistory to the fragment's showHistoryDialog; the callback keeps no
 * state beyond the fragment reference.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class ShowHistoryCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(
        value: SubjectHistory
    ) = fragment.showHistoryDialog(value)
}
