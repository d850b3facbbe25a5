package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

/**
 * Tutor credits a student used in a date range, out of the credits held.
 */
data class ProfileCreditDetailPojo(
    @SerializedName("creditUsed")
    var creditUsed: Int?,

    @SerializedName("creditTotal")
    var creditTotal: Int?
)
