/*
 * Gson model that pairs one diagnostic summary with a list of question-and-answer entries, and
 * either may be null when the JSON lacks it.
 */
package com.ixrodor.features.dashboard.subject.ivy.report.helper

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IvyReportDetailPojo(
    @SerializedName("diagnosticReportDetail")
    @get:JvmName("diagnosticReportDetailValue") val diagnosticReportDetail: IvyReportDiagnosticPojo?,

    @SerializedName("qAndADetail")
    @get:JvmName("qAndADetailValue") val qAndADetail: ArrayList<IvyReportQuestionAnswerPojo>?
) {
    fun getDiagnosticReportDetail(): IvyReportDiagnosticPojo? {
        return diagnosticReportDetail
    }

    fun getQAndADetail(): ArrayList<IvyReportQuestionAnswerPojo>? {
        return qAndADetail
    }
}
