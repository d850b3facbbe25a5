/*
 * Defines the open and closed assignment states, each with its display label.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.enums

enum class AssignmentStatusTypesEnum(val label: String) {

    OPEN("Open"),
    CLOSED("Closed");

    companion object {

    }
}
