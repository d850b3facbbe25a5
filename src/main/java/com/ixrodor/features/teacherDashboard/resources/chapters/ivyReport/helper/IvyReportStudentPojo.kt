/*
 * Models one student's result within a video report, as Gson fills it from the JSON keys named in
 * each @SerializedName; every parameter has a default, so a key missing from the JSON leaves that
 * field at its default.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class IvyReportStudentPojo(

    @SerializedName("studentId")
    var studentId: Int? = null,

    @SerializedName("studentUserId")
    var studentUserId: Int? = null,

    @SerializedName("studentName")
    var studentName: String? = null,

    @SerializedName("completionStatus")
    var completionStatus: Double? = null,

    @SerializedName("masteryStatus")
    var masteryStatus: Double? = null,

    @SerializedName("totalQuestions")
    var totalQuestions: Int? = null,

    @SerializedName("totalCorrect")
    var totalCorrect: Int? = null,

    @SerializedName("quizTime")
    var quizTime: Double? = null,

    @SerializedName("interactionId")
    var interactionId: String? = null,

    @SerializedName("interactionDate")
    var interactionDate: String? = null,

    @SerializedName("learningIssues")
    var learningIssues: ArrayList<String> = arrayListOf()

) : Serializable
