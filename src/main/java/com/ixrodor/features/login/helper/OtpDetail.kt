/*
 * Wraps the OTP expiryTime from a Gson-parsed response; it is Parcelable and defaults to 0.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OtpDetail(
    @SerializedName("expiryTime")
    @Expose
    val expiryTime: Int? = 0
) : Parcelable
