/*
 * Describes one purchase term of a package, decoded by Gson; unlike the subject price, price here
 * is a numeric Double.
 */
package com.ixrodor.features.dashboard.subject.store.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so an absent JSON key simply leaves it null.
 */
data class TermsPojo(
    @SerializedName("termId")
    var termId: Int?,
    @SerializedName("termName")
    var termName: String?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("testPaperCredit")
    var testPaperCredit: Int?,
    @SerializedName("tutorCredit")
    var tutorCredit: Int?,
    @SerializedName("order")
    var order: Int?
): Serializable
