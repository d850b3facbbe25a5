/*
 * Describes one catalogue book record (ids, grade, subject, ISBN, cover photo URL, availability,
 * plus nested teacher-subject, asset-type and level objects) that Gson fills from JSON and Android
 * can pass between components as a Parcelable. @Parcelize generates the parcel writing and reading
 * for all seventeen properties.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TvEbookAverageTreePojo(
    @Expose @SerializedName("bookId") val bookId: String? = null,
    @Expose @SerializedName("bookName") val bookName: String? = null,
    @Expose @SerializedName("grade") val grade: String? = null,
    @Expose @SerializedName("gradeId") val gradeId: String? = null,
    @Expose @SerializedName("subjectId") val subjectId: String? = null,
    @Expose @SerializedName("subjectName") val subjectName: String? = null,
    @Expose @SerializedName("bookType") val bookType: String? = null,
    @Expose @SerializedName("isbn") val isbn: String? = null,
    @Expose @SerializedName("ebookCode") val ebookCode: String? = null,
    @Expose @SerializedName("levelId") val levelId: String? = null,
    @Expose @SerializedName("photoUrl") val photoUrl: String? = null,
    @Expose @SerializedName("eBookSubjectId") val eBookSubjectId: String? = null,
    @Expose @SerializedName("eBookSubjectName") val eBookSubjectName: String? = null,
    @Expose @SerializedName("isAvailable") val isAvailable: Boolean? = false,
    @Expose @SerializedName("teacherSubDto") val teacherSubDto: TeacherSubDto? = null,
    @Expose @SerializedName("assetType") val assetType: AssetType? = null,
    @Expose @SerializedName("level") val level: Level? = null
) : Parcelable
