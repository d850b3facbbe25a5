/*
 * Holds one subject's test-paper history entry, filled from JSON whose keys match each
 * SerializedName. Kotlinx serialization and java.io.Serializable let the same object be decoded or
 * passed between Android components.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from renaming or removing these fields, which reflection-based parsing
 * needs. Every field defaults to null, so a missing key stays null rather than failing. The first
 * fourteen fields are var and can change after parsing, while the last five are read-only.
 */
@Keep
@Serializable
data class SubjectHistory(
    @SerializedName("creationDate") var creationDate: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("isCustom") var isCustom: Boolean? = null,
    @SerializedName("isEditable") var isEditable: Boolean? = null,
    @SerializedName("paperId") var paperId: String? = null,
    @SerializedName("scoredMarks") var scoredMarks: Double? = null,
    @SerializedName("subjectId") var subjectId: Int? = null,
    @SerializedName("subjectName") var subjectName: String? = null,
    @SerializedName("subjectPhotoUrl") var subjectPhotoUrl: String? = null,
    @SerializedName("testPaperHistoryId") var testPaperHistoryId: Int? = null,
    @SerializedName("testPaperSubjectId") var testPaperSubjectId: String? = null,
    @SerializedName("testPaperType") var testPaperType: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("totalMarks") var totalMarks: Double? = null,
    @SerializedName("isPredefined")val isPredefined: Boolean? = null,
    @SerializedName("isTimedTest")val isTimedTest: Boolean? = null,
    @SerializedName("time")val time:Int? = null,
    @SerializedName("isPreTest")val isPreTest:Boolean?=null,
    @SerializedName("isPostTest")val isPostTest:Boolean ?=null
) : java.io.Serializable
