/*
 * Carries a nullable asset id and name that Gson maps from matching JSON keys.
 */
package com.ixrodor.features.dashboard.subject.helper

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FilterAssetPojo(
    @SerializedName("assetId")
    var assetId: Int? = null,

    @SerializedName("assetName")
    var assetName: String? = null
)
