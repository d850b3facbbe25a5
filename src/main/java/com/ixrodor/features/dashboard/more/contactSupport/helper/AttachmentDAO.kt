/*
 * Holds an attachment's name and url, mapped by Gson to the JSON keys "name" and "url".
 */
package com.ixrodor.features.dashboard.more.contactSupport.helper

import com.google.gson.annotations.SerializedName

data class AttachmentDAO(
    @SerializedName("name")
    private var name: String?,
                         @SerializedName("url")
    private var url: String?) {
}
