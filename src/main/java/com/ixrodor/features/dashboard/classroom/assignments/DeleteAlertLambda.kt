/*
 * Runs on the answer to a confirmation alert. Only true reaches the presenter, with the pojo's id,
 * or an empty string when the id is null. False or a null presenter does nothing.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo

internal class DeleteAlertLambda(
    private val fragment: AssignmentsFragment,
    private val pojo: StudentAssignmentsDataPojo
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = with(fragment) {
        if (it) {
            presenter?.onFilterChanged(pojo.id ?: "")
        }
    }
}
