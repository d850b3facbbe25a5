/*
 * Holds one class entry read from JSON, with its id and names mapped by @SerializedName and left
 * null when the key is missing; equality, hashing and toString all use the same three fields, the
 * private displayName among them.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class TeacherAnnouncementClassPojo : Serializable {
    @SerializedName("classId")
    val classId: Int? = null

    @SerializedName("className")
    val className: String? = null

    /**
     * Private, yet still compared, hashed and printed below.
     */
    @SerializedName("displayName")
    private val displayName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeacherAnnouncementClassPojo) return false

        if (classId != other.classId) return false
        if (className != other.className) return false
        if (displayName != other.displayName) return false

        return true
    }

    /**
     * The value of classId seeds the hash directly; classId 7 with both names null gives 7*31*31 =
     * 6727.
     */
    override fun hashCode(): Int {
        var result = classId ?: 0
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeacherAnnouncementClassPojo(classId=$classId, className=$className, displayName=$displayName)"
    }
}
