/*
 * Receives a picked date in epoch milliseconds, formats it as month and day, and writes it into
 * one of two fields chosen by the picker's label.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import java.util.Date
import java.util.Locale

internal class NewAnnouncementDetailFragmentOpenDatePicker1(
    val fragment: NewAnnouncementDetailFragment,
    val label: String
) : Function1<Long, Unit> {
    override fun invoke(selectedDate: Long) {
        val date = InteractionDateTimeUtil.formatMonthDay(Date(selectedDate))

        // The label is compared, lowercased, with the English text of R.string.endDate, so the
        // match does not depend on the device locale or on letter case. A matching label fills
        // dateInput and any other label fills titleInput; a null binding makes either write a
        // no-op.
        when {
            label.lowercase(Locale.ROOT) == getStringForLocale(
                fragment.requireContext(),
                R.string.endDate,
                Locale.ENGLISH
            ).lowercase(
                Locale.ROOT
            ) -> fragment.binding?.container?.dateInput?.setText(date)
            else -> fragment.binding?.container?.titleInput?.setText(date)
        }
    }
}
