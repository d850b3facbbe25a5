/*
 * Gson-mapped model of one subscription record, holding flags, a numeric status and plan type,
 * duration, remaining days, and dates kept as raw strings.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.helper

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves that property null.
 */
data class SubscriptionDetailPojo(
    @SerializedName("isSchool")
    val isSchool: Boolean?,
    @SerializedName("isFreemium")
    val isFreemium: Boolean?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("subscriptionDate")
    val subscriptionDate: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("planType")
    val planType: Int?,
    @SerializedName("remainingDays")
    val remainingDays: Int?
)
