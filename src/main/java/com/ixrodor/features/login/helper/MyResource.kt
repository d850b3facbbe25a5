/*
 * Holds two upload flags read from JSON; being Parcelable and Serializable, it can go into a
 * Bundle either way.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Both flags default to null, so an absent key means unset rather than false.
 */
@Keep
@Parcelize
data class MyResource(
    @SerializedName("enableFileUpload")
    var enableFileUpload: Boolean? = null,

    @SerializedName("enableFolderUpload")
    var enableFolderUpload: Boolean? = null
) : Parcelable, Serializable
