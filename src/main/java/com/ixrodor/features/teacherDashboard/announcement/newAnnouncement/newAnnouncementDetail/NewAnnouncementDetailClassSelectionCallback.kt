/*
 * Forwards a multi-select result to the fragment's presenter: each invocation passes the chosen
 * items to setClasses.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.ixrodor.components.MultiSelectData

internal class NewAnnouncementDetailClassSelectionCallback(val fragment: NewAnnouncementDetailFragment) :
    Function1<MultiSelectData, Unit> {
    override fun invoke(it: MultiSelectData) {
        fragment.presenter.setClasses(it.selectItems)
    }
}
