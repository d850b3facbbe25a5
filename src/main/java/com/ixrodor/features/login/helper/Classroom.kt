/*
 * Holds nullable classroom feature flags read from JSON by Gson, and it is both Parcelable and
 * Serializable.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Three flags default to false, but enableClassroom defaults to null, so its absence reads as
 * unset rather than disabled.
 */
@Keep
@Parcelize
data class Classroom(
    @SerializedName("enableAssignment")
    @Expose
    val enableAssignment: Boolean? = false,

    @SerializedName("enableSession")
    @Expose
    val enableSession: Boolean? = false,

    @SerializedName("enableTeacherContent")
    @Expose
    val enableTeacherContent: Boolean? = false,

    @SerializedName("enableClassroom")
    @Expose
    val enableClassroom: Boolean? = null
) : Parcelable, Serializable
