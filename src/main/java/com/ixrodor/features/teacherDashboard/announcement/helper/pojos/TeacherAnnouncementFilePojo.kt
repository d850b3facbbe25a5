/*
 * Describes one announcement attachment as a Gson-mapped data class: title, type, URL and size
 * come from JSON keys of the same names, while File and MultipartBody.Part fields hold a local
 * file and its OkHttp upload part.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable
import okhttp3.MultipartBody

@Keep
data class TeacherAnnouncementFilePojo(

    @SerializedName("fileTitle")
    val fileTitle: String? = null,

    @SerializedName("fileType")
    val fileType: String? = null,

    @SerializedName("fileUrl")
    val fileUrl: String? = null,

    @SerializedName("filePart")
    val filePart: MultipartBody.Part? = null,

    @SerializedName("file")
    val file: File? = null,

    @SerializedName("fileSize")
    val fileSize: Long? = null

) : Serializable
