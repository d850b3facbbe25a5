/*
 * Carries the reconnection details that Gson fills by the serialized names; it can be passed
 * between Android components as a Parcelable or through Java serialization.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent keys stay null.
 */
@Parcelize
@Keep
data class PreSocketReconnectionPojo(
    @SerializedName("hasExistingConnection")
    val hasExistingConnection: Boolean? = null,
    @SerializedName("alternateDeviceId")
    var alternateDeviceId: String? = null,
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("alternateDeviceName")
    var alternateDeviceName: String? = null
) : Parcelable, Serializable
