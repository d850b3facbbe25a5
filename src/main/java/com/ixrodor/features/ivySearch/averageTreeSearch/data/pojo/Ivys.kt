/*
 * Gson model for the ivys section of a search response: two counts and the matching items.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing items key yields an empty list, and the counts stay null.
 */
@Keep
data class Ivys(

    @SerializedName("searchCount")
    val searchCount: Long? = null,

    @SerializedName("totalCount")
    val totalCount: Long? = null,

    @SerializedName("items")
    val items: List<IvysItem> = emptyList()
)
