package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import java.io.File
import java.io.Serializable

/**
 * One attachment picked for an upload: a link (type "LINK", the url in name) or a file (type
 * "FILE", its path in name and its file name in label) with the multipart part that carries it.
 * Entries without a file part are already uploaded and travel as links.
 */
data class AttachmentBasePojo(
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("label") var label: String? = null,
    @Transient var filePart: MultipartBody.Part? = null,
    @Transient var file: File? = null,
    @SerializedName("fileSize") var fileSize: Long? = null,
    @SerializedName("fileType") var fileType: String? = null,
    @SerializedName("requireTurnitinCheck") var requireTurnitinCheck: Boolean? = null,
) : Serializable
