/*
 * Gson model for a submission history response, holding the list of dated activity groups and two
 * separately keyed SignedCookie values; every field is nullable and defaults to null.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

data class SubmissionHistoryPojo(
    @SerializedName("data")
    var data: List<SubmissionHistoryDataPojo>? = null,

    @SerializedName("signedCookie")
    var signedCookie: SignedCookie? = null,

    @SerializedName("signedCookieSubmission")
    var signedCookieSubmission: SignedCookie? = null
)
