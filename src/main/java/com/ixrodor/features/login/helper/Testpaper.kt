/*
 * Carries test-paper switches mapped from JSON keys by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Testpaper(
    @Expose @SerializedName("enableNormalTestpaper") val enableNormalTestPaper: Boolean? = false,
    @Expose @SerializedName("enableSelfMarkTestpaper") val enableSelfMarkTestPaper: Boolean? = false,
) : Parcelable
