/*
 * Wraps a submissions response: the list under "data" becomes StudentSubmissionPojo items, next to
 * two SignedCookie values read from top-level keys.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

data class SubmissionDataPojo(

    @SerializedName("data")
    private val data: List<StudentSubmissionPojo>?,

    @SerializedName("signedCookie")
    private val signedCookie: SignedCookie?,

    @SerializedName("signedCookieSubmission")
    private val signedCookieSubmission: SignedCookie?,

    )
