/*
 * Applies a grading system picked in the bottom sheet. It shows the system's name, passes its
 * value to the presenter and moves the adapter's selection highlight. It then locks or unlocks the
 * marks field and finally dismisses the sheet once the views are updated.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import android.graphics.Color
import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.utils.extensions.getColor

class GradingSystemCallback(private val fragment: GiveAssignmentFragment) :
    (Int, AssignmentGradePojo) -> Unit {
    override fun invoke(previousPosition: Int, pojo: AssignmentGradePojo) {

        fragment.binding?.tvGradingSystem?.text = pojo.name
        fragment.presenter.onTextChanged(pojo.value)

        if (fragment.gradeSystemAdapter != null) {
            fragment.gradeSystemAdapter?.apply {
                // The old selectedPosition is saved before the incoming previousPosition replaces
                // it, so both the old and new rows get redrawn.
                val previousPos = selectedPosition
                selectedPosition = previousPosition
                notifyItemChanged(previousPos)
                notifyItemChanged(selectedPosition)
            }
        }

        // Only the exact name "Auto Grading" disables tilMarks and shades it; any other name
        // enables it again with a transparent background.
        if (pojo.name == "Auto Grading") {
            fragment.binding?.tilMarks?.apply {
                isEnabled = false
            }
            fragment.binding?.tilMarks?.setBackgroundColor(
                fragment.context.getColor(
                    R.color.colorBGTransparent
                )
            )
        } else {
            fragment.binding?.tilMarks?.apply {
                isEnabled = true
            }
            fragment.binding?.tilMarks?.setBackgroundColor(
                Color.TRANSPARENT
            )
        }
        fragment.bottomSheetDialog.dismiss()
    }
}
