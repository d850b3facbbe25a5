/*
 * Holds one quiz or assignment report, with school, class, marks, answer counts, pre/post-test
 * flags and diagnostic remarks, as Gson fills it from JSON keys given by each @SerializedName.
 * Every field defaults to null except diagnosticRemarks, which starts as an empty list, so JSON
 * missing a key leaves that field at its default. Implementing Serializable lets the class take
 * part in Java serialization.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import androidx.annotation.Keep
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

@Keep
data class IvyReportDiagnosticPojo(
    @SerializedName("schoolName") var schoolName: String? = null,
    @SerializedName("subjectName") var subjectName: String? = null,
    @SerializedName("className") var className: String? = null,
    @SerializedName("chapterName") var chapterName: String? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("videoTitle") var videoTitle: String? = null,
    @SerializedName("assignmentTitle") var assignmentTitle: String? = null,
    @SerializedName("assignmentId") var assignmentId: String? = null,
    @SerializedName("latestInteractionDate") var latestInteractionDate: String? = null,
    @SerializedName("totalCorrectAnswerCount") var totalCorrectAnswerCount: Int? = null,
    @SerializedName("obtainedCorrectAnswerCount") var obtainedCorrectAnswerCount: Int? = null,
    @SerializedName("diagnosticRemarks") var diagnosticRemarks: ArrayList<JsonPrimitive> = ArrayList(),
    @SerializedName("quizTime") var quizTime: Double? = null,
    @SerializedName("totalMarks") var totalMarks: Double? = null,
    @SerializedName("securedMarks") var securedMarks: Double? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("paperTitle") var paperTitle: String? = null,
    @SerializedName("submittedOn") var submittedOn: String? = null,
    @SerializedName("isPreTest") var isPreTest: Boolean? = null,
    @SerializedName("isPostTest") var isPostTest: Boolean? = null,
    @SerializedName("paperId") var paperId: String? = null
) : Serializable
