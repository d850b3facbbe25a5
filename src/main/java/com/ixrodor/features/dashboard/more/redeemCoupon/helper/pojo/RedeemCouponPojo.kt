/*
 * Holds a coupon-redemption response that Gson maps, with each field bound to the JSON key in its
 * annotation. Every field is nullable, so a key missing from the response becomes null and callers
 * must check it before use. It carries the outcome and message, the credit amounts, the subject
 * packages granted, and the lock and failed-attempt counts.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo

import com.google.gson.annotations.SerializedName

data class RedeemCouponPojo(
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("isUsed")
    val isUsed: Boolean?,
    @SerializedName("isExpired")
    val isExpired: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("isSubjectPackage")
    val isSubjectPackage: Boolean?,
    @SerializedName("couponCredit")
    val couponCredit: Int?,
    @SerializedName("totalCredit")
    val totalCredit: Int?,
    @SerializedName("subjects")
    val subjects: List<RedeemSubjectPojo>?,
    @SerializedName("lockedTime")
    val lockedTime: String?,
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("failedAttempt")
    val failedAttempt: Int?,
    @SerializedName("maxFailedAttemptCount")
    val maxFailedAttemptCount: Int?,
    @SerializedName("couponType")
    val couponType: String?,
    @SerializedName("isCouponStatusPending")
    val isCouponStatusPending: Boolean?
)
