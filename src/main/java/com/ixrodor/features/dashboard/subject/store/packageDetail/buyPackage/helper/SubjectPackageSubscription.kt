/*
 * Mutable, Serializable holder of a package subscription's payment details, covering package,
 * term, amount, tokens, user and bundle ids, keyed for Gson by @SerializedName; every property is
 * a nullable var defaulting to null, so it can be created empty and filled in step by step.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets it pass through java.io serialization, such as an Intent or Bundle extra.
 */
data class SubjectPackageSubscription(
    @SerializedName("packageId") var packageId: Int? = null,
    @SerializedName("termId") var termId: Int? = null,
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("melderelToken") var melderelToken: String? = null,
    @SerializedName("rid") var rid: String? = null,
    @SerializedName("pid") var pid: String? = null,
    @SerializedName("paymentType") var paymentType: Int? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("verifyPayment") var verifyPayment: Boolean? = null,
    @SerializedName("purchaseHistoryId") var purchaseHistoryId: Int? = null,
    @SerializedName("tutorCreditId") var tutorCreditId: Int? = null,
    @SerializedName("testPaperId") var testPaperId: Int? = null
) : Serializable
