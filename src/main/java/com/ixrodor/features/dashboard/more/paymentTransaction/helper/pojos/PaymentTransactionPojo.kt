/*
 * Wraps one deserialized page of payment transactions, with Gson filling the two counts and the
 * item list by reflection, and compares, hashes and prints the page by value.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of payment transactions. searchCount and totalCount sit beside the item list.
 */
@Keep
class PaymentTransactionPojo {
    @SerializedName("searchCount")
    var searchCount: Int? = null
        private set

    @SerializedName("totalCount")
    var totalCount: Int? = null
        private set

    /**
     * Declared lateinit, so equals, hashCode, toString and any read throw
     * UninitializedPropertyAccessException if the JSON carried no items.
     */
    @SerializedName("items")
    lateinit var items: ArrayList<PaymentTransactionItemPojo>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTransactionPojo) return false

        if (searchCount != other.searchCount) return false
        if (totalCount != other.totalCount) return false
        // ArrayList equality checks the size and then each pair of items in order with
        // PaymentTransactionItemPojo.equals.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchCount.hashCode()
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentTransactionPojo(searchCount=$searchCount, totalCount=$totalCount, items=$items)"
    }


}
