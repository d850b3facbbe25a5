/*
 * Holds one flag, enableTimeLine, read from JSON by Gson; it defaults to false and is Parcelable.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TimeLinePojo(
    @SerializedName("enableTimeLine")
    @Expose
    val enableTimeLine: Boolean? = false
) : Parcelable
