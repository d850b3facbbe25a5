/*
 * Holds a nullable count and status that Gson maps from the "count" and "status" keys;
 * implementing java.io.Serializable lets it go through Java serialization.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Report(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable
