/*
 * Describes one subject entry from a Gson-parsed search response, with ids linking it to a class
 * and chapter and all fields nullable.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * photoURL is read from the "photoUrl" key; totalCount, lacking SerializedName, is matched by its
 * own field name.
 */
@Keep
data class SubjectsItem(

    @field:SerializedName("subjectId")
    val subjectId: Long? = null,

    @field:SerializedName("classId")
    val classId: Long? = null,

    @field:SerializedName("chapterId")
    val chapterId: Long? = null,

    @field:SerializedName("subjectName")
    val subjectName: String? = null,

    @field:SerializedName("photoUrl")
    val photoURL: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("lastModificationTime")
    val lastModificationTime: String? = null,

    val totalCount: Long? = null
)
