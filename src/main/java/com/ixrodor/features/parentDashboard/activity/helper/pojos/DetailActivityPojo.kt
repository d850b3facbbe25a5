/*
 * Models one day's activity entry, with login count, date, last-update time and the events list,
 * filled by Gson through private setters. Equality and hashCode cover all four fields.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

class DetailActivityPojo {
    @SerializedName("totalLogin")
    var totalLogin: Int? = null
        private set

    @SerializedName("date")
    var date: String? = null
        private set

    /**
     * Has no initializer, so if the JSON omits events the field stays unset: hashCode and toString
     * then throw UninitializedPropertyAccessException, as does equals once totalLogin and date
     * match.
     */
    @SerializedName("events")
    lateinit var events: ArrayList<EventsPojo>
        private set

    @SerializedName("lastUpdatedAt")
    var lastUpdatedAt: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailActivityPojo) return false

        if (totalLogin != other.totalLogin) return false
        if (date != other.date) return false
        if (events != other.events) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalLogin?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + events.hashCode()
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailActivityPojo(totalLogin=$totalLogin, date=$date, events=$events, lastUpdatedAt=$lastUpdatedAt)"
    }
}
