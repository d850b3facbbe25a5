/*
 * Holds a single class id that Gson reads from the JSON key classId, exposed only through
 * getClassId.
 */
package com.ixrodor.features.dashboard.subject.ivy.report.helper

import com.google.gson.annotations.SerializedName

data class IvyReportClassPojo(
    @SerializedName("classId")
    private val classId: Int?
) {
    fun getClassId(): Int? {
        return classId
    }
}
