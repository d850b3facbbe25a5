/*
 * Gson model of one support-email attachment: three nullable fields, each mapped to a JSON key
 * whose name differs from the Kotlin name, all null by default.
 */
package com.ixrodor.features.dashboard.more.contactSupport.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportEmailAttachment(
    @SerializedName("fileName")
    var name: String? = null,

    @SerializedName("contentUrl")
    var url: String? = null,

    @SerializedName("contentType")
    var type: String? = null
)
