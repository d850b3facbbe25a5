/*
 * Holds one school entry from Gson, with mutable id and name read from the JSON keys schoolId and
 * schoolName.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TeacherAnnouncementSchoolPojo(

    @SerializedName("schoolId")
    var schoolId: Int? = null,

    @SerializedName("schoolName")
    var schoolName: String? = null

) : Serializable
