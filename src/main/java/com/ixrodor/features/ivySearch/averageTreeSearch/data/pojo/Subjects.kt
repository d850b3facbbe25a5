/*
 * Wraps a subject search response: two counts plus the parsed list of SubjectsItem entries.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * items defaults to an empty list, not null, when built in Kotlin.
 */
@Keep
data class Subjects(

    @field:SerializedName("searchCount")
    val searchCount: Long? = null,

    @field:SerializedName("totalCount")
    val totalCount: Long? = null,

    @field:SerializedName("items")
    val items: List<SubjectsItem> = emptyList()
)
