/*
 * Holds one resource entry for Gson to parse. Each nullable property is read from the JSON key
 * named in its SerializedName annotation, and the properties stay mutable through var.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource.helper

import com.google.gson.annotations.SerializedName

data class IvyResourcePojo(
    @SerializedName("videoId") var videoId: String?,
    @SerializedName("additionalResourceTitle") var additionalResourceTitle: String?,
    @SerializedName("additionalResourceUrl") var additionalResourceUrl: String?,
    @SerializedName("iconId") var iconId: String?,
    @SerializedName("iconName") var iconName: String?,
    @SerializedName("iconUrl") var iconUrl: String?,
    @SerializedName("id") var id: String?,
)
