/*
 * Pairs a subject id with its display name, read by Gson from the same-named JSON keys and
 * parcelled between Android components. Both fields stay null when the key is absent.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TeacherSubDto(
    @get:JvmName("getSubjectId")
    @Expose
    @SerializedName("subjectId")
    val subjectId: String? = null,

    @get:JvmName("getSubjectName")
    @Expose
    @SerializedName("subjectName")
    val subjectName: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "TeacherSubDto(subjectId=$subjectId, subjectName=$subjectName)"
    }

}
