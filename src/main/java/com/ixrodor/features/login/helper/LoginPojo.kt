/*
 * Models the login response that Gson builds from JSON, binding each property to its key via
 * @SerializedName, and is Parcelable so the result can travel in a Bundle.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor and missing keys keep their
 * defaults, though an explicit JSON null still gives null; isFirstLogin alone defaults to null,
 * and it and classDetail stay mutable after parsing.
 */
@Keep
@Parcelize
data class LoginPojo(
    @SerializedName("accessToken")
    @Expose
    val accessToken: String? = "",

    @SerializedName("couponCode")
    @Expose
    val couponCode: String? = "",

    @SerializedName("encryptedAccessToken")
    @Expose
    val encryptedAccessToken: String? = "",

    @SerializedName("encryptedCode")
    @Expose
    val encryptedCode: String? = "",

    @SerializedName("expireInSeconds")
    @Expose
    val expireInSeconds: Long? = 0L,

    @SerializedName("features")
    @Expose
    val features: Features? = Features(),

    @SerializedName("otpExpireTime")
    @Expose
    val otpExpireTime: Int? = 0,

    @SerializedName("classDetail")
    @Expose
    var classDetail: ClassDetailPojo? = ClassDetailPojo(),

    @SerializedName("userId")
    @Expose
    val userId: Int? = 0,

    @SerializedName("forcePasswordUpdate")
    @Expose
    val forcePasswordUpdate: Boolean? = false,

    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String? = "",

    @SerializedName("refreshTokenExpiration")
    @Expose
    val refreshTokenExpiration: String? = "",

    @SerializedName("chatRefreshToken")
    @Expose
    val chatRefreshToken: String? = "",

    @SerializedName("isFirstLogin")
    @Expose
    var isFirstLogin: Boolean? = null
) : Parcelable
