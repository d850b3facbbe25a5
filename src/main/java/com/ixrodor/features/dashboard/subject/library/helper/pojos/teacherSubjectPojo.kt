/*
 * Holds one teacher subject record as Gson maps it from JSON, each field taken from the key of the
 * same name; every field is nullable, so an absent key leaves it null.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import com.google.gson.annotations.SerializedName

data class teacherSubjectPojo(
    @SerializedName("assetId")
    private val assetId: Int?,
    @SerializedName("endDate")
    private val endDate: String?,
    @SerializedName("levelId")
    private val levelId: Int?,
    @SerializedName("photoUrl")
    private val photoUrl: String?,
    @SerializedName("startDate")
    private val startDate: String?,
    @SerializedName("subjectId")
    private val subjectId: Int?,
    @SerializedName("subjectName")
    private val subjectName: String?,
    @SerializedName("totalClasses")
    private val totalClasses: Int?,
)
