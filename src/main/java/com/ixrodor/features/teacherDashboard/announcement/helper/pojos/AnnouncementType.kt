/*
 * Gson model of an announcement type that equals another only when name, displayName and id all
 * match; hashCode folds the same three fields with a factor of 31.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.gson.annotations.SerializedName

class AnnouncementType {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("displayName")
    private var displayName: String? = null

    @SerializedName("id")
    private var id: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementType) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so a type with only id=1 hashes to 31*(31*0+0)+1 = 1.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnnouncementType(name=$name, displayName=$displayName, id=$id)"
    }


}
