/*
 * Assembles the NotEmpty validation rules for the announcement form, each pairing a view from the
 * binding's newDetailContainer with a field key. Seven entries are always added. Two more, for
 * optionOne and optionTwo, are added only when the announcement type is consent. The list is built
 * once in init, so a changed announcementType needs a new instance.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.util.Locale

class NewAnnouncementDetailValidationList(fragment: NewAnnouncementDetailFragment) :
    ArrayList<ValidationConfig>() {

    init {

        // Views are read through safe calls, so a null binding passes null views into the configs
        // instead of throwing here.
        val contentBinding = fragment.binding?.newDetailContainer


        this.add(
            ValidationConfig(
                contentBinding?.startDateInput,
                "announcementType",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.startDateInput,
                "announcementType",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.endDateLayout,
                "endDate",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.endTimeLayout,
                "endTime",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.classTypeLayout,
                "classType",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.availableDateLayout,
                "availableDate",
                NotEmpty()
            )
        )

        this.add(
            ValidationConfig(
                contentBinding?.availableTimeLayout,
                "availableTime",
                NotEmpty()
            )
        )

        // equals with ignoreCase true compares against the English consent string, so the check
        // does not depend on the device locale, and a type that differs only in letter case still
        // matches.
        if (fragment.announcementType.equals(
                getStringForLocale(
                    fragment.requireContext(),
                    R.string.consent,
                    Locale.ENGLISH
                ), true
            )
        ) {
            this.add(
                ValidationConfig(
                    contentBinding?.optionOneLayout,
                    "optionOne",
                    NotEmpty()
                )
            )

            this.add(
                ValidationConfig(
                    contentBinding?.optionTwoLayout,
                    "optionTwo",
                    NotEmpty()
                )
            )
        }
    }
}
