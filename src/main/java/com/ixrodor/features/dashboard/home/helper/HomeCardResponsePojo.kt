/*
 * Gson model of a card name and a popup flag, both null when the JSON omits them.
 */
package com.ixrodor.features.dashboard.home.helper

import com.google.gson.annotations.SerializedName

data class HomeCardResponsePojo(
    @SerializedName("cardName")
    var cardName: String? = null,
    @SerializedName("showPopup")
    var showPopup: Boolean? = null
)
