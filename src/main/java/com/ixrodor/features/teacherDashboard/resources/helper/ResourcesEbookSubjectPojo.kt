package com.ixrodor.features.teacherDashboard.resources.helper

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo

/**
 * Maps a list of subjects together with their total and search counts.
 */
@Keep
class ResourcesEbookSubjectPojo constructor(
    @SerializedName("items")
    @Expose
    val item: List<SubjectPojo> = emptyList(),
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int? = null,
    @SerializedName("searchCount")
    @Expose
    val searchCount: Int? = null
)
