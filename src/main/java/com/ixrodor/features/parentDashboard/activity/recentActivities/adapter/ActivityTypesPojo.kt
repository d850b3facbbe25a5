/*
 * Gson-mapped pair of nullable strings read from the JSON keys "label" and "value"; @Keep retains
 * the class.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities.adapter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityTypesPojo(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("value")
    var value: String? = null
)
