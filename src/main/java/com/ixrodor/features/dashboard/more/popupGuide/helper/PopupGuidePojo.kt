package com.ixrodor.features.dashboard.more.popupGuide.helper

import com.google.gson.annotations.SerializedName

data class PopupGuidePojo(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("disabled")
    var disabled: Boolean,
    @SerializedName("preferenceString")
    val preferenceString: String
) {
    // The stored "do not show again" flag under the name the presenter reads: set while the guide
    // is disabled, its switch off.
    val enabled: Boolean
        get() = disabled
}
