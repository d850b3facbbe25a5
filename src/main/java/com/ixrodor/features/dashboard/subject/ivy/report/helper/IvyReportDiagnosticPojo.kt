package com.ixrodor.features.dashboard.subject.ivy.report.helper

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

data class IvyReportDiagnosticPojo(
    @SerializedName("schoolName")
    private val schoolName: String?,

    @SerializedName("subjectName")
    private val subjectName: String?,

    @SerializedName("className")
    private val className: String?,

    @SerializedName("chapterName")
    private val chapterName: String?,

    @SerializedName("userName")
    private val userName: String?,

    @SerializedName("videoTitle")
    private val videoTitle: String?,

    @SerializedName("assignmentTitle")
    private val assignmentTitle: String?,

    @SerializedName("assignmentId")
    private val assignmentId: String?,

    @SerializedName("latestInteractionDate")
    private val latestInteractionDate: String?,

    @SerializedName("totalCorrectAnswerCount")
    private val totalCorrectAnswerCount: Int?,

    @SerializedName("obtainedCorrectAnswerCount")
    private val obtainedCorrectAnswerCount: Int?,

    @SerializedName("diagnosticRemarks")
    private val diagnosticRemarks: ArrayList<JsonPrimitive>,

    @SerializedName("quizTime")
    private val quizTime: Double?,

    @SerializedName("totalMarks")
    private val totalMarks: Double?,

    @SerializedName("securedMarks")
    private val securedMarks: Double?,

    @SerializedName("displayName")
    private val displayName: String?,

    @SerializedName("paperTitle")
    private val paperTitle: String?,

    @SerializedName("submittedOn")
    private val submittedOn: String?,

    @SerializedName("isPreTest")
    private val isPreTest: Boolean?,

    @SerializedName("isPostTest")
    private val isPostTest: Boolean?,

    @SerializedName("paperId")
    private val paperId: String?
) {
    fun getSchoolName(): String? {
        return schoolName
    }

    fun getSubjectName(): String? {
        return subjectName
    }

    fun getClassName(): String? {
        return className
    }

    fun getChapterName(): String? {
        return chapterName
    }

    fun getUserName(): String? {
        return userName
    }

    fun getVideoTitle(): String? {
        return videoTitle
    }

    fun getAssignmentTitle(): String? {
        return assignmentTitle
    }

    fun getAssignmentId(): String? {
        return assignmentId
    }

    fun getLatestInteractionDate(): String? {
        return latestInteractionDate
    }

    fun getTotalCorrectAnswerCount(): Int? {
        return totalCorrectAnswerCount
    }

    // Pair this with getTotalCorrectAnswerCount. Either may be null, so check both before
    // dividing. For example, 7 of 10 gives 70%.
    fun getObtainedCorrectAnswerCount(): Int? {
        return obtainedCorrectAnswerCount
    }

    // Remarks stay as raw JsonPrimitive values, so each caller chooses whether to read them as
    // strings, numbers or booleans.
    fun getDiagnosticRemarks(): ArrayList<JsonPrimitive> {
        return diagnosticRemarks
    }

    fun getQuizTime(): Double? {
        return quizTime
    }

    fun getTotalMarks(): Double? {
        return totalMarks
    }

    // Marks are doubles, so fractional scores such as 7.5 of 10.0 are kept.
    fun getSecuredMarks(): Double? {
        return securedMarks
    }

    fun getPaperTitle(): String? {
        return paperTitle
    }

    fun getSubmittedOn(): String? {
        return submittedOn
    }

    fun getIsPreTest(): Boolean? {
        return isPreTest
    }
}
