/*
 * Gson fills an attachment's fileName, fileUrl and fileType from JSON; each stays null when its
 * key is absent.
 */
package com.ixrodor.features.timeTable.domain.entity

import com.google.gson.annotations.SerializedName

data class SessionTimeTableAttachmentPojo(
    @SerializedName("fileName")
    private var fileName: String? = null,
    @SerializedName("fileUrl")
    private var fileUrl: String? = null,
    @SerializedName("fileType")
    private var fileType: String? = null
)
