/*
 * Gson-mapped record of one tutor-credit entry: its id, its credit count and a decimal balance.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.helper

import com.google.gson.annotations.SerializedName

data class TutorCreditsPojo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("tutorCredit")
    val tutorCredit: Int? = null,
    @SerializedName("tutorCreditBalance")
    val tutorCreditBalance: Double? = null
)
