/*
 * Wraps one response of assignment entries: the data list, a count set after construction, and two
 * signed-cookie records, one named for submissions. equals and hashCode cover all four, so
 * responses match only when their lists match entry by entry and both cookies match by value.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class StudentAssignmentsPojo constructor(
    @SerializedName("data")
    val data: List<StudentAssignmentsDataPojo>,

    @SerializedName("signedCookie")
    val signedCookie: SignedCookie?,

    @SerializedName("signedCookieSubmission")
    val signedCookieSubmission: SignedCookie?

): Serializable {
    /**
     * Declared in the body rather than the constructor, so it is a var that Gson or callers set
     * after the object exists, and it stays null until then.
     */
    @SerializedName("count")
    var count: AssignmentsCountPojo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentAssignmentsPojo) return false

        if (data != other.data) return false
        if (count != other.count) return false
        if (signedCookie != other.signedCookie) return false
        if (signedCookieSubmission != other.signedCookieSubmission) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (signedCookie?.hashCode() ?: 0)
        result = 31 * result + (signedCookieSubmission?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "StudentAssignmentsPojo(data=$data, count=$count, signedCookie=$signedCookie, signedCookieSubmission=$signedCookieSubmission)"
    }


}
