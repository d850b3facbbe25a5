/*
 * Gson maps the JSON "id" and "name" keys here; either is null when absent.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subject(
    @SerializedName("id")
    var id: Int?,

    @SerializedName("name")
    var name: String?

) : Serializable
