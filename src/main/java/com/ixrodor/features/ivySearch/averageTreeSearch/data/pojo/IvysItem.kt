/*
 * Holds one video search result that Gson fills from JSON; every field is nullable and defaults to
 * null, so absent keys stay unset.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep guards the field names from shrinking; totalCount lacks SerializedName, so Gson matches it
 * by its own name.
 */
@Keep
data class IvysItem(

    @field:SerializedName("videoId")
    val videoId: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("thumbnailUrl")
    val thumbnailURL: String? = null,

    @field:SerializedName("duration")
    val duration: Double? = null,

    @field:SerializedName("lastModificationTime")
    val lastModificationTime: String? = null,

    @field:SerializedName("subjectId")
    val subjectId: Long? = null,

    @field:SerializedName("chapterId")
    val chapterId: Long? = null,

    @field:SerializedName("topicId")
    val topicId: Long? = null,

    @field:SerializedName("classId")
    val classId: Long? = null,

    val totalCount: Long? = null
)
