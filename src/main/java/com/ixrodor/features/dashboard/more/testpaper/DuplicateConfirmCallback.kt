/*
 * Confirmation callback: a true value makes the presenter duplicate the captured SubjectHistory.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class DuplicateConfirmCallback(
    private val fragment: TestpaperFragment,
    private val history: SubjectHistory
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) fragment.presenter.duplicateTestpaper(history)
        // Runs on both true and false answers.
        fragment.showNoData()
    }
}
