/*
 * Holds one purchase record read from JSON by Gson, with each field mapped by SerializedName.
 * Every field is nullable and defaults to null.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping the class that reflective parsing needs.
 */
@Keep
data class PurchaseHistoryPojo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("transactionDate")
    var transactionDate: String? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("paymentMode")
    var paymentMode: String? = null,
    @SerializedName("transactionCode")
    var transactionCode: String? = null,
    @SerializedName("purchaseType")
    var purchaseType: String? = null,

)
