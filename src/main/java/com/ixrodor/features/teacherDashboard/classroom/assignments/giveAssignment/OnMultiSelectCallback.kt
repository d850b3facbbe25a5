/*
 * Gives the presenter the selected items, copied into a list, as attachments, then has the
 * fragment refresh its empty state.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.components.MultiSelectData

class OnMultiSelectCallback(private val fragment: GiveAssignmentFragment) :
    (MultiSelectData) -> Unit {
    override fun invoke(p1: MultiSelectData) {
        fragment.presenter.setAttachments(p1.selectItems.toList())
        fragment.showEmptyState()
    }
}
