/*
 * Holds a Gson-mapped page of child assignments: the items, the search and total counts, and
 * separate signed cookies for assignment and submission files.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

/**
 * Every property has a default, so a Kotlin no-argument call gives an empty list, zero counts and
 * blank cookies.
 */
@Keep
data class ChildAssignmentData(
    @SerializedName("items")
    var items: List<Item?>? = listOf(),
    @SerializedName("searchCount")
    var searchCount: Int? = 0,
    @SerializedName("signedCookie")
    var signedCookie: SignedCookie? = SignedCookie(),
    @SerializedName("signedCookieSubmission")
    var signedCookieSubmission: SignedCookie? = SignedCookie(),
    @SerializedName("totalCount")
    var totalCount: Int? = 0
)
