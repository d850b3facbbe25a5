/*
 * Holds a loading flag, an untyped result list and optional error text.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks

data class GiveNewAssignmentState(
    val isLoading: Boolean? = false,
    val data: List<Any>? = emptyList(),
    val error: String? = null,
)
