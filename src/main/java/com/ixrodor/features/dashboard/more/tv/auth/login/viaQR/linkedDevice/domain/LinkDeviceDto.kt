/*
 * Gson body with the nullable device id and code used for the linked-device request.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LinkDeviceDto(
    @SerializedName("deviceId")
    @Expose
    var deviceId: String? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null
)
