/*
 * Wraps one logged event with its service name and parameter list; DetailActivityPojo holds these
 * in its events list. Equality and hashCode take event, serviceName and parameters in that order,
 * comparing event through EventPojo's own equals.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

class EventsPojo {
    @SerializedName("event")
    var event: EventPojo? = null
        private set

    @SerializedName("serviceName")
    var serviceName: String? = null
        private set

    /**
     * If the JSON has no parameters key this stays unset, and hashCode and toString throw when
     * they read it, as does equals once event and serviceName match.
     */
    @SerializedName("parameters")
    lateinit var parameters: ArrayList<ParametersPojo>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsPojo) return false

        if (event != other.event) return false
        if (serviceName != other.serviceName) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event?.hashCode() ?: 0
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventsPojo(event=$event, serviceName=$serviceName, parameters=$parameters)"
    }
}
