/*
 * Holds a purchase-success response read through Gson, whose @SerializedName keys match the
 * property names; only termName and studentSubjectsPackage are declared non-nullable.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.store.helper.pojos.StudentSubjectsPackagePojo

/**
 * As a data class it gets value-based equals, hashCode, copy and toString over all ten properties.
 */
data class BuyPackageSuccessPojo(
    @SerializedName("packageId") val packageId: Int?,
    @SerializedName("packageName") val packageName: String?,
    @SerializedName("isFreemium") val isFreemium: Boolean?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("termName") val termName: String,
    @SerializedName("termId") val termId: Int?,
    @SerializedName("testPaperCredit") val testPaperCredit: Double?,
    @SerializedName("tutorCredit") val tutorCredit: Double?,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("studentSubjectsPackage") val studentSubjectsPackage: List<StudentSubjectsPackagePojo>,
)
