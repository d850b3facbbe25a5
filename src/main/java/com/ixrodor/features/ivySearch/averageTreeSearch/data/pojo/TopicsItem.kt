/*
 * Gson-mapped single topic result with optional ids, name, photo address, modification time and
 * count, all null when missing.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The property photoURL reads the JSON key photoUrl; totalCount has no SerializedName, so its key
 * comes from Gson's field naming.
 */
@Keep
data class TopicsItem(

	@field:SerializedName("topicId")
	val topicId: Long? = null,

	@field:SerializedName("subjectId")
	val subjectId: Long? = null,

	@field:SerializedName("chapterId")
	val chapterId: Long? = null,

	@field:SerializedName("classId")
	val classId: Long? = null,

	@field:SerializedName("topicName")
	val topicName: String? = null,

	@field:SerializedName("photoUrl")
	val photoURL: String? = null,

	@field:SerializedName("lastModificationTime")
	val lastModificationTime: String? = null,

	val totalCount: Long? = null
)
