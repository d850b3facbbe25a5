/*
 * Holds a viewer's details as Gson reads them from the JSON keys in the SerializedName
 * annotations, and only the full name is readable from outside. Equality, hashing and the text
 * form cover all four fields. The copy helper builds a new instance with just the name replaced.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ViewerPojo(
    @SerializedName("fullName")
    private var fullName: String? = null,
    @SerializedName("studentId")
    private var studentId: Int? = null,
    @SerializedName("studentUserId")
    private var studentUserId: Int? = null,
    @SerializedName("photoUrl")
    private var photoUrl: String? = null
){
    fun getFullName() = fullName

    /**
     * Leaves the receiver unchanged, and the other three fields carry over to the new instance.
     */
    fun copyWithFullName(fullName: String?) = Companion.copyWithFullName(this, fullName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerPojo) return false
        if (fullName != other.fullName) return false
        if (photoUrl != other.photoUrl) return false
        if (studentId != other.studentId) return false
        return studentUserId == other.studentUserId
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike, and a null field counts as 0.
     * For example, with only studentId=5 set: 0, 0*31+0=0, 0*31+5=5, 5*31+0=155.
     */
    override fun hashCode(): Int {
        var result = fullName?.hashCode() ?: 0
        result = result * 31 + (photoUrl?.hashCode() ?: 0)
        result = result * 31 + (studentId?.hashCode() ?: 0)
        result = result * 31 + (studentUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "ViewerPojo(fullName=$fullName, photoUrl=$photoUrl, studentId=$studentId, studentUserId=$studentUserId)"

    companion object {
        // Returns a copy of the given pojo with only the full name replaced.
        @JvmStatic
        fun copyWithFullName(pojo: ViewerPojo, fullName : String?) = ViewerPojo(fullName,pojo.studentId,pojo.studentUserId,pojo.photoUrl)
    }

}
