/*
 * Writes a chosen timezone string into the fragment's classDropdown field.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.ixrodor.utils.isNotEmpty

internal class NewAnnouncementDetailFragmentOpenTimezonePicker1(private val fragment: NewAnnouncementDetailFragment) :
    Function1<String, Unit> {
    override fun invoke(timezone: String) {
        // When isNotEmpty rejects the value, the field keeps its current text; a null binding also
        // skips the write.
        if (isNotEmpty(timezone)) {
            fragment.binding?.container?.classDropdown?.setText(timezone)
        }
    }
}
