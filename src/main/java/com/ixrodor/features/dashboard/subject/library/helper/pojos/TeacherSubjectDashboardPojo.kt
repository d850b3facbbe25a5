/*
 * Holds a dashboard subject listing that Gson maps from JSON into search and total counts plus
 * SubjectPojo items, each null when absent.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TeacherSubjectDashboardPojo(
    @SerializedName("searchCount")
    var searchCount: Int? = null,
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("items")
    var items: List<SubjectPojo>? = null,
) {
}
