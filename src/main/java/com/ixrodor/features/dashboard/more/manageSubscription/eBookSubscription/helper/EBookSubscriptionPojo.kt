/*
 * Gson-mapped model of one eBook and its subscription records. The adapter displays its bookName
 * and the first entry of subscriptionDetails.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.more.manageSubscription.helper.SubscriptionDetailPojo

data class EBookSubscriptionPojo(
    @SerializedName("eBookId")
    val eBookId: String?,
    @SerializedName("bookName")
    val bookName: String?,
    @SerializedName("yearlyPrice")
    val yearlyPrice: Int?,
    @SerializedName("isSchoolPremium")
    val isSchoolPremium: Boolean?,
    @SerializedName("isStudentOwned")
    val isStudentOwned: Boolean?,
    @SerializedName("subscriptionDetails")
    val subscriptionDetails: ArrayList<SubscriptionDetailPojo>
)
