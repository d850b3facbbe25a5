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
    // The switch's state: on while the guide is not disabled.
    var enabled: Boolean
        get() = !disabled
        set(value) {
            disabled = !value
        }
}
