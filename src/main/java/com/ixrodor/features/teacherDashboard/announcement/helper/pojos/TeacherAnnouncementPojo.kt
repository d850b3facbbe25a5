/*
 * Holds one page of announcement results from Gson: the item list plus searchCount and totalCount,
 * with hand-written toString, equals and hashCode that use all three fields the way a data class
 * would.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TeacherAnnouncementPojo {

    /**
     * Gson must set this before any read, or the read throws UninitializedPropertyAccessException,
     * and toString, equals and hashCode all read it.
     */
    @SerializedName("items")
    lateinit var items: List<TeacherAnnouncementItemPojo>

    @SerializedName("searchCount")
    var searchCount: Int? = null

    @SerializedName("totalCount")
    var totalCount: Int? = null

    override fun toString(): String {
        return "TeacherAnnouncementPojo(items=$items, searchCount=$searchCount, totalCount=$totalCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeacherAnnouncementPojo) return false

        if (items != other.items) return false
        if (searchCount != other.searchCount) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 and counts a null field as 0, so equal objects get
        // equal hashes.
        var result = items.hashCode()
        result = 31 * result + (searchCount?.hashCode() ?: 0)
        result = 31 * result + (totalCount?.hashCode() ?: 0)
        return result
    }
}
