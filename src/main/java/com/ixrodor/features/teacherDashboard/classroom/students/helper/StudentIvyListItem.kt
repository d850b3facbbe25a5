package com.ixrodor.features.teacherDashboard.classroom.students.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One student of a class in the student summary lists; passed whole under "STUDENT_PROFILE" to
 * the student's activity screen.
 */
@Keep
data class StudentIvyListItem(
    @field:SerializedName("userId")
    var userId: Int? = null,
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("photoUrl")
    var photoUrl: String? = null,
    @field:SerializedName("lastLoginDate")
    var lastLoginDate: String? = null,
    @field:SerializedName("loginCount")
    var loginCount: Int? = null
) : Serializable
