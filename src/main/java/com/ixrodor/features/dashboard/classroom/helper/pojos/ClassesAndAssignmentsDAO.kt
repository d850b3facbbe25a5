package com.ixrodor.features.dashboard.classroom.helper.pojos

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import java.io.Serializable

/**
 * The classes and assignment types handed to the upcoming and closed lists for their filters.
 */
data class ClassesAndAssignmentsDAO(
    val classes: List<ChildClassPojo>?,
    val assignments: List<UserAssignmentListPojoItem>?
) : Serializable {
    val assignmentTypes: List<UserAssignmentListPojoItem>?
        get() = assignments
}
