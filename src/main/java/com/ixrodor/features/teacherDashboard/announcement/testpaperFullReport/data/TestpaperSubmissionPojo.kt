/*
 * Holds one option label and the users listed under it, read by Gson through the serialized names.
 * equals, hashCode and toString are written out over these two fields, so two instances are equal
 * when both label and list are equal.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo

@Keep
class TestpaperSubmissionPojo {
    @SerializedName("optionLabel")
    var optionLabel: String? = null
        private set


    @SerializedName("usersList")
    var usersList: List<ViewerPojo>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestpaperSubmissionPojo) return false

        if (optionLabel != other.optionLabel) return false
        if (usersList != other.usersList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so with both fields null the hash is 31 * 0 + 0 = 0.
        var result = optionLabel?.hashCode() ?: 0
        result = 31 * result + (usersList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TestpaperSubmissionPojo(optionLabel=$optionLabel, usersList=$usersList)"
    }

}
