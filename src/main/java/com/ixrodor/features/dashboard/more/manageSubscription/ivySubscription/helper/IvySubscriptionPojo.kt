/*
 * Holds one subject's subscription data, mapped from JSON by Gson through the SerializedName keys.
 * Only subjectName and subscriptionDetails can be read from outside, and Kotlin code cannot
 * reassign either one. The other fields are used only for equality, hashing and the string form.
 * equals, hashCode and toString cover the same eleven fields, so equal objects always produce the
 * same hash.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.more.manageSubscription.helper.SubscriptionDetailPojo

/**
 * subscriptionDetails is the only constructor argument. Every other field starts as null and gets
 * a value only when deserialization sets it.
 */
class IvySubscriptionPojo(subscriptionDetails: ArrayList<SubscriptionDetailPojo>) {
    @SerializedName("subjectId")
    private var subjectId: Int? = null

    @SerializedName("subjectName")
    var subjectName: String? = null
        private set

    @SerializedName("isUpgradeable")
    private var isUpgradeable: Boolean? = null

    @SerializedName("monthlyPrice")
    private var monthlyPrice: Int? = null

    @SerializedName("halfYearlyPrice")
    private var halfYearlyPrice: Int? = null

    @SerializedName("yearlyPrice")
    private var yearlyPrice: Int? = null

    @SerializedName("isSchoolPremium")
    private var isSchoolPremium: Boolean? = null

    @SerializedName("videosCount")
    private var videosCount: Int? = null

    @SerializedName("packageName")
    private var packageName: String? = null

    @SerializedName("packageId")
    private var packageId: Int? = null

    @SerializedName("subscriptionDetails")
    var subscriptionDetails: ArrayList<SubscriptionDetailPojo> = subscriptionDetails
        private set

    /**
     * Fields are compared with ==, so null equals null. subscriptionDetails is compared as a list,
     * element by element in order, using each element's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IvySubscriptionPojo) return false

        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (isUpgradeable != other.isUpgradeable) return false
        if (monthlyPrice != other.monthlyPrice) return false
        if (halfYearlyPrice != other.halfYearlyPrice) return false
        if (yearlyPrice != other.yearlyPrice) return false
        if (isSchoolPremium != other.isSchoolPremium) return false
        if (videosCount != other.videosCount) return false
        if (packageName != other.packageName) return false
        if (packageId != other.packageId) return false
        if (subscriptionDetails != other.subscriptionDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // null. For example, subjectId 2 and subjectName null give 2 * 31 + 0 = 62 after two
        // steps. Int overflow wraps around.
        var result = subjectId?.hashCode() ?: 0
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (isUpgradeable?.hashCode() ?: 0)
        result = 31 * result + (monthlyPrice?.hashCode() ?: 0)
        result = 31 * result + (halfYearlyPrice?.hashCode() ?: 0)
        result = 31 * result + (yearlyPrice?.hashCode() ?: 0)
        result = 31 * result + (isSchoolPremium?.hashCode() ?: 0)
        result = 31 * result + (videosCount?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (packageId?.hashCode() ?: 0)
        result = 31 * result + subscriptionDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "IvySubscriptionPojo(subjectId=$subjectId, subjectName=$subjectName, isUpgradeable=$isUpgradeable, " +
                "monthlyPrice=$monthlyPrice, halfYearlyPrice=$halfYearlyPrice, yearlyPrice=$yearlyPrice, " +
                "isSchoolPremium=$isSchoolPremium, videosCount=$videosCount, packageName=$packageName, " +
                "packageId=$packageId, subscriptionDetails=$subscriptionDetails)"
    }
}
