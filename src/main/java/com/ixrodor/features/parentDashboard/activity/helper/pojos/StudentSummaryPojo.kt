/*
 * Holds a student's login and credit summary as parsed by Gson, mapping snake_case JSON keys to
 * nullable properties so that missing fields stay null.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

data class StudentSummaryPojo(
    @SerializedName("login_count")
    var loginCount: Int?,

    @SerializedName("avg_login")
    var avgLogin: Double?,

    @SerializedName("credit_deducted")
    var creditDeducted: Int?,

    @SerializedName("credit_added")
    var creditAdded: Int?,

    @SerializedName("last_updated")
    var lastUpdated: String?
)
