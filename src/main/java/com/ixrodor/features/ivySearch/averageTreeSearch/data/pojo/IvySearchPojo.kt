/*
 * Gson model of a whole search response: suggested results plus separate e-book, ivys, subject,
 * chapter and topic sections.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when a key is missing, so suggestedResult is then empty; an explicit JSON
 * null still yields null.
 */
@Keep
data class IvySearchPojo(

    @SerializedName("suggestedResult")
    val suggestedResult: List<SuggestedResult> = emptyList(),

    @SerializedName("eBooks")
    val eBooks: Ebooks? = null,

    @SerializedName("ivys")
    val ivys: Ivys? = null,

    @SerializedName("subjects")
    val subjects: Subjects? = null,

    @SerializedName("chapters")
    val chapters: Chapters? = null,

    @SerializedName("topics")
    val topics: Topics? = null
)
