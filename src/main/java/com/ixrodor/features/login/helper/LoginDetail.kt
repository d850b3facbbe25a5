/*
 * Describes the signed-in user as parsed by Gson, Parcelable for passing between screens.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * fullName alone is var and can be reassigned after parsing, which changes equals and hashCode.
 */
@Keep
@Parcelize
data class LoginDetail(
    @SerializedName("userId")
    @Expose
    val userId: String = "",

    @SerializedName("fullName")
    @Expose
    var fullName: String? = null,

    @SerializedName("isFirstLogin")
    @Expose
    val isFirstLogin: Boolean? = false,

    @SerializedName("role")
    @Expose
    val role: String? = null,

    @SerializedName("expireInSeconds")
    @Expose
    val expireInSeconds: Int? = 0
) : Parcelable
