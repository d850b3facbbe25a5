/*
 * Carries one class record read from JSON by Gson, with each field bound to the key in its
 * SerializedName. The record can travel in Bundles through the Parcelable code that Parcelize
 * generates.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection; each field
 * defaults to null, so keys missing from the JSON stay null.
 */
@Keep
@Parcelize
data class TvClassPojo(
    @SerializedName("classId")
    @Expose
    val classId: String? = null,

    @SerializedName("className")
    @Expose
    val className: String? = null,

    @SerializedName("classDisplayName")
    @Expose
    val classDisplayName: String? = null,

    @SerializedName("assetId")
    @Expose
    val assetId: String? = null,

    @SerializedName("assetName")
    @Expose
    val assetName: String? = null,

    @SerializedName("photoUrl")
    @Expose
    val photoUrl: String? = null,

    @SerializedName("subjectName")
    @Expose
    val subjectName: String? = null,

    @SerializedName("subjectId")
    @Expose
    val subjectId: String? = null,

    ): Parcelable
