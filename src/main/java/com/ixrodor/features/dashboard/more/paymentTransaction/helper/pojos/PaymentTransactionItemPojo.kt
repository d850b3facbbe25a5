/*
 * Holds one payment transaction as read from JSON by Gson. Gson fills the fields by reflection
 * through their @SerializedName keys even though every setter is private, so other code can only
 * read them. Value equality, hashing and a readable dump are written out by hand over all nine
 * fields.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PaymentTransactionItemPojo {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("packageName")
    var packageName: String? = null
        private set

    @SerializedName("termName")
    var termName: String? = null
        private set

    @SerializedName("paymentMode")
    var paymentMode: String? = null
        private set

    @SerializedName("referenceCode")
    var referenceCode: String? = null
        private set

    @SerializedName("transactionDate")
    var transactionDate: String? = null
        private set

    @SerializedName("amount")
    var amount: Int? = null
        private set

    @SerializedName("retryCount")
    var retryCount: Int? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set


    /**
     * Two items are equal only when all nine fields match under Kotlin's null-aware !=, so two
     * items with every field null compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTransactionItemPojo) return false

        if (id != other.id) return false
        if (packageName != other.packageName) return false
        if (termName != other.termName) return false
        if (paymentMode != other.paymentMode) return false
        if (referenceCode != other.referenceCode) return false
        if (transactionDate != other.transactionDate) return false
        if (amount != other.amount) return false
        if (retryCount != other.retryCount) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, and a null field adds 0
     * through Kotlin's nullable hashCode extension. For example, an item whose only non-null field
     * is status "x" hashes to 120, because status is added last and "x".hashCode() is 120.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + termName.hashCode()
        result = 31 * result + paymentMode.hashCode()
        result = 31 * result + referenceCode.hashCode()
        result = 31 * result + transactionDate.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + retryCount.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentTransactionItemPojo(id=$id, packageName=$packageName, termName=$termName, paymentMode=$paymentMode, referenceCode=$referenceCode, transactionDate=$transactionDate, amount=$amount, retryCount=$retryCount, status=$status)"
    }

}
