/*
 * Gson model for the header of a diagnostic report: school, subject, class, chapter, user and
 * content titles, answer counts, marks, quiz time, submission date and pre/post-test flags. Gson
 * fills each field from its @SerializedName key. Every field except diagnosticRemarks is declared
 * nullable. Dates stay as unparsed strings. The hand-written getX methods return the fields
 * unchanged, and most generated getters are renamed with @get:JvmName so the two sets do not
 * collide on the JVM.
 */
package com.ixrodor.features.dashboard.subject.ivy.report.helper

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

/**
 * displayName, isPreTest, isPostTest and paperId keep their default Kotlin getters. For isPreTest
 * the getter compiles to isPreTest(), so it does not clash with getIsPreTest below.
 */
data class IvyReportDiagnosticPojo(
    @SerializedName("schoolName")
    @get:JvmName("schoolNameValue") val schoolName: String?,

    @SerializedName("subjectName")
    @get:JvmName("subjectNameValue") val subjectName: String?,

    @SerializedName("className")
    @get:JvmName("classNameValue") val className: String?,

    @SerializedName("chapterName")
    @get:JvmName("chapterNameValue") val chapterName: String?,

    @SerializedName("userName")
    @get:JvmName("userNameValue") val userName: String?,

    @SerializedName("videoTitle")
    @get:JvmName("videoTitleValue") val videoTitle: String?,

    @SerializedName("assignmentTitle")
    @get:JvmName("assignmentTitleValue") val assignmentTitle: String?,

    @SerializedName("assignmentId")
    @get:JvmName("assignmentIdValue") val assignmentId: String?,

    @SerializedName("latestInteractionDate")
    @get:JvmName("latestInteractionDateValue") val latestInteractionDate: String?,

    @SerializedName("totalCorrectAnswerCount")
    @get:JvmName("totalCorrectAnswerCountValue") val totalCorrectAnswerCount: Int?,

    @SerializedName("obtainedCorrectAnswerCount")
    @get:JvmName("obtainedCorrectAnswerCountValue") val obtainedCorrectAnswerCount: Int?,

    @SerializedName("diagnosticRemarks")
    @get:JvmName("diagnosticRemarksValue") val diagnosticRemarks: ArrayList<JsonPrimitive>,

    @SerializedName("quizTime")
    @get:JvmName("quizTimeValue") val quizTime: Double?,

    @SerializedName("totalMarks")
    @get:JvmName("totalMarksValue") val totalMarks: Double?,

    @SerializedName("securedMarks")
    @get:JvmName("securedMarksValue") val securedMarks: Double?,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("paperTitle")
    @get:JvmName("paperTitleValue") val paperTitle: String?,

    @SerializedName("submittedOn")
    @get:JvmName("submittedOnValue") val submittedOn: String?,

    @SerializedName("isPreTest")
    val isPreTest: Boolean?,

    @SerializedName("isPostTest")
    val isPostTest: Boolean?,

    @SerializedName("paperId")
    val paperId: String?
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

    // Answer counts are whole numbers, so a report can show, for example, 3 obtained out of 5
    // total correct answers.
    fun getTotalCorrectAnswerCount(): Int? {
        return totalCorrectAnswerCount
    }

    fun getObtainedCorrectAnswerCount(): Int? {
        return obtainedCorrectAnswerCount
    }

    // Each remark is a JsonPrimitive, so it may hold a JSON string, number or boolean, and callers
    // decide how to read it, for example with getAsString.
    fun getDiagnosticRemarks(): ArrayList<JsonPrimitive> {
        return diagnosticRemarks
    }

    fun getQuizTime(): Double? {
        return quizTime
    }

    fun getTotalMarks(): Double? {
        return totalMarks
    }

    // Marks are Doubles, so fractional scores such as 7.5 secured out of 10.0 total come through
    // intact, and any percentage is left to the caller.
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
