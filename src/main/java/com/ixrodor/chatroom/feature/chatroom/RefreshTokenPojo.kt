package com.ixrodor.chatroom.feature.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenPojo(
    @Expose
    @SerializedName("accessToken")
    val accessToken: String? = "",
    @Expose
    @SerializedName("encryptedAccessToken")
    val encryptedAccessToken: String? = "",
    @Expose
    @SerializedName("encryptedCode")
    val encryptedCode: String? = "",
    @Expose
    @SerializedName("expireInSeconds")
    val expireInSeconds: Long? = 0,
    @Expose
    @SerializedName(value = "otpExpireTime")
    val otpExpireTime: Int? = 0,
    @Expose
    @SerializedName("userId")
    val userId: Int? = 0,
    @Expose
    @SerializedName("forcePasswordUpdate")
    val forcePasswordUpdate: Boolean? = false,
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String? = "",
    @Expose
    @SerializedName(value = "refreshTokenExpiration")
    val refreshTokenExpiration: String? = "",
    @Expose
    @SerializedName(value = "chatRefreshToken")
    val chatRefreshToken: String? = ""
)
