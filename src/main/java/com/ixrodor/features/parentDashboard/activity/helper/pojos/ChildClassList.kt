/*
 * Wraps the list of a child's classes read from the "classesList" JSON key; equality and hash
 * delegate to that list, so two wrappers match when their lists hold equal elements in the same
 * order.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChildClassList(
    @SerializedName("classesList")
    val classList: List<ChildClassPojo>?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildClassList) return false

        if (classList != other.classList) return false

        return true
    }

    override fun hashCode(): Int {
        return classList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ChildClassList(classList=$classList)"
    }
}
