/*
 * Holds one report as Gson reads it: diagnostic detail plus a list of question-and-answer entries,
 * and is Serializable.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportQuestionAnswerPojo
import java.io.Serializable

/**
 * Gson fills diagnosticReportDetail from either the "diagnosticReportDetail" or the
 * "reportDetails" key, and fields keep their empty defaults when a key is absent.
 */
@Keep
data class IvyReportDetailPojo (
    @SerializedName("diagnosticReportDetail", alternate = ["reportDetails"])
        var diagnosticReportDetail: IvyReportDiagnosticPojo? = IvyReportDiagnosticPojo(),
    @SerializedName("qAndADetail")
        var qAndADetail: ArrayList<IvyReportQuestionAnswerPojo>? = arrayListOf()
): Serializable
