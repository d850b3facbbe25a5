/*
 * Describes one chapter hit in the search results, mapped by Gson from JSON keys, with every field
 * nullable and defaulting to null. photoURL is read from the photoUrl key, and totalCount has no
 * SerializedName, so Gson matches it by the property name.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ChaptersItem(
    @SerializedName("chapterId")
    val chapterId: Long? = null,

    @SerializedName("subjectId")
    val subjectId: Long? = null,

    @SerializedName("classId")
    val classId: Long? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("photoUrl")
    val photoURL: String? = null,

    @SerializedName("lastModificationTime")
    val lastModificationTime: String? = null,
    val totalCount: Long? = null
)
