/*
 * Holds an event's type and subType strings as read by Gson, with equality on both fields and a
 * hash built from the same two.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

class EventPojo {
    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("subType")
    var subType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPojo) return false

        if (type != other.type) return false
        if (subType != other.subType) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so an event with both fields null hashes to 0, and one with only
        // subType set hashes to that string's own hash.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (subType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventPojo(type=$type, subType=$subType)"
    }
}
