/*
 * Holds one subject's data as Gson reads it from JSON under the given serialized names, and can be
 * passed as a Parcelable. Every field is nullable and defaults to null, so a missing key leaves
 * that field null.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TvSubjectPojo(
    @Expose
    @SerializedName("subjectId")
    val subjectId: String? = null,

    @Expose
    @SerializedName("subjectName")
    val subjectName: String? = null,

    @Expose
    @SerializedName("photoUrl")
    val photoUrl: String? = null,

    @Expose
    @SerializedName("hasSchoolProvided")
    val hasSchoolProvided: Boolean? = null
) : Parcelable
