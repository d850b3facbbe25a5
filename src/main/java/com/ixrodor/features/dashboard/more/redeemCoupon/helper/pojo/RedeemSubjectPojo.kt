/*
 * Describes one subject package granted by a coupon, mapped from JSON by Gson. All of its fields
 * are nullable, and it is Serializable so instances can pass through Java serialization.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedeemSubjectPojo(
    @SerializedName("subjectId")
    val subjectId: Int?,
    @SerializedName("subjectName")
    val subjectName: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("subscriptionEndDate")
    val subscriptionEndDate: String?
) : Serializable
