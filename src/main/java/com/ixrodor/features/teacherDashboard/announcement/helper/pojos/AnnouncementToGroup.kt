/*
 * Gson model of an announcement's target group whose private fields have no accessors here, so
 * only reflection such as Gson's fills them. Equality compares all four fields, and hashCode
 * combines them in the same order so that equal objects hash alike.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import com.google.gson.annotations.SerializedName

class AnnouncementToGroup {
    @SerializedName("groupName")
    private var groupName: String? = null

    @SerializedName("displayName")
    private var displayName: String? = null

    @SerializedName("roleNames")
    private var roleNames: String? = null

    @SerializedName("id")
    private var id: Int? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementToGroup) return false

        if (groupName != other.groupName) return false
        if (displayName != other.displayName) return false
        if (roleNames != other.roleNames) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so with only id=2 set the result is 31*(31*(31*0+0)+0)+2 = 2.
        var result = groupName?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (roleNames?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnnouncementToGroup(groupName=$groupName, displayName=$displayName, roleNames=$roleNames, id=$id)"
    }


}
