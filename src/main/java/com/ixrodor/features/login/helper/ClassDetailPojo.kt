/*
 * Carries optional text details about a class, read by Gson from matching JSON keys and Parcelable
 * for passing between components.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is mutable and defaults to null, so any key absent from the JSON leaves null and
 * callers must check for it.
 */
@Keep
@Parcelize
data class ClassDetailPojo(
    @SerializedName("fullName")
    @Expose
    var fullName: String? = null,
    @SerializedName("emailAddress")
    @Expose
    var emailAddress: String? = null,
    @SerializedName("location")
    @Expose
    var location: String? = null,
    @SerializedName("schoolName")
    @Expose
    var schoolName: String? = null,
    @SerializedName("className")
    @Expose
    var className: String? = null,
) : Parcelable
