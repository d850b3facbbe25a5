/*
 * Holds one grade entry from Gson, where property gradeId reads JSON key classGradeId and
 * gradeName reads classGradeName.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TeacherAnnouncementGradePojo(

    @SerializedName("classGradeId")
    val gradeId: Int? = null,

    @SerializedName("classGradeName")
    val gradeName: String? = null

) : Serializable
