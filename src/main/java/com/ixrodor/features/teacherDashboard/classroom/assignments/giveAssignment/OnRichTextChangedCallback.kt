/*
 * Saves the edited instruction text on the fragment, then relabels the instructions button and
 * toggles the empty view to match it.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.R
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmpty

class OnRichTextChangedCallback(private val fragment: GiveAssignmentFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.richTextAssignment = value
        fragment.binding?.tvInstructions?.text =
            if (value.isEmpty())
                fragment.context.getStringCompat(R.string.add_instructions)
            else fragment.context.getStringCompat(R.string.edit_instructions)
        // Visibility is read back from richTextAssignment, which was just set to value, so an
        // empty string shows both the empty view and the add label.
        ViewUtil.setVisible(
            fragment.binding?.instructionsEmptyView,
            fragment.richTextAssignment.isEmpty()
        )
    }
}
