/*
 * Carries a support message and an optional attachment for Gson, with the attachment under the key
 * "attachmentDto" and both fields defaulting to null.
 */
package com.ixrodor.features.dashboard.more.contactSupport.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportEmailDAO(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("attachmentDto")
    var attachment: AttachmentDAO? = null
) {

}
