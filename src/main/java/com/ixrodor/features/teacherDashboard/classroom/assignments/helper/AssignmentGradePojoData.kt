/*
 * Wraps the list of grade entries under the JSON key "data".
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.helper

import com.google.gson.annotations.SerializedName

data class AssignmentGradePojoData(
        @SerializedName("data")
        val `data`: List<AssignmentGradePojo>
)
