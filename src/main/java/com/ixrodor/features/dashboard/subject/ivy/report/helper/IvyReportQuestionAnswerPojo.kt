/*
 * Holds one question's result in a report, filled by Gson from the JSON keys named in each
 * SerializedName. Only questionNumber and isCorrect can be read from outside the class. Equality
 * and hashing both use all four fields, with nulls included, so two answers that share a
 * questionId but differ in isCorrect are not equal.
 */
package com.ixrodor.features.dashboard.subject.ivy.report.helper

import com.google.gson.annotations.SerializedName

class IvyReportQuestionAnswerPojo {
    @SerializedName("questionId")
    private var questionId: String? = null

    @SerializedName("question")
    private var question: String? = null

    @SerializedName("questionNumber")
    private var questionNumber: Int? = null

    @SerializedName("isCorrect")
    private var isCorrect: Boolean? = null

    fun getQuestionNumber(): Int? {
        return this.questionNumber
    }
    fun getIsCorrect(): Boolean? {
        return this.isCorrect
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IvyReportQuestionAnswerPojo) return false
        if (this.questionId != other.questionId) return false
        if (this.question != other.question) return false
        if (this.questionNumber != other.questionNumber) return false
        if (this.isCorrect != other.isCorrect) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiply-by-31 step, and a null field adds 0, so
        // an instance whose fields are all null hashes to 0.
        var result = this.questionId?.hashCode() ?: 0
        result = 31 * result + (this.question?.hashCode() ?: 0)
        result = 31 * result + (this.questionNumber?.hashCode() ?: 0)
        result = 31 * result + (this.isCorrect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "IvyReportQuestionAnswerPojo(questionId=${this.questionId}, question=${this.question}, questionNumber=${this.questionNumber}, isCorrect=${this.isCorrect})"
}
