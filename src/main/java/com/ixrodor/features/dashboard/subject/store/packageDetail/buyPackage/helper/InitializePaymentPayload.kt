/*
 * Plain data class with no Gson annotations, so a serializer uses the property names as keys.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper

/**
 * Only source has a default, "android", so callers may omit it; every other field must be passed,
 * even as null.
 */
data class InitializePaymentPayload(
    val amount: Double?,
    val packageId: Int?,
    val paymentMode: String?,
    val productName: String?,
    val source: String? = "android",
    val termId: Int?,
    val termName: String?,
    val testPaperBundleId: Int?,
    val tutorCreditBundleId: Int?
)
