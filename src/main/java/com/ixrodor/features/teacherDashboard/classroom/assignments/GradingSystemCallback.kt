/*
 * Deletes the grading row at a position from the fragment's list and from the adapter together, so
 * both indexes stay aligned.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

internal class GradingSystemCallback(private val fragment: GiveAssignmentFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The index must be valid in both collections; removeAt throws IndexOutOfBoundsException
        // otherwise.
        fragment.gradeItems.removeAt(position)
        fragment.gradingAdapter.removeItem(position)
        fragment.gradingAdapter.notifyItemRemoved(position)
    }
}
