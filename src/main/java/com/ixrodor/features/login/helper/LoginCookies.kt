/*
 * Carries the login token set, read from JSON by Gson via the SerializedName keys and passable
 * between Android components as a Parcelable.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * wssToken defaults to empty, the others to null.
 */
@Keep
@Parcelize
data class LoginCookies(
    @SerializedName("wssToken")
    @Expose
    val wssToken: String? = "",

    @SerializedName("accessToken")
    @Expose
    val accessToken: String? = null,

    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String? = null,

    @SerializedName("refreshTokenValidity")
    @Expose
    val refreshTokenValidity: String? = null
) : Parcelable
