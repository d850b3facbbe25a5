/*
 * Identifies a school by id and name as parsed by Gson, Parcelable for passing between screens.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * schoolId defaults to empty, schoolName to null.
 */
@Keep
@Parcelize
data class SchoolDetail(
    @SerializedName("schoolId")
    @Expose
    val schoolId: String? = "",

    @SerializedName("schoolName")
    @Expose
    val schoolName: String? = null
) : Parcelable
