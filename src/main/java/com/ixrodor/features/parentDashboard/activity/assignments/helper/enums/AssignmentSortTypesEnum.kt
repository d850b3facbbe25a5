/*
 * Defines three assignment sort orders, each paired with its display label.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.enums

enum class AssignmentSortTypesEnum(val label: String) {

    ASSIGNMENTNAME("Assignment Name"),
    ASSIGNED("Assigned"),
    DEADLINE("Deadline");

    companion object {

    }
}
