/*
 * Gson-mapped record of one credit transaction, where every field is nullable with a null default,
 * so missing JSON keys stay null; @Keep stops code shrinking from removing the class.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditHistoryPojo(

    @SerializedName("studentId")
    var studentId: Int? = null,

    @SerializedName("studentName")
    var studentName: String? = null,

    @SerializedName("transactionDate")
    var transactionDate: String? = null,

    @SerializedName("tutorCredit")
    var tutorCredit: Int? = null,

    @SerializedName("creditBalance")
    var creditBalance: Int? = null,

    @SerializedName("details")
    var details: String? = null
)
