/*
 * One ebook page, holding its id, number and thumbnail URL, readable by Gson and
 * kotlinx.serialization and passable as java.io.Serializable.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Datum(

    @SerializedName("pageId")
    val pageId: String? = null,

    @SerializedName("pageNumber")
    val pageNumber: Long? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null
) : java.io.Serializable
