/*
 * Models a parsed chapter search response: searchCount and totalCount as nullable numbers, plus
 * the ChaptersItem list, which defaults to empty.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 8)
data class Chapters(

	@SerializedName("searchCount")
	val searchCount: Long? = null,

	@SerializedName("totalCount")
	val totalCount: Long? = null,

	@SerializedName("items")
	val items: List<ChaptersItem> = emptyList()
)
