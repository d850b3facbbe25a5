/*
 * Maps agreement JSON by Gson names. Only url is public, and the other seven properties are
 * private, so code outside the class cannot read them.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import com.google.gson.annotations.SerializedName

data class TurnItInAgreementPojo (
    @SerializedName("accepted_timestamp") private var acceptedTimestamp : String? = null,
    @SerializedName("userId") private var userId : String? = null,
    @SerializedName("language") private var language : String? = null,
    @SerializedName("version") private var version : String? = null,
    @SerializedName("validFrom") private var validFrom : String? = null,
    @SerializedName("validUntil") private var validUntil : String? = null,
    @SerializedName("eulaUrl") var url : String? = null,
    @SerializedName("availableLanguages") private var availableLanguages : MutableList<String>? = null
)
