/*
 * Models one video's report as Gson reads it from JSON, pairing the video's id and title with its
 * per-student results.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper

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
