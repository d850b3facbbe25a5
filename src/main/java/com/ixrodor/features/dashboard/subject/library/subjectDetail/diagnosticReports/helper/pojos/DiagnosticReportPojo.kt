/*
 * Gson model of one diagnostic report for a video interaction, naming the video, interaction, user
 * and subject along with a mastery score and report time.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos

import com.google.gson.annotations.SerializedName

data class DiagnosticReportPojo(
        @SerializedName("videoId")
        val videoId:String? = null,

        @SerializedName("videoTitle")
        val videoTitle:String? = null,

        @SerializedName("interactionId")
        val interactionId:String? = null,

        @SerializedName("mastery")
        val mastery: Double? = null,

        @SerializedName("reportTime")
        val reportTime: String? = null,

        @SerializedName("userId")
        val userId: Int? = null,

        @SerializedName("subjectId")
        val subjectId: Int? = null
       ){
}
