/*
 * Carries one asset name decoded from JSON and passed between Android components as a Parcelable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep preserves the field names that Gson reads by reflection.
 */
@Keep
@Parcelize
data class AssetType(
    @Expose
    @SerializedName("assetName")
    val assetName: String? = null
) : Parcelable
