/*
 * Gson-mapped grade entry; both fields are private with no getters, so other code can only compare
 * or print instances.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherGradeItemPojo(
    @SerializedName("classGradeId") private var classGradeId: Int? = null,
    @SerializedName("gradeName") private var gradeName: String? = null
)
