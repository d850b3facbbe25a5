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
    // The stored "do not show again" flag that the presenter sends and keeps: set while the guide
    // is disabled, its switch off.
    var enabled: Boolean
        get() = disabled
        set(value) {
            disabled = value
        }
}
