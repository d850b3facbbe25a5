/*
 * Holds one video's report: its id, its title and the student rows. Gson maps it by the
 * SerializedName keys, and Java serialization can carry it.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class IvyReportPojo(
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("students")
    var students: ArrayList<IvyReportStudentPojo> = arrayListOf()
) : Serializable
