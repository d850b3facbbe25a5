/*
 * Holds one student's row within IvyReportPojo. It is Java-serializable because the outer
 * Serializable report holds a list of these, and writing that report fails on any element that is
 * not serializable.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every scalar is nullable with a null default, so a key missing from the JSON reads back as null,
 * not zero. learningIssues instead starts as an empty list.
 */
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
