/*
 * Small holder whose three nullable fields all default to null, so it can be built with no
 * arguments.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper

data class InitializePaymentPojo(
    val productName: String? = null, val purchaseHistoryId: Int? = null, val termId: Int? = null,
)
