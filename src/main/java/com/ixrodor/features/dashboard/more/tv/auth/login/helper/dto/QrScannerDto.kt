/*
 * Holds school and user identifiers, both defaulting to null, read from JSON via Gson and passable
 * as Parcelable or Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.helper.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QrScannerDto(
    @SerializedName("schoolId")
    val schoolId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,
) : Parcelable, Serializable
