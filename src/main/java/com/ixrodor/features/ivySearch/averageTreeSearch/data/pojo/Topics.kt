/*
 * Gson-mapped search response with two optional counts and a topic item list that defaults to
 * empty when absent.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Topics(

	@field:SerializedName("searchCount")
	val searchCount: Long? = null,

	@field:SerializedName("totalCount")
	val totalCount: Long? = null,

	@field:SerializedName("items")
	val items: List<TopicsItem> = listOf()
)
