/*
 * Gson model of one viewer; every field is nullable, so a missing JSON key leaves that field null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewerPojo(
    @SerializedName("fullName")
    private val fullName: String?,
    @SerializedName("studentId")
    private val studentId: Int?,
    @SerializedName("studentUserId")
    private val studentUserId: Int?,
    @SerializedName("photoUrl")
    private val photoUrl: String?
) {
    /**
     * The only accessor, and it may return null; the other three fields have no getter.
     */
    fun getFullName() = fullName
}
