/*
 * Handles a selected SubjectHistory by calling the fragment's showResult and then the presenter's
 * onResultSelected, in that order.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

internal class ShowResultCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(value: SubjectHistory) {
        fragment.showResult(value)
        fragment.presenter.onResultSelected(value)
    }
}
