/*
 * Gson-mapped response holding the tutor credits just added and the resulting total.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.helper

import com.google.gson.annotations.SerializedName

data class AddTutorCreditsPojo(
    @SerializedName("totalTutorCredit")
    val totalTutorCredit: Int? = null,
    @SerializedName("tutorCredit")
    val tutorCredit: Int? = null
)
