/*
 * Handles HTML coming back from the rich text form. It stores the HTML on the fragment, then sets
 * the form label and the calendar icon visibility from whether that HTML is empty.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmpty

internal class FormTextCallback(private val fragment: GiveAssignmentFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.richTextHtml = text
        fragment.binding?.errorText?.text = getStringForLocale(
            fragment.getSafeContext(),
            if (text.isEmpty()) R.string.richTextForm else R.string.editRichTextForm,
            null
        )
        ViewUtil.toggleView(fragment.binding?.calendarIcon, fragment.richTextHtml.isEmpty())
    }
}
